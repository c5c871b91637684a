/*
 * Abstract base for a profile form binding. It holds the name and number EditTexts, the submit
 * Button and the nested ToolbarBinding. It also holds two bindable values, a UserCard and a
 * BackToolbar, that implementations assign through setUser and setToolbar. The getters return
 * those fields exactly as last stored, null included.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.architecture.models.UserCard;
import priveria.kartela.architecture.models.toolbar.BackToolbar;

public abstract class ProfileFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameField;

  @NonNull
  public final EditText numri;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * Protected so an implementing setUser can assign it. getUser returns it unchanged.
   */
  @Bindable
  protected UserCard mUser;

  /**
   * Protected so an implementing setToolbar can assign it. getToolbar returns it unchanged.
   */
  @Bindable
  protected BackToolbar mToolbar;

  /**
   * Arguments are positional. nameField and numri come from newName and newEmail,
   * submitButton from passwordField, and toolbarBinding from toolbar. The labels and layouts are
   * accepted but not stored.
   */
  protected ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header, ConstraintLayout rootLayout, ConstraintLayout cl4, EditText newName,
      TextView newNameLabel, EditText newEmail, TextView newEmailLabel, TextView passwordLabel,
      Button passwordField, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameField = newName;
    this.numri = newEmail;
    this.submitButton = passwordField;
    this.toolbarBinding = toolbar;
  }

  public abstract void setUser(@Nullable UserCard user);

  public abstract void setToolbar(@Nullable BackToolbar toolbar);

  /**
   * Returns whatever was last stored in mUser, or null if nothing has been stored.
   */
  @Nullable
  public UserCard getUser() {
    return mUser;
  }

  @Nullable
  public BackToolbar getToolbar() {
    return mToolbar;
  }
}
