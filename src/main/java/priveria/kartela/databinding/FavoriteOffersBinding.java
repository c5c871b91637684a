/*
 * Declares the binding contract for a layout with an included back-toolbar binding, a scroll
 * container, a message text view, a swipe container and two recycler views. The subclass locates
 * these views and they are kept in final fields. The back-toolbar model sits in a bindable field
 * that setToolbar fills, and the implementation forwards that model to the included toolbar during
 * each binding pass.
 */
package priveria.kartela.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FavoriteOffersBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final priveria.kartela.databinding.ToolbarBinding includeToolbar;

    protected FavoriteOffersBinding(Object _bindingComponent, View _root, int _localFieldCount
            , priveria.kartela.databinding.ToolbarBinding toolbar
            , androidx.core.widget.NestedScrollView nestedScrollView
            , android.widget.TextView noFavoriteOffers
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout offersSwipeRefresh
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.recyclerview.widget.RecyclerView suggestedOffers
            , android.widget.TextView tvSuggestedOffers
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter names differ from field names: toolbar is stored as includeToolbar and
        // suggestedOffers as suggestedOffersRv.
        this.includeToolbar = toolbar;
        this.nestedScrollView = nestedScrollView;
        this.noFavoriteOffers = noFavoriteOffers;
        this.offersSwipeRefresh = offersSwipeRefresh;
        this.recyclerView = recyclerView;
        this.suggestedOffersRv = suggestedOffers;
    }

    public abstract void setToolbar(@Nullable priveria.kartela.architecture.models.toolbar.BackToolbar Toolbar);

    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final android.widget.TextView noFavoriteOffers;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView suggestedOffersRv;
    /**
     * This stays null until setToolbar runs.
     */
    @Bindable
    protected priveria.kartela.architecture.models.toolbar.BackToolbar mToolbar;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout offersSwipeRefresh;
}
