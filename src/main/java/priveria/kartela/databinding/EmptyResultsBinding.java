/*
 * Concrete binding for a layout with a no-results view and a RecyclerView. The public constructor
 * has mapBindings collect four views into an array. The private constructor hands slots 2 and 3 to
 * RecyclerBinding and keeps the two tag-located containers in slots 0 and 1. With no variables or
 * observed fields, a rebind only clears the dirty flag.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.R;

public class EmptyResultsBinding extends RecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to bindings-array slots. Slots 0 and 1 are missing because those views are
        // found by binding tags, and sIncludes is null because nothing is included.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_result, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Starts at -1L, so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x1L.
     */
    private long mDirtyFlags = -1L;

    public EmptyResultsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 4 is the bindings array length, one slot for each index from 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EmptyResultsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.view.View) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the binding tag that mapBindings used to find this view.
        mboundView0.setTag(null);
        mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass. After
            // it, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings after marking the binding dirty with 0x1L.
        requestRebind();
    }
}
