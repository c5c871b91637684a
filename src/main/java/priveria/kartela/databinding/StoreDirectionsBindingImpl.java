/*
 * Binds a layout whose root FrameLayout holds a swipe container, a recycler view and a
 * ConstraintLayout, and hands those views to the SwipeListBaseBinding constructor. No model is
 * bound and no field is observed, so the dirty flags only record whether a pass is pending:
 * invalidateAll sets one bit and executeBindings clears it.
 */
package priveria.kartela.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import priveria.kartela.R;

public class StoreDirectionsBindingImpl extends SwipeListBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // There are four slots: 0 is the root, and the ids map to 1 the swipe container, 2 the
        // recycler view and 3 the ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.location_swipe_refresh, 1);
        sViewsWithIds.put(R.id.recyclerStoreDirection, 2);
        sViewsWithIds.put(R.id.constraint1, 3);
    }

    public StoreDirectionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }
    private StoreDirectionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The slots are passed as 3, 1, 2 rather than in ascending order, so any edit to this call
        // must keep each cast paired with its own index.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                ,(androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since there are no bound values; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
