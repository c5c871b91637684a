/*
 * Binds the brochures screen, whose only variable is a BackToolbar that it forwards to an included
 * toolbar binding. Setters mark bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits, pushes the toolbar to the child when its own bit or the
 * full-rebind bit is set, and then always runs the child's pending bindings. Invalidation,
 * pending-state checks and the lifecycle owner are all passed down to the included binding, so the
 * parent and the child stay in step.
 */
package priveria.kartela.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import priveria.kartela.R;

public class BrochuresFragmentBinding extends BrochuresBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are nine slots, 0 to 8: the included back_toolbar layout goes into slot 2 inside
        // the view at slot 1, and slots 3 to 8 are looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
                , new String[]{"back_toolbar"}
                , new int[]{2}, new int[]{R.layout.back_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.brochures_swipe_refresh, 3);
        sViewsWithIds.put(R.id.nested_scroll_view, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.no_favorite_brochure, 6);
        sViewsWithIds.put(R.id.tv_suggested_brochures, 7);
        sViewsWithIds.put(R.id.suggested_brochures_rv, 8);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // holding values: bit 0 = included toolbar changed, bit 1 = toolbar variable, bit 2 = full rebind
    private long mDirtyFlags = -1L;


    public BrochuresFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is indexed by the slot numbers set up in the static block, so the casts in the
        // private constructor depend on them.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BrochuresFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included toolbar binding is watched as local field 0, which
        // onFieldChange routes to onToolbarChanged.
        super(bindingComponent, root, 1
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (priveria.kartela.databinding.ToolbarBinding) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[7]
        );
        // initialize info
        setContainedBinding(this.includeToolbar);
        // initialize views
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // binding root
        setRootTag(root);
        // data bindings
        invalidateAll();
    }

    /**
     * Only field id 0 from the child marks bit 0; any other id returns false, so no rebind bit is
     * set.
     */
    private boolean onToolbarChanged(priveria.kartela.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void setBackToolbar(@Nullable priveria.kartela.architecture.models.toolbar.BackToolbar BackToolbar) {
        this.mBackToolbar = BackToolbar;
        synchronized (this) {
            // Bit 1 marks the variable, while bit 0 is kept for changes reported by the child.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // get variable
        priveria.kartela.architecture.models.toolbar.BackToolbar backToolbar = mBackToolbar;

        // binding to views
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 covers the variable bit and the full-rebind bit; when only the child
            // reported a change, the flags are 0x1, 0x1 & 0x6 = 0, and the value is not pushed
            // again.
            this.includeToolbar.setBackToolbar(backToolbar);
        }
        // This runs on every pass, so the child's own dirty work is flushed even when nothing was
        // pushed to it.
        executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts too, so the parent reports pending while the toolbar
        // still has unbound changes.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the included toolbar as well, so both levels bind fully on the next pass.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((priveria.kartela.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar gets the same lifecycle as the screen.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 matches the id passed to notifyPropertyChanged in setBackToolbar; any other id
        // returns false.
        if (2 == variableId) {
            setBackToolbar((priveria.kartela.architecture.models.toolbar.BackToolbar) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
