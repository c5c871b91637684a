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

/**
 * Abstract base for the brochures screen. It holds the swipe-refresh container, the included
 * toolbar binding, the scroll view, the empty text and two lists.
 */
public abstract class BrochuresBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * This is the binding of the included toolbar layout, not a view.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView favoritesList;
    @NonNull
    public final RecyclerView suggestedList;


    @Bindable
    protected BackToolbar mBackToolbar;

    protected BrochuresBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout refreshLayout, ToolbarBinding toolbarBinding,
                                   NestedScrollView scrollView, TextView emptyText, RecyclerView recyclerView, RecyclerView suggestedBrochuresRv, TextView suggestedBrochuresHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.toolbarBinding = toolbarBinding;
        this.scrollView = scrollView;
        this.emptyText = emptyText;
        // The recyclerView argument is exposed as favoritesList, and suggestedBrochuresRv as
        // suggestedList.
        this.favoritesList = recyclerView;
        this.suggestedList = suggestedBrochuresRv;
    }

    public abstract void setBackToolbar(@Nullable priveria.kartela.architecture.models.toolbar.BackToolbar BackToolbar);

}
