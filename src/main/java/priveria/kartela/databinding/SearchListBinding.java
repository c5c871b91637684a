package priveria.kartela.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the search list layout. Subclasses store mBackToolbar and mViewModel through
 * the two setters.
 */
public abstract class SearchListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * appBar is the binding of an included toolbar layout, not a plain view.
     */
    @NonNull
    public final ToolbarBinding appBar;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @Bindable
    protected priveria.kartela.architecture.models.toolbar.BackToolbar mBackToolbar;
    /**
     * This field is filled by setListViewModel, not by a setter named after the field.
     */
    @Bindable
    protected priveria.kartela.utilities.helpers.GridSpacingItemDecoration mViewModel;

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
        this.titleText = titleText;
        this.container = container;
        this.appBar = appBar;
        this.divider = divider;
        this.recycler = recycler;
        this.searchView = searchView;
        this.swipeRefresh = swipeRefresh;
    }
    /**
     * Both setters accept null.
     */
    public abstract void setBackToolbar(@Nullable priveria.kartela.architecture.models.toolbar.BackToolbar BackToolbar);
    public abstract void setListViewModel(@Nullable priveria.kartela.utilities.helpers.GridSpacingItemDecoration GridSpacingItemDecorationViewModel);
}
