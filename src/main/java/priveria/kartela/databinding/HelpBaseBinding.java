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
 * Abstract base for the help layout. It has two bindable variables, a view model and a back
 * toolbar, and subclasses implement both setters.
 */
public abstract class HelpBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final EditText helpField;
    @NonNull
    public final Button sendHelpButton;
    @NonNull
    public final TextView titleText;
    /**
     * This is the binding of the included toolbar layout, not a view.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final Button sendButton;
    @NonNull
    public final EditText helpInput;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;


    @Bindable
    protected LoginViewModel mViewModel;
    @Bindable
    protected BackToolbar mBackToolbar;

    protected HelpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText helpField, Button sendHelpButton, TextView titleText, ToolbarBinding toolbarBinding,
                              LinearLayout linearLayout, Button sendButton, EditText helpInput, TextView headerText, TextView helpDirection, TextView borderText, TextView footText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpField = helpField;
        this.sendHelpButton = sendHelpButton;
        this.titleText = titleText;
        this.toolbarBinding = toolbarBinding;

        this.sendButton = sendButton;
        this.helpInput = helpInput;
        // The helpDirection argument is exposed as subtitleText, and footText as footerText.
        this.subtitleText = helpDirection;
        this.footerText = footText;
    }

    public abstract void setViewModel(@Nullable LoginViewModel ViewModel);

    public abstract void setBackToolbar(@Nullable BackToolbar BackToolbar);

}
