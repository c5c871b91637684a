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
 * Base binding for a register form, with bindable user and toolbar values.
 */
public abstract class RegisterFormBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected UserCard mUser;

  @Bindable
  protected BackToolbar mToolbar;

  /**
   * Fields take the argument at a fixed position whatever its name. submitButton gets
   * passwordField, toolbarBinding gets textView15 and titleText gets textView16. Callers must keep
   * this order.
   */
  protected RegisterFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout linearLayout3, EditText emailField, TextView icon1,
      TextView nameField, Button passwordField, ToolbarBinding textView15, TextView textView16) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = icon;
    this.emailField = emailField;
    this.submitButton = passwordField;
    this.toolbarBinding = textView15;
    this.titleText = textView16;
  }

  public abstract void setUser(@Nullable UserCard user);

  public abstract void setToolbar(@Nullable BackToolbar toolbar);
}
