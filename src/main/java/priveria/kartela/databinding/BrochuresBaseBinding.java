/*
 * Base for the brochures screen binding: it holds the swipe-refresh layout, the included toolbar
 * binding, the scroll view, the empty-state text and two recycler views as final public fields,
 * plus the BackToolbar value that subclasses bind. A subclass maps its layout, passes each view to
 * the constructor and implements setBackToolbar.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import priveria.kartela.architecture.models.toolbar.BackToolbar;

public abstract class BrochuresBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout brochuresSwipeRefresh;
    @NonNull
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final TextView noFavoriteBrochure;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView suggestedBrochuresRv;


    @Bindable
    protected BackToolbar mBackToolbar;

    /**
     * The views arrive already cast by the subclass, and because the fields are final each one
     * must be assigned here.
     */
    protected BrochuresBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout refreshLayout, ToolbarBinding toolbarBinding,
                                   NestedScrollView scrollView, TextView emptyText, RecyclerView recyclerView, RecyclerView suggestedBrochuresRv, TextView suggestedBrochuresHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brochuresSwipeRefresh = refreshLayout;
        this.includeToolbar = toolbarBinding;
        this.nestedScrollView = scrollView;
        this.noFavoriteBrochure = emptyText;
        this.recyclerView = recyclerView;
        this.suggestedBrochuresRv = suggestedBrochuresRv;
    }

    public abstract void setBackToolbar(@Nullable priveria.kartela.architecture.models.toolbar.BackToolbar BackToolbar);

}
