/*
 * Binds the all-stores layout: it locates its views once through mapBindings, pushes the drawer
 * toolbar model into the included toolbar binding, and lets that binding run its own pass. Setters
 * and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits under the object lock and decides what to push. The included binding
 * is registered as contained, and it also receives the lifecycle owner and full invalidations, so
 * both bindings stay in step.
 */
package priveria.kartela.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import priveria.kartela.R;
import priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar;
import priveria.kartela.utilities.helpers.GridSpacingItemDecoration;

public class AllStoresBindingImpl extends AllStoresBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): toolbar
        flag 3 (0x8L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    static {
        // There are five binding slots: 0 is the root FrameLayout, 1 the ConstraintLayout holding
        // the include, 2 the included toolbar binding, 3 the swipe container and 4 the recycler
        // view. The count given to mapBindings must match this.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"toolbar_drawer_activity"}, new int[]{2}, new int[]{R.layout.toolbar_drawer_activity});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 3);
        sViewsWithIds.put(R.id.allstores_rv, 4);
    }

    public AllStoresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AllStoresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 1 covers the included binding, which is observed as local field 0
        // and handled in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (priveria.kartela.databinding.DrawerToolbarBinding) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change still waiting inside the included toolbar also counts as pending here.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit and is part of the 0xa mask in executeBindings, so a
            // full invalidation re-sends the toolbar model even if setToolbar was never called.
            mDirtyFlags = 0x8L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setToolbar((DrawerNavigationToolBar) variable);
        } else if (10 == variableId) {
            setNavigationListener((GridSpacingItemDecoration) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((priveria.kartela.databinding.DrawerToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(priveria.kartela.databinding.DrawerToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x1 lies outside the 0xa mask, so an included-toolbar change on its own
                    // skips setDrawerToolbar; the included binding still refreshes itself through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setToolbar(@Nullable priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar Toolbar) {
        this.mToolbar = Toolbar;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setNavigationListener(@Nullable priveria.kartela.utilities.helpers.GridSpacingItemDecoration NavigationListener) {
        // not bound in this layout
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar toolbar = mToolbar;

        // Example: after setToolbar alone the flags are 0x2, and 0x2 & 0xa is non-zero, so the
        // model is pushed. After an include change alone the flags are 0x1, the test gives zero,
        // and the model is not pushed.
        if ((dirtyFlags & 0xaL) != 0) {
            this.include.setDrawerToolbar(toolbar);
        }
        // This runs whatever the flags are, so the included binding applies its own pending
        // changes in the same pass.
        executeBindingsOn(include);
    }
}
