/*
 * Declares the typed view fields and the single bindable brochure variable for the brochure
 * layout, and leaves the binding work to BrochureBindingImpl. The constructor receives every view
 * of the layout in a fixed parameter order but keeps only the seven exposed as fields. Which view
 * lands in each field depends entirely on the argument order the subclass uses.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.architecture.models.Brochure;

public abstract class BrochureBinding extends ViewDataBinding {

    @NonNull
    public final Button btnClose;
    @NonNull
    public final ConstraintLayout constraintHeader;
    @NonNull
    public final ConstraintLayout constraintLayout5;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView titleInfo;
    @NonNull
    public final TextView tvValiditeti;
    @NonNull
    public final TextView validityText;

    // Variables
    @Bindable
    protected Brochure brochure;

    /**
     * Parameters run alphabetically by view name. BrochureBindingImpl passes slot 20 as btnClose,
     * 7 as constraintHeader, 4 as constraintLayout5, 3 as subtitle, 2 as titleInfo, 5 as
     * tvValiditeti and 16 (the view with id tv_validiteti) as validityText, so reordering the
     * parameters here or the arguments there swaps views with no compile error.
     */
    protected BrochureBinding(Object _bindingComponent, View view, int componentsCount,
                              ConstraintLayout bodyConstraint,
                              Button btnClose,
                              ConstraintLayout constraintHeader,
                              ConstraintLayout constraintLayout5,
                              ConstraintLayout constraintLayout9,
                              ConstraintLayout constraintParent,
                              ConstraintLayout constraintValiditeti,
                              ConstraintLayout constraintWithAnImageviewInside,
                              ConstraintLayout constrantInfo,
                              ImageView headerArrow,
                              ImageView ivInfo,
                              ImageView ivValiditeti,
                              View saperateLine,
                              TextView subtitle,
                              TextView titleInfo,
                              TextView titleValiditeti,
                              TextView titleView,
                              TextView tvValiditeti,
                              TextView validityText
    ) {
        super(_bindingComponent, view, componentsCount);
        this.btnClose = btnClose;
        this.constraintHeader = constraintHeader;
        this.constraintLayout5 = constraintLayout5;
        this.subtitle = subtitle;
        this.titleInfo = titleInfo;
        this.tvValiditeti = tvValiditeti;
        this.validityText = validityText;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind; null is accepted.
     */
    public abstract void setBrochure(@Nullable Brochure brochure);
}
