/*
 * Abstract base for a store row binding. It keeps final references to ten of its twelve view
 * parameters under names of its own, plus a bindable Store. StoreItemBindingImpl supplies the
 * views in slot order, stores the Store in setStore and reads it while binding.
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

public abstract class StoreItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout brochuresAndOffers;

  @NonNull
  public final TextView brochureCount;

  @NonNull
  public final AVLoadingIndicatorView subscribeIndicator;

  @NonNull
  public final RoundedImageView storeLogo;

  @NonNull
  public final LinearLayout firstLetterGroup;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TextView comma;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView offerCount;

  /**
   * StoreItemBindingImpl.setStore writes this field and its executeBindings reads it. A null value
   * is allowed and leads to null logo URL and letter values.
   */
  @Bindable
  protected Store mStore;

  /**
   * The parameters are positional and must follow the order in which StoreItemBindingImpl casts
   * its slots. For example, the fourth view argument comes from slot 2 and becomes storeLogo.
   * constraintAbonime and gotoConstraint are not stored.
   */
  protected StoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintAbonime, LinearLayout firstLetterGrouped,
      ConstraintLayout gotoConstraint, RoundedImageView roundedImageView1,
      LinearLayout linearLayoutNewBrochuresandOffers, TextView nrBrochures, TextView nrOffers,
      TextView storeName, AVLoadingIndicatorView subscribeStoreIndicator,
      Button subscribeToStore, ImageView subscribedRightArrow, TextView tvComma) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brochuresAndOffers = linearLayoutNewBrochuresandOffers;
    this.brochureCount = nrBrochures;
    this.subscribeIndicator = subscribeStoreIndicator;
    this.storeLogo = roundedImageView1;
    this.firstLetterGroup = firstLetterGrouped;
    this.storeName = storeName;
    this.subscribeButton = subscribeToStore;
    this.comma = tvComma;
    this.arrow = subscribedRightArrow;
    this.offerCount = nrOffers;
  }

  public abstract void setStore(@Nullable Store store);
}
