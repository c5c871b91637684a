/*
 * Binds a list screen whose drawer toolbar comes from an included layout. The constructor maps
 * eight slots, registers the include as a child and invalidates both bindings. setToolbar stores
 * the DrawerNavigationToolBar, ORs bit 0x2 into mDirtyFlags and requests a rebind; executeBindings
 * snapshots and clears the flags under the lock, pushes the toolbar into the include only when bit
 * 0x2 or the invalidate-all bit 0x8 is set, and then always runs the include's own bindings.
 * Pending-binding checks and the lifecycle owner are forwarded to the include too.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import priveria.kartela.R;
import priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar;
import priveria.kartela.utilities.helpers.GridSpacingItemDecoration;

public class OffersBinding2 extends DrawerListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the toolbar_drawer_activity include is slot 2 inside slot 1; slots 3 to 7
        // are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
            , new String[] {"toolbar_drawer_activity"}
            , new int[] {2}
            , new int[] {R.layout.toolbar_drawer_activity});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_offers, 3);
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.constraintLayout7, 5);
        sViewsWithIds.put(R.id.imageView3, 6);
        sViewsWithIds.put(R.id.articles_recyclerView_offers, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    public OffersBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OffersBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, include, observed as local field 0; views are passed in the
        // superclass's parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (priveria.kartela.databinding.DrawerToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Runs after super() has set include; makes this binding the include's parent so its
        // changes and pending state reach this one.
        setContainedBinding(this.include);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xa mask, so the first pass pushes mToolbar into the include
                // even if it is still null.
                mDirtyFlags = 0x8L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the same id setToolbar passes to notifyPropertyChanged; unknown ids return
        // false.
        if (8 == variableId) {
            setToolbar((DrawerNavigationToolBar) variable);
        }
        else if (10 == variableId) {
            setHelper((GridSpacingItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbar(@Nullable DrawerNavigationToolBar Toolbar) {
        // Repeated calls before the pass only OR the same bit again, so the include receives just
        // the last toolbar stored.
        this.mToolbar = Toolbar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setHelper(@Nullable GridSpacingItemDecoration Helper) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInclude((priveria.kartela.databinding.DrawerToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarInclude(priveria.kartela.databinding.DrawerToolbarBinding ToolbarInclude, int fieldId) {
        // Field id 0 sets bit 0x1; since 0x1 & 0xa = 0, such a change re-runs the include without
        // re-pushing the toolbar. Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so bits set during the pass wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrawerNavigationToolBar toolbar = mToolbar;
        // Example: after setToolbar alone the flags are 0x2, and 0x2 & 0xa = 0x2, so the include
        // gets the new toolbar.
        if ((dirtyFlags & 0xaL) != 0) {
            this.include.setDrawerToolbar(toolbar);
        }
        // Runs every pass, so the include applies whatever it has pending in the same pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): toolbar
        flag 3 (0x8L): null
    flag mapping end*/
}
