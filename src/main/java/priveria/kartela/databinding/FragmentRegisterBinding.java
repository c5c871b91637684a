/*
 * Declares the register screen's view handles and bindable state for a concrete subclass. That
 * subclass passes fourteen views in a fixed order, and the constructor keeps eight of them by
 * position as public final fields. The toolbar and view model sit in protected fields that only
 * the subclass's abstract setters write. The getters return those fields unchanged, so each gives
 * null until its setter has run. The toolbar slot holds a nested ToolbarBinding, not a plain view,
 * so its inner views are reached through that binding.
 */
package priveria.kartela.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import priveria.kartela.offers.RegisterViewModel;

/**
 * Abstract register binding whose bindable view model is a RegisterViewModel, alongside a
 * BackToolbar.
 */
public abstract class FragmentRegisterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.EditText emailField;
    @NonNull
    public final android.widget.Button facebookButton;
    /**
     * Nested binding for the toolbar layout, taken from the sixth view argument.
     */
    @NonNull
    public final priveria.kartela.databinding.ToolbarBinding toolbarBinding;
    @NonNull
    public final android.widget.EditText nameField;
    @NonNull
    public final android.widget.EditText passwordField;
    @NonNull
    public final android.widget.Button registerButton;
    @NonNull
    public final android.widget.TextView forgotPasswordText;
    /**
     * Written only by the subclass's setToolbar and read back unchanged by getToolbar.
     */
    @Bindable
    protected priveria.kartela.architecture.models.toolbar.BackToolbar mToolbar;
    @Bindable
    protected RegisterViewModel mViewModel;

    /**
     * Fourteen views are passed in and eight are kept. button becomes registerButton, textView6
     * becomes forgotPasswordText and loginButton2 becomes facebookButton. The ImageViews, the LinearLayout and
     * the other TextViews have no field.
     */
    protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageButton imageButton
            , android.widget.EditText emailEditText
            , android.widget.Button loginButton2
            , android.widget.ImageView imageView12
            , android.widget.ImageView imageView
            , priveria.kartela.databinding.ToolbarBinding toolbar
            , android.widget.LinearLayout linearLayout
            , android.widget.EditText passwordEditText
            , android.widget.EditText repeatPasswordEditText
            , android.widget.Button button
            , android.widget.TextView textView4
            , android.widget.TextView textView5
            , android.widget.TextView textView6
            , android.widget.TextView textView7
    ) {
        // Hands the component, root and observed-field count to ViewDataBinding before any view
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = imageButton;
        this.emailField = emailEditText;
        this.facebookButton = loginButton2;
        this.toolbarBinding = toolbar;
        // Fields are filled by position, not by name. nameField takes the eighth view argument,
        // named passwordEditText, and passwordField takes the ninth, named repeatPasswordEditText,
        // so a caller must put the name input in the eighth slot.
        this.nameField = passwordEditText;
        this.passwordField = repeatPasswordEditText;
        this.registerButton = button;
        this.forgotPasswordText = textView6;
    }

    /**
     * getToolbar can only return what the subclass stores in mToolbar here; null is accepted.
     */
    public abstract void setToolbar(@Nullable priveria.kartela.architecture.models.toolbar.BackToolbar Toolbar);

    /**
     * The subclass must store the value in mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(@Nullable RegisterViewModel ViewModel);

    @Nullable
    public priveria.kartela.architecture.models.toolbar.BackToolbar getToolbar() {
        return mToolbar;
    }

    @Nullable
    public RegisterViewModel getViewModel() {
        return mViewModel;
    }
}
