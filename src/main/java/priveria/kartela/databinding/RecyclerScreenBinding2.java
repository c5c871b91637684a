/*
 * Binding for a screen whose root ConstraintLayout holds a RecyclerView found by id. It has no
 * variables and no observed fields. Its only state is one dirty flag, which marks the first pass
 * as pending until executeBindings clears it.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.R;

public class RecyclerScreenBinding2 extends RecyclerBaseBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray idViews;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includes = null;

        idViews = new SparseIntArray();
        // The RecyclerView is found by id and placed in slot 1; slot 0 is the root layout.
        idViews.put(R.id.recyclerView, 1);
    }

    public RecyclerScreenBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, idViews));
    }

    private RecyclerScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are registered, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        dirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with 0x1, so hasPendingBindings stays true until the first
        // binding pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view has a bound value, so clearing the flag is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int authority) {
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object object) {
        return true;
    }
}
