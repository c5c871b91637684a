/*
 * Declares the views and the drawer toolbar variable of a main screen made of a nested scroll
 * view, a list, a pager, pull-to-refresh and an included drawer toolbar binding. A concrete
 * subclass implements setDrawerToolbar and the view updates. This class only keeps five of the
 * views passed to its constructor, and it exposes the included toolbar as its own binding object.
 */
package priveria.kartela.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar;

public abstract class MainDrawerBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager screenPager;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final DrawerToolbarBinding drawerToolbarBinding;

  @Bindable
  protected DrawerNavigationToolBar mDrawerToolbar;

  protected MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout base, NestedScrollView nestedScroll, RecyclerView recyclerView,
      ViewPager viewPager, SwipeRefreshLayout swipeRefresh, DrawerToolbarBinding drawerToolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments map by position to fields with different names: nestedScroll becomes
    // nestedScrollView and viewPager becomes screenPager.
    this.nestedScrollView = nestedScroll;
    this.recyclerView = recyclerView;
    this.screenPager = viewPager;
    this.swipeRefresh = swipeRefresh;
    this.drawerToolbarBinding = drawerToolbarBinding;
  }

  public abstract void setDrawerToolbar(@Nullable DrawerNavigationToolBar drawerToolbar);
}
