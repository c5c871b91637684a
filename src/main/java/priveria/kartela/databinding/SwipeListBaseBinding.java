/*
 * Base for a screen binding that holds a swipe-refresh layout and a recycler view; a subclass maps
 * its layout, passes both views in, and they are kept as final public fields.
 */
package priveria.kartela.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout locationSwipeRefresh;
    @NonNull
    public final RecyclerView recyclerStoreDirection;

    protected SwipeListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout ViewItem, SwipeRefreshLayout RefreshSwipe, RecyclerView List
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both fields are final, so the subclass must supply both views in this constructor call.
        this.locationSwipeRefresh = RefreshSwipe;
        this.recyclerStoreDirection = List;
    }

}
