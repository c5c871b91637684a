// Stand-in: hand-written data-binding implementation for res/layout/activity_profile_navigation.xml (no data-binding compiler in this build).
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

/**
 * Written like the data-binding compiler's output for activity_profile_navigation.xml: the root
 * and the profile NavHost container. No data variables are bound.
 */
public class ProfileHostBindingImpl extends AbstractFragmentContainerBinding {

    /**
     * Nothing is included, so mapBindings gets null and finds views only by id or binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The NavHost container takes slot 1 and the root takes slot 0; the 2 passed to
        // mapBindings is that slot count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_host_fragment, 1);
    }

    /**
     * Starts at -1 so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ProfileHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProfileHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Root and container are handed to the parent in slot order, 0 then 1.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (FragmentContainerView) bindings[1]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since there is nothing to track apart from a requested pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, since no variable is declared, so a caller can tell the
        // value was not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is updated.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
