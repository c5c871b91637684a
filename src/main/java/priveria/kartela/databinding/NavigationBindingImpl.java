/*
 * Binding implementation for the navigation layout, which holds a fragment container under a
 * ConstraintLayout root. It looks both views up once at construction and hands the container to
 * BaseBinding. It keeps a dirty flag only so that hasPendingBindings reports a pending pass until
 * the first executeBindings clears it.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import priveria.kartela.R;

public class NavigationBindingImpl extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // The container has id card_navigation_fragment and takes slot 1, and the tagged root
        // takes slot 0, so two slots are mapped.
        viewIdMap.put(R.id.card_navigation_fragment, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public NavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, viewIdMap));
    }

    private NavigationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // BaseBinding receives the container but does not keep it, so this class holds no
        // reference to it.
        super(bindingComponent, view, 0, (FragmentContainerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending; the constructor's call turns the initial
            // -1 into 1.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Returns true for every id and stores nothing, because this binding has no variables to
        // set.
        boolean variableSet = true;
        return variableSet;
    }
}
