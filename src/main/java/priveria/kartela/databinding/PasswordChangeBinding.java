/*
 * Declares the typed view handles and the toolbar variable for a password-change screen, while a
 * generated subclass builds the views, calls this constructor and holds all binding logic. The
 * subclass implements setToolbar, and getToolbar reads back the protected field that
 * implementation fills.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.architecture.models.toolbar.BackToolbar;

public abstract class PasswordChangeBinding extends ViewDataBinding {
    @NonNull
    public final Button changePasswordButton;
    @NonNull
    public final EditText currentPasswordField;
    @NonNull
    public final ImageButton showCurrentPasswordButton;
    @NonNull
    public final ImageButton showNewPasswordButton;
    /**
     * This is the binding of the included toolbar layout, not a plain view, so the subclass
     * forwards the toolbar variable and the lifecycle owner into it.
     */
    @NonNull
    public final ToolbarBinding backToolbarInclude;
    @NonNull
    public final EditText newPasswordField;
    /**
     * Only the subclass's setToolbar writes this field, so it stays null until that is called.
     */
    @Bindable
    protected BackToolbar mToolbar;

    /**
     * Parameters are positional, and constraintForHelpField, passwordLinearLayout, textView12 and
     * textView17 are accepted but not stored, so they are reachable only through the layout.
     */
    protected PasswordChangeBinding(Object parent, View root, int localFieldCount,
                                    Button changePasswordButton, ConstraintLayout constraintForHelpField, EditText currentPasswordField,
                                    ImageButton showCurrentPasswordButton, ImageButton showNewPasswordButton, ToolbarBinding backToolbarInclude,
                                    EditText newPasswordField, LinearLayout passwordLinearLayout, TextView textView12, TextView textView17) {
        super(parent, root, localFieldCount);
        this.changePasswordButton = changePasswordButton;
        this.currentPasswordField = currentPasswordField;
        this.showCurrentPasswordButton = showCurrentPasswordButton;
        this.showNewPasswordButton = showNewPasswordButton;
        this.backToolbarInclude = backToolbarInclude;
        this.newPasswordField = newPasswordField;
    }

    public abstract void setToolbar(@Nullable BackToolbar backToolbar);

    @Nullable
    public BackToolbar getToolbar() {
        return mToolbar;
    }

}
