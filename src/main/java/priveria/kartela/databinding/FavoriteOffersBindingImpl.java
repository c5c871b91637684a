/*
 * Binds the favourite-offers layout by locating nine view slots once, forwarding the back-toolbar
 * model to the included toolbar binding, and then letting that binding run its own pass.
 * setToolbar and the included binding's change callback only set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits under the lock, then tests them to
 * decide whether to push the model. Lifecycle owner and full invalidation are passed on to the
 * included binding, so both bindings stay in step.
 */
package priveria.kartela.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import priveria.kartela.R;
import priveria.kartela.architecture.models.toolbar.BackToolbar;

public class FavoriteOffersBindingImpl extends FavoriteOffersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    static {
        // The nine slots are: 0 the root FrameLayout, 1 the ConstraintLayout holding the
        // back_toolbar include, 2 the included binding, 3 the swipe container, 4 the scroll view,
        // 5 and 8 the two recycler views, and 6 and 7 the text views. The constructor casts each
        // slot using these same indices.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"back_toolbar"}, new int[]{2}, new int[]{R.layout.back_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.offersSwipeRefresh, 3);
        sViewsWithIds.put(R.id.nested_scroll_view, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.no_favorite_offers, 6);
        sViewsWithIds.put(R.id.tv_suggested_offers, 7);
        sViewsWithIds.put(R.id.suggested_offers_rv, 8);
    }

    public FavoriteOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FavoriteOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 1 is the included toolbar, which is observed as local field 0 and
        // routed to onToolbarChanged.
        super(bindingComponent, root, 1
                , (priveria.kartela.databinding.ToolbarBinding) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[7]
        );
        setContainedBinding(this.includeToolbar);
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
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit and sits inside the 0x6 mask, so every full invalidation
            // re-sends the current toolbar model, null included.
            mDirtyFlags = 0x4L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setToolbar((BackToolbar) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((priveria.kartela.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(priveria.kartela.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // This bit is outside the 0x6 mask, so it only marks the binding as pending;
                    // the included binding updates itself in executeBindingsOn.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setToolbar(@Nullable priveria.kartela.architecture.models.toolbar.BackToolbar Toolbar) {
        this.mToolbar = Toolbar;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing the flags together under the lock means a setter
            // called during this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        priveria.kartela.architecture.models.toolbar.BackToolbar toolbar = mToolbar;

        // Example: setToolbar sets 0x2, and 0x2 & 0x6 is non-zero, so setBackToolbar runs. An
        // include change alone sets 0x1, and 0x1 & 0x6 is zero, so it does not.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeToolbar.setBackToolbar(toolbar);
        }
        // This runs on every pass so pending changes inside the included toolbar are applied now.
        executeBindingsOn(includeToolbar);
    }
}
