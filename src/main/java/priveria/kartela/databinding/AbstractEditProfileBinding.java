/*
 * Base binding for a profile form: it keeps final references to the form's text fields, three
 * ConstraintLayouts, the back button, a circular avatar image, the update button and an included
 * toolbar binding, plus three bindable variables. The concrete subclass supplies every view
 * through the constructor and implements the three abstract setters, while the getters here just
 * return mToolbar, mUser and mHelper as they currently stand.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import priveria.kartela.architecture.models.User;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.offers2.EditProfileViewModel;

public abstract class AbstractEditProfileBinding extends ViewDataBinding {

    @NonNull
    public final EditText cityField;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintEmailField;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contactLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintPasswordField;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final EditText emailField;
    @NonNull
    public final EditText idCardField;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final EditText nameField;
    @NonNull
    public final EditText passwordField;
    @NonNull
    public final EditText phoneField;
    @NonNull
    public final CircleImageView profileImageView;
    @NonNull
    public final Button updateButton;

    /**
     * Nothing in this class assigns these three fields; they start null and are written only by
     * subclass code, so each getter returns null until then.
     */
    @Bindable
    protected BackToolbar mToolbar;
    @Bindable
    protected EditProfileViewModel mHelper;
    @Bindable
    protected User mUser;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; it goes straight to
     * ViewDataBinding. Parameters keep their original names; each is stored in the field named
     * after its view id (nameInput is cityField, phoneInput is emailField, and so on).
     */
    protected AbstractEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText nameInput, androidx.constraintlayout.widget.ConstraintLayout profileLayout, androidx.constraintlayout.widget.ConstraintLayout contactLayout, androidx.constraintlayout.widget.ConstraintLayout passwordLayout, ImageButton backButton, EditText phoneInput, View mask, EditText emailInput, ToolbarBinding toolbar, EditText addressInput, EditText cityInput, EditText zipInput, CircleImageView avatarImage, Button saveButton, TextView nameTitle) {
        // ViewDataBinding must be initialized first, as Java requires for super(); after that each
        // final view field is assigned exactly once and never changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.cityField = nameInput;
        this.constraintEmailField = profileLayout;
        this.contactLayout = contactLayout;
        this.constraintPasswordField = passwordLayout;
        this.backButton = backButton;
        this.emailField = phoneInput;
        this.idCardField = emailInput;
        this.toolbarBinding = toolbar;
        this.nameField = addressInput;
        this.passwordField = cityInput;
        this.phoneField = zipInput;
        this.profileImageView = avatarImage;
        this.updateButton = saveButton;
    }

    public abstract void setToolbar(@Nullable BackToolbar Toolbar);
    public abstract void setUser(@Nullable User User);
    public abstract void setHelper(@Nullable EditProfileViewModel Helper);

    /**
     * Returns the field directly, with no null check or copy, so callers must handle null before
     * any toolbar is stored.
     */
    @Nullable
    public BackToolbar getToolbar() {
        return mToolbar;
    }

    @Nullable
    public User getUser() {
        return mUser;
    }

    /**
     * Same pattern as the two getters above: a plain read of the protected field.
     */
    @Nullable
    public EditProfileViewModel getHelper() {
        return mHelper;
    }

}
