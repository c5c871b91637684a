/*
 * Abstract base for the card detail screen binding. It holds three bindable variables and public
 * references to the views that a subclass takes from its layout. CardViewBinding implements the
 * setters: each stores its value in the protected field, sets a dirty bit and requests a rebind.
 * The getters here return those fields directly.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import priveria.kartela.architecture.models.UserCard;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.architecture.viewmodels.CardDetailViewModel;

public abstract class CardDetailBinding extends ViewDataBinding {

    /**
     * These fields are written only by subclass setters. Reading one gives the last value set,
     * even before any binding pass has run.
     */
    @Bindable
    protected BackToolbar mBackToolbar;
    @Bindable
    protected CardDetailViewModel mActions;
    @Bindable
    protected UserCard mUserCard;
    @NonNull
    public final ImageView barcodeImageView;
    @NonNull
    public final ImageView editButton;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final RoundedImageView cardImage;
    @NonNull
    public final ConstraintLayout cardView2;
    @NonNull
    public final ConstraintLayout problemsLayout;
    @NonNull
    public final ToolbarBinding backToolbarBinding;
    @NonNull
    public final TextView ownerNameText;
    @NonNull
    public final TextView pikeWordText;
    @NonNull
    public final TextView allPointsText;
    @NonNull
    public final TextView userCardIdText;

    /**
     * Parameter names differ from field names. For example, showBarcodeButton becomes
     * barcodeImageView and cardInfoLayout becomes cardView2, so callers must pass the views in
     * exactly this order.
     */
    protected CardDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageView barcodeIcon, ImageView showBarcodeButton, ImageView editButton, ImageView deleteButton, RoundedImageView cardImage, ConstraintLayout cardInfoLayout, ConstraintLayout editOrDeleteLayout, ConstraintLayout containerLayout, ConstraintLayout constraintLayout, ConstraintLayout problemsLayout, ToolbarBinding backToolbarBinding, TextView ownerNameText, TextView pikeWordText, TextView allPointsText, TextView userCardIdText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.barcodeImageView = showBarcodeButton;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.cardImage = cardImage;
        this.cardView2 = cardInfoLayout;
        this.problemsLayout = problemsLayout;
        this.backToolbarBinding = backToolbarBinding;
        this.ownerNameText = ownerNameText;
        this.pikeWordText = pikeWordText;
        this.allPointsText = allPointsText;
        this.userCardIdText = userCardIdText;
    }

    /**
     * The implementing class must also mark the matching dirty bit, so that executeBindings pushes
     * the new value to the views.
     */
    public abstract void setBackToolbar(@Nullable BackToolbar backToolbar);

    public abstract void setUserCard(@Nullable UserCard userCard);

    public abstract void setActions(@Nullable CardDetailViewModel actions);

    /**
     * Returns the stored field, so the value comes back even if no binding pass has run yet.
     */
    @Nullable
    public BackToolbar getBackToolbar() {
        return mBackToolbar;
    }

    @Nullable
    public UserCard getUserCard() {
        return mUserCard;
    }

    @Nullable
    public CardDetailViewModel getActions() {
        return mActions;
    }
}
