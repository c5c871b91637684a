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

/**
 * Base for the edit-profile screen: the input fields, the avatar and the save button, plus
 * toolbar, helper and user variables.
 */
public abstract class AbstractEditProfileBinding extends ViewDataBinding {

    @NonNull
    public final EditText nameInput;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout profileLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contactLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout passwordLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final EditText addressInput;
    @NonNull
    public final EditText cityInput;
    @NonNull
    public final EditText zipInput;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final Button saveButton;

    /**
     * These three values change only through the abstract setters below, which decide how each
     * change is rebound.
     */
    @Bindable
    protected BackToolbar mToolbar;
    @Bindable
    protected EditProfileViewModel mHelper;
    @Bindable
    protected User mUser;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; it goes straight to
     * ViewDataBinding.
     */
    protected AbstractEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText nameInput, androidx.constraintlayout.widget.ConstraintLayout profileLayout, androidx.constraintlayout.widget.ConstraintLayout contactLayout, androidx.constraintlayout.widget.ConstraintLayout passwordLayout, ImageButton backButton, EditText phoneInput, View mask, EditText emailInput, ToolbarBinding toolbar, EditText addressInput, EditText cityInput, EditText zipInput, CircleImageView avatarImage, Button saveButton, TextView nameTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.profileLayout = profileLayout;
        this.contactLayout = contactLayout;
        this.passwordLayout = passwordLayout;
        this.backButton = backButton;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.toolbarBinding = toolbar;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.avatarImage = avatarImage;
        this.saveButton = saveButton;
    }

    /**
     * Each setter accepts null; the subclass decides what a null value shows.
     */
    public abstract void setToolbar(@Nullable BackToolbar Toolbar);
    public abstract void setUser(@Nullable User User);
    public abstract void setHelper(@Nullable EditProfileViewModel Helper);

}
