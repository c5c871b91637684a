/*
 * Declares the shared fields and setters of a form layout that has an email input, an included
 * toolbar binding and a submit button. A concrete subclass implements the two variable setters and
 * the view updates. The constructor keeps three of the views it receives, and the two bindable
 * fields hold the values those setters are given.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.offers.ForgotPasswordViewModel;

public abstract class LoginFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText forgetpasswordEmailField;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final Button submitButton;

  @Bindable
  protected BackToolbar mToolbar;

  @Bindable
  protected ForgotPasswordViewModel mFormViewModel;

  protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, ToolbarBinding toolbarBinding, LinearLayout frameLayout2,
      Button submitButton, TextView submitText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The inputField argument is stored as forgetpasswordEmailField.
    this.forgetpasswordEmailField = inputField;
    this.toolbarBinding = toolbarBinding;
    this.submitButton = submitButton;
  }

  public abstract void setToolbar(@Nullable BackToolbar toolbar);

  public abstract void setFormViewModel(@Nullable ForgotPasswordViewModel formViewModel);
}
