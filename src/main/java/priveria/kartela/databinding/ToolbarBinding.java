/*
 * Abstract base that holds the back toolbar's views and its BackToolbar model. BackToolbarBinding
 * fills these fields, and other bindings hold a ToolbarBinding for an included toolbar. Subclasses
 * pass the views to the constructor and implement setBackToolbar. getBackToolbar returns whatever
 * was last stored in mBackToolbar.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.architecture.models.toolbar.BackToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {

    /**
     * Several parameter names differ from the fields: buttonOneImage becomes favoriteButton,
     * infoImage becomes infoButton, buttonTwoImage becomes shareButton, storeDetailsImage becomes
     * storeDetailsButton and titleText becomes titleLabel.
     */
    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, ConstraintLayout toolbarLayout, ImageView buttonOneImage, ImageView infoImage, Button leftButton, ImageButton searchButton, ImageView buttonTwoImage, ImageView storeDetailsImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.toolbarLayout = toolbarLayout;
        this.favoriteButton = buttonOneImage;
        this.infoButton = infoImage;
        this.leftButton = leftButton;
        this.searchButton = searchButton;
        // shareButton and shareImage refer to one view, so a change made through either field
        // shows through the other.
        this.shareButton = buttonTwoImage;
        this.shareImage = buttonTwoImage;
        this.storeDetailsButton = storeDetailsImage;
        this.titleLabel = titleText;
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final ImageView favoriteButton;
    @NonNull
    public final ImageView infoButton;
    @NonNull
    public final Button leftButton;
    @NonNull
    public final ImageButton searchButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView storeDetailsButton;
    @NonNull
    public final TextView titleLabel;


    /**
     * Same view as shareButton, under the name StoreFragment uses.
     */
    @NonNull
    public final ImageView shareImage;

    @Bindable
    protected BackToolbar mBackToolbar;

    public abstract void setBackToolbar(@Nullable BackToolbar backToolbar);

    @Nullable
    public BackToolbar getBackToolbar() {
        return mBackToolbar;
    }

}
