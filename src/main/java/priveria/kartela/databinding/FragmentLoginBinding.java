/*
 * Exposes the login layout's input fields, buttons, links and included toolbar binding, and holds
 * a LoginViewModel and a BackToolbar for a subclass to bind. The constructor assigns its
 * parameters to fields by position, not by matching names, so the argument order alone decides
 * which view each field holds.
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

import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.offers.LoginViewModel;

/**
 * Abstract base for the login layout. It has two bindable variables, a view model and a back
 * toolbar, and subclasses implement both setters.
 */
public abstract class FragmentLoginBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final EditText emailField;
    @NonNull
    public final Button facebookButton;
    @NonNull
    public final TextView forgotPasswordText;
    /**
     * This is the binding of the included toolbar layout, not a view.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText passwordField;
    @NonNull
    public final TextView tvLoginWelcome;
    @NonNull
    public final TextView registerText;


    /**
     * Both variables are protected so the implementing binding can read them during its pass.
     * Nothing in this class assigns them.
     */
    @Bindable
    protected LoginViewModel mViewModel;
    @Bindable
    protected BackToolbar mBackToolbar;

    /**
     * Three of the views passed in are not stored: linearLayout, headerText and borderText. As
     * another example of the positional mapping, the parameter named sendButton becomes
     * loginButton.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText helpField, Button sendHelpButton, TextView titleText, ToolbarBinding toolbarBinding,
                              LinearLayout linearLayout, Button sendButton, EditText helpInput, TextView headerText, TextView helpDirection, TextView borderText, TextView footText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailField = helpField;
        this.facebookButton = sendHelpButton;
        this.forgotPasswordText = titleText;
        this.toolbarBinding = toolbarBinding;

        this.loginButton = sendButton;
        this.passwordField = helpInput;
        // The helpDirection argument is exposed as tvLoginWelcome, and footText as registerText.
        this.tvLoginWelcome = helpDirection;
        this.registerText = footText;
    }

    public abstract void setViewModel(@Nullable LoginViewModel ViewModel);

    public abstract void setBackToolbar(@Nullable BackToolbar BackToolbar);

    /**
     * Returns the stored view model, or null until the field has been assigned.
     */
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Returns the stored back toolbar, or null until the field has been assigned.
     */
    @Nullable
    public BackToolbar getBackToolbar() {
        return mBackToolbar;
    }

}
