/*
 * Binding for a layout whose only mapped view is a root FrameLayout, with no variables and no
 * observed fields. Its dirty flag only records that a first pass is pending, and executeBindings
 * clears it without touching any view.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBinding extends ViewOnlyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray idViews = null;
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootFrame;

    public ContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot, the root frame, and mapBindings is given no include table and no id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, idViews));
    }

    private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no views to update, so clearing the flag is the whole pass.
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
        // The binding is registered with zero observed fields, so no field change can lead to a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object object) {
        return true;
    }
}
