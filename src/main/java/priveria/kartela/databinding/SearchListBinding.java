/*
 * Base binding for the search list layout. The constructor stores seven views by position in
 * public final fields, including the included toolbar's own binding. Two @Bindable protected
 * fields hold a back-toolbar model and a grid spacing decoration for concrete subclasses to bind.
 */
package priveria.kartela.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the search list layout. Subclasses store mBackToolbar and mItemDecoration through
 * the two setters.
 */
public abstract class SearchListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView cancel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintSearch;
    /**
     * include2 is the binding of an included toolbar layout, not a plain view.
     */
    @NonNull
    public final ToolbarBinding include2;
    @NonNull
    public final android.view.View noResult;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    /**
     * Both fields start null until a subclass setter assigns them.
     */
    @Bindable
    protected priveria.kartela.architecture.models.toolbar.BackToolbar mBackToolbar;
    @Bindable
    protected priveria.kartela.utilities.helpers.GridSpacingItemDecoration mItemDecoration;

    /**
     * Assignment is by position, so parameter names differ from field names: titleText becomes
     * cancel, container becomes constraintSearch, appBar becomes include2 and divider becomes
     * noResult.
     */
    protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout container
        , ToolbarBinding appBar
        , android.view.View divider
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.appcompat.widget.SearchView searchView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = titleText;
        this.constraintSearch = container;
        this.include2 = appBar;
        this.noResult = divider;
        this.recyclerView = recycler;
        this.searchView = searchView;
        this.swipeRefresh = swipeRefresh;
    }
    public abstract void setBackToolbar(@Nullable priveria.kartela.architecture.models.toolbar.BackToolbar BackToolbar);
    public abstract void setItemDecoration(@Nullable priveria.kartela.utilities.helpers.GridSpacingItemDecoration ItemDecoration);
}
