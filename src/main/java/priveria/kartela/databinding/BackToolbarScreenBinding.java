// Stand-in: hand-written data-binding base class for res/layout/fragment_help.xml (no data-binding compiler in this build).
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

import priveria.kartela.architecture.models.toolbar.BackToolbar;

/**
 * Base for the help screen (fragment_help): an included back toolbar, the message field and the
 * send button. The include is named includeToolbar so that "toolbar" stays the variable.
 */
public abstract class BackToolbarScreenBinding extends ViewDataBinding {
    /**
     * This is the message input the user types into on the help screen.
     */
    @NonNull
    public final EditText helpField;
    /**
     * This is the binding object of the included toolbar layout, so its views and variables are
     * reached through it, not through this class.
     */
    @NonNull
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final Button sendButton;

    @Bindable
    protected BackToolbar mToolbar;

    /**
     * Only helpField, includeToolbar and sendButton are kept. The constraint layout and the two
     * text views passed in are not stored, so callers cannot reach them through this class.
     */
    protected BackToolbarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout constraintForHelpField, EditText helpField,
                                       ToolbarBinding includeToolbar, Button sendButton,
                                       TextView textView18, TextView textView19) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpField = helpField;
        this.includeToolbar = includeToolbar;
        this.sendButton = sendButton;
    }

    /**
     * Each implementing binding decides how a new toolbar reaches the included layout.
     */
    public abstract void setToolbar(@Nullable BackToolbar toolbar);

    /**
     * This getter only reads mToolbar, so it returns null until something assigns that field.
     */
    @Nullable
    public BackToolbar getToolbar() {
        return mToolbar;
    }
}
