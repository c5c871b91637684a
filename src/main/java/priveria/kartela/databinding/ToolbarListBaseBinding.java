/*
 * Declares the BackToolbar variable and the views of a list layout: an included toolbar, a scroll
 * view, a pull-to-refresh container and two RecyclerViews. The constructor maps its arguments onto
 * differently named public fields and drops dateLabel. Subclasses must implement setToolbar.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import priveria.kartela.architecture.models.toolbar.BackToolbar;

public abstract class ToolbarListBaseBinding extends ViewDataBinding {

 @Bindable
 protected BackToolbar mToolbar;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView suggestedStoresRecyclerView;
    @NonNull
    public final SwipeRefreshLayout subscribedStoresSwipeRefresh;
    @NonNull
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final TextView noSubscribedStore;
    @NonNull
    public final RecyclerView recyclerView;
 protected ToolbarListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ToolbarBinding toolbarBinding
    , NestedScrollView scrollView
    , TextView messageLabel
    , RecyclerView offersRecycler
    , SwipeRefreshLayout refreshLayout
    , RecyclerView locationsRecycler
    , TextView dateLabel
     ) {
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are matched by position, not by name. messageLabel becomes noSubscribedStore and
    // refreshLayout becomes subscribedStoresSwipeRefresh.
    this.includeToolbar = toolbarBinding;
    this.nestedScrollView = scrollView;
    this.noSubscribedStore = messageLabel;
    // offersRecycler becomes recyclerView and locationsRecycler becomes
    // suggestedStoresRecyclerView, so swapping these two arguments would swap the lists.
    this.recyclerView = offersRecycler;
    this.subscribedStoresSwipeRefresh = refreshLayout;
    this.suggestedStoresRecyclerView = locationsRecycler;
 }
 public abstract void setToolbar(@Nullable BackToolbar Toolbar);
}
