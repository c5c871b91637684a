/*
 * Base binding that takes nineteen views of a layout in a fixed order but keeps only two as public
 * fields: a ConstraintLayout and the action button. Every other argument is discarded after the
 * super call. Subclasses must pass views in exactly this parameter order, because the fields are
 * picked by position.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes only rootLayout and actionButton of the views passed in.
 */
public abstract class IntroductionFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button actionButton;

    protected IntroductionFragmentBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout actionsContainer, LinearLayout logosListContainer, ConstraintLayout tabSelector, TextView actionText, ImageView actionImage, TextView amountText, TextView balanceText, ImageView barcodeIcon, TextView barcodeImage, TextView errorText, TextView idText, TextView addCardsButton, Button actionButton, TextView clearButton, ImageView closeButton, TextView logoutText, TextView titleText, ImageView userCardsButton, TextView userEmailText) {
        super(bindingComponent, root, localFieldCount);
        // rootLayout is the view passed as tabSelector, not actionsContainer.
        this.rootLayout = tabSelector;
        // actionButton is the thirteenth view argument and the only Button among them.
        this.actionButton = actionButton;
    }
}
