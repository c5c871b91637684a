/*
 * Declares the view holder for the brochure_item layout. Three non-null view references are set
 * once through the constructor. Both inflate overloads end in ViewDataBinding.inflateInternal,
 * which inflates that layout and returns its binding.
 */
package priveria.kartela.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BrochureItemBinding extends ViewDataBinding {

    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView roundedImage;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    protected BrochureItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView roundedImage
        , android.widget.ImageView image
        , androidx.constraintlayout.widget.ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundedImage = roundedImage;
        this.image = image;
        this.container = container;
    }
    /**
     * Delegates to the four-argument form with DataBindingUtil's default component, so callers
     * only supply the inflater, an optional parent and the attach flag.
     */
    @NonNull
    public static BrochureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BrochureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. Otherwise root, which may
        // be null, only supplies layout parameters.
        return ViewDataBinding.<BrochureItemBinding>inflateInternal(inflater, priveria.kartela.R.layout.brochure_item, root, attachToRoot, component);
    }
}
