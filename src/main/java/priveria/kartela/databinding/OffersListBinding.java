/*
 * Holds four views of a store's offers layout as public final fields: a ConstraintLayout, an
 * ImageView, a SwipeRefreshLayout and a RecyclerView. A concrete subclass passes them in exactly
 * this order. The constructor hands the component, root and observed-field count to
 * ViewDataBinding before storing them.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base for a store's offers list: a refreshable list and an empty view. No variables.
 */
public abstract class OffersListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraint2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final SwipeRefreshLayout offersSwipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;

    protected OffersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraint2, ImageView imageView3, SwipeRefreshLayout offersSwipeRefresh,
            RecyclerView recyclerView) {
        // ViewDataBinding must be set up first; the field assignments that follow only store
        // references.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraint2 = constraint2;
        this.imageView3 = imageView3;
        this.offersSwipeRefresh = offersSwipeRefresh;
        this.recyclerView = recyclerView;
    }
}
