/*
 * Abstract base for an offer row binding. It holds final references to row views, received
 * positionally from an implementing constructor, and a bindable Store that implementations set
 * through setStore.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

import priveria.kartela.architecture.models.Store;

public abstract class OfferItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView abonimetRightArrow;

  @NonNull
  public final RoundedImageView offerImage;

  @NonNull
  public final LinearLayout linearLayoutNewBrochuresandOffers;

  @NonNull
  public final TextView nrBrochures;

  @NonNull
  public final TextView nrOffers;

  @NonNull
  public final AVLoadingIndicatorView subscribeStoreIndicator;

  @NonNull
  public final Button subscribeToStore;

  @NonNull
  public final TextView tvComma;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Protected so the implementing subclass can assign it in setStore and read it while binding.
   */
  @Bindable
  protected Store mStore;

  /**
   * The parameters are positional and must follow the slot order an implementation casts its view
   * array in. constraintAbonime and gotoConstraint are accepted but not stored, and the other nine
   * view arguments each go to a public field.
   */
  protected OfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ConstraintLayout constraintAbonime,
      ConstraintLayout gotoConstraint, RoundedImageView roundedImageView1,
      LinearLayout linearLayoutNewBrochuresandOffers, TextView nrBrochures, TextView nrOffers,
      AVLoadingIndicatorView subscribeStoreIndicator, Button subscribeToStore, TextView storeName,
      TextView tvComma) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abonimetRightArrow = backgroundImage;
    this.offerImage = roundedImageView1;
    this.linearLayoutNewBrochuresandOffers = linearLayoutNewBrochuresandOffers;
    this.nrBrochures = nrBrochures;
    this.nrOffers = nrOffers;
    this.subscribeStoreIndicator = subscribeStoreIndicator;
    this.subscribeToStore = subscribeToStore;
    this.tvComma = storeName;
    this.tvStoreName = tvComma;
  }

  public abstract void setStore(@Nullable Store store);
}
