/*
 * Holds the five views of one subscriptions row as public final fields, so callers reach the
 * arrow, container, icon and both labels without looking them up. A subclass supplies each view
 * through the constructor, and the root and local field count go to ViewDataBinding unchanged.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the subscriptions row of the profile list. No variables.
 */
public abstract class SubscriptionItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView abonimetRightArrow;
    @NonNull
    public final ConstraintLayout constraintAbonime;
    @NonNull
    public final ImageView ivAbonimet;
    @NonNull
    public final TextView tvAbonimet;
    @NonNull
    public final TextView tvAbonimetDetails;

    /**
     * The views are stored exactly as passed, in parameter order.
     */
    protected SubscriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView abonimetRightArrow, ConstraintLayout constraintAbonime, ImageView ivAbonimet,
            TextView tvAbonimet, TextView tvAbonimetDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abonimetRightArrow = abonimetRightArrow;
        this.constraintAbonime = constraintAbonime;
        this.ivAbonimet = ivAbonimet;
        this.tvAbonimet = tvAbonimet;
        this.tvAbonimetDetails = tvAbonimetDetails;
    }
}
