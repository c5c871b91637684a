/*
 * Declares the binding contract for a layout with a root ConstraintLayout, a swipe container and a
 * recycler view, which are kept in final fields for callers to use directly.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class StoreDirectionsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    protected StoreDirectionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout constraint1
            , ImageView imageView15
            , SwipeRefreshLayout locationSwipeRefresh
            , RecyclerView recyclerStoreDirection
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters are stored under new names: constraint1 becomes rootLayout,
        // locationSwipeRefresh becomes swipeRefresh and recyclerStoreDirection becomes
        // recyclerView.
        this.rootLayout = constraint1;
        this.swipeRefresh = locationSwipeRefresh;
        this.recyclerView = recyclerStoreDirection;
    }


}
