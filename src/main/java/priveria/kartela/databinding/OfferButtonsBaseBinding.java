/*
 * Declares the SignInViewModel variable and the three buttons of an offer layout for subclasses to
 * bind. Of the eleven views passed to the constructor, only the three buttons are stored.
 * Subclasses must implement setOffer.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.offers.SignInViewModel;

public abstract class OfferButtonsBaseBinding extends ViewDataBinding {

 @Bindable
 protected SignInViewModel mOffer;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
 protected OfferButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , Button firstButton
    , LinearLayout buttonsForServices
    , LinearLayout constraintButtons
    , Button secondButton
    , Button thirdButton
    , TextView tvAmout
    , TextView tvCurrency
    , TextView tvDate
    , TextView tvLoyalty
    , View viewInformata
    , View viewOferta
     ) {
    // Only the three Button arguments are kept. The layouts, text views and plain views are
    // received and dropped.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
 }
 public abstract void setOffer(@Nullable SignInViewModel Offer);
}
