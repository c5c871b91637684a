/*
 * Holds one brochure grid item's views and its Brochure variable. A subclass implements
 * setBrochure and fills the views from it.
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

import priveria.kartela.architecture.models.Brochure;

/**
 * Base for one brochure grid item: image, title, "new" icon and days-left text, bound to a
 * Brochure.
 */
public abstract class BrochureBindingBase extends ViewDataBinding {
    @NonNull
    public final RoundedImageView cardView3;
    @NonNull
    public final TextView daysUntilEnd;
    @NonNull
    public final ImageView ivNewIcon;
    @NonNull
    public final TextView textView20;

    /**
     * This field is protected so the implementing binding can read it during its binding pass. The
     * getter below returns it unchanged.
     */
    @Bindable
    protected Brochure mBrochure;

    /**
     * The root ConstraintLayout is accepted but not kept as a field. Only the image, days text,
     * new icon and title become fields that callers can use directly.
     */
    protected BrochureBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RoundedImageView cardView3, TextView daysUntilEnd, ImageView ivNewIcon,
            ConstraintLayout root, TextView textView20) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView3 = cardView3;
        this.daysUntilEnd = daysUntilEnd;
        this.ivNewIcon = ivNewIcon;
        this.textView20 = textView20;
    }

    public abstract void setBrochure(@Nullable Brochure brochure);

    /**
     * Returns whatever is stored in mBrochure, or null before a brochure has been assigned.
     */
    @Nullable
    public Brochure getBrochure() {
        return mBrochure;
    }
}
