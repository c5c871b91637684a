/*
 * Holds the save card form's views and its bindable user card and toolbar for a concrete subclass.
 * The subclass passes eight views in a fixed order, and five of them become public final fields by
 * position. The ConstraintLayout and two TextViews are dropped after the super call. The setters
 * are abstract and must fill mUser and mToolbar, which the getters return as-is and which stay
 * null until then.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.architecture.models.UserCard;
import priveria.kartela.architecture.models.toolbar.BackToolbar;

/**
 * Base binding for the save card form, with bindable user and toolbar values.
 */
public abstract class FragmentSaveCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barcodeImageView;

  @NonNull
  public final EditText nameField;

  @NonNull
  public final Button ruaj;

  /**
   * The toolbar layout is held as a nested ToolbarBinding under the name saveCard.
   */
  @NonNull
  public final ToolbarBinding saveCard;

  @NonNull
  public final TextView textView8;

  /**
   * Null until setUser runs; getUser gives back whatever was last stored.
   */
  @Bindable
  protected UserCard mUser;

  @Bindable
  protected BackToolbar mToolbar;

  /**
   * Fields take the argument at a fixed position whatever its name. ruaj gets
   * passwordField, saveCard gets textView15 and textView8 gets textView16. Callers must keep
   * this order.
   */
  protected FragmentSaveCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout linearLayout3, EditText emailField, TextView icon1,
      TextView nameField, Button passwordField, ToolbarBinding textView15, TextView textView16) {
    super(_bindingComponent, _root, _localFieldCount);
    // The first view argument is the only ImageView passed in, so it always becomes the barcode
    // image.
    this.barcodeImageView = icon;
    this.nameField = emailField;
    this.ruaj = passwordField;
    this.saveCard = textView15;
    this.textView8 = textView16;
  }

  public abstract void setUser(@Nullable UserCard user);

  public abstract void setToolbar(@Nullable BackToolbar toolbar);

  @Nullable
  public UserCard getUser() {
    return mUser;
  }

  @Nullable
  public BackToolbar getToolbar() {
    return mToolbar;
  }
}
