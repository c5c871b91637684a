/*
 * Base binding for a refreshable list layout, keeping the swipe-refresh wrapper, its container and
 * the RecyclerView as public final fields set once by the constructor.
 */
package priveria.kartela.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListRefreshBinding extends ViewDataBinding {

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * Subclasses must pass the views in the declared order, because the stored arguments are
     * assigned by position.
     */
    protected ListRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView toolbarFilterIcon
        , androidx.recyclerview.widget.RecyclerView recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.container = container;
        this.recycler = recycler;
    }
}
