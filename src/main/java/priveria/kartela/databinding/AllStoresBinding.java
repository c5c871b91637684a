/*
 * Declares the binding contract for a list layout that holds a recycler view, a swipe-to-refresh
 * container and an included drawer toolbar binding. The subclass constructor passes in views it
 * has already located, and they are kept in final fields for callers to use directly. The toolbar
 * model is held in a bindable field that setToolbar fills.
 */
package priveria.kartela.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class AllStoresBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView allstoresRv;
    @NonNull
    public final priveria.kartela.databinding.DrawerToolbarBinding include;
    /**
     * The implementation reads this field during each binding pass and forwards it to the included
     * toolbar. It stays null until setToolbar is called.
     */
    @Bindable
    protected priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar mToolbar;

    /**
     * Parameter names differ from fields: toolbar becomes include, swipeRoot becomes swipeRefresh.
     */
    protected AllStoresBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView allstoresRv
            , priveria.kartela.databinding.DrawerToolbarBinding toolbar
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allstoresRv = allstoresRv;
        this.include = toolbar;
        this.swipeRefresh = swipeRoot;
    }

    public abstract void setToolbar(@Nullable priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar Toolbar);

    public abstract void setNavigationListener(@Nullable priveria.kartela.utilities.helpers.GridSpacingItemDecoration NavigationListener);

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
}
