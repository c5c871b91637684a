/*
 * Holds the views of the drawer list layout and a bindable drawer toolbar model. The constructor
 * stores the view arguments by position in public final fields, and concrete subclasses implement
 * setToolbar to supply mToolbar.
 */
package priveria.kartela.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DrawerListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView articlesRecyclerViewOffers;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout7;
    @NonNull
    public final DrawerToolbarBinding include;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewOffers;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @Bindable
    protected priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar mToolbar;

    /**
     * Arguments are stored by position, not by name: list becomes articlesRecyclerViewOffers,
     * container becomes constraintLayout7, toolbarInclude becomes include and recycler becomes
     * recyclerViewOffers. Reordering the two RecyclerView parameters would swap them without any
     * compile error.
     */
    protected DrawerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView list
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView toolbarIcon
        , DrawerToolbarBinding toolbarInclude
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articlesRecyclerViewOffers = list;
        this.constraintLayout7 = container;
        this.include = toolbarInclude;
        this.recyclerViewOffers = recycler;
        this.swipeRefresh = swipeRefresh;
    }
    public abstract void setToolbar(@Nullable priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar DrawerNavigationToolBar);
}
