/*
 * Binds the help screen, whose only variable is a BackToolbar passed on to an included toolbar
 * binding; the help field, the send button and the text views are only mapped and exposed through
 * the base. setToolbar sets bit 1 and requests a rebind, changes reported by the child set bit 0,
 * and invalidateAll sets bit 2 and also invalidates the child. executeBindings snapshots and
 * clears the bits, pushes the toolbar when bit 1 or bit 2 is set, and always flushes the child.
 */
package priveria.kartela.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import priveria.kartela.R;

public class HelpFragmentBinding extends BackToolbarScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are eight slots: the back_toolbar include sits in slot 2 inside the view at slot
        // 1, and slots 3 to 7 are found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
                , new String[]{"back_toolbar"}
                , new int[]{2}, new int[]{R.layout.back_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView18, 3);
        sViewsWithIds.put(R.id.textView19, 4);
        sViewsWithIds.put(R.id.constraintForHelpField, 5);
        sViewsWithIds.put(R.id.helpField, 6);
        sViewsWithIds.put(R.id.send_help_btn, 7);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // holding values: bit 0 = included toolbar changed, bit 1 = toolbar variable, bit 2 = full rebind
    private long mDirtyFlags = -1L;


    public HelpFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HelpFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 registers the included toolbar as local field 0, and the slot casts
        // here must match the static slot numbers.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (priveria.kartela.databinding.ToolbarBinding) bindings[2]
                , (android.widget.Button) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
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
     * Only field id 0 from the child marks bit 0 and reports a change; any other id is ignored.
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
    public void setToolbar(@Nullable priveria.kartela.architecture.models.toolbar.BackToolbar Toolbar) {
        this.mToolbar = Toolbar;
        synchronized (this) {
            // Bit 1 is the variable, while bit 0 belongs to the child's reports.
            mDirtyFlags |= 0x2L;
        }
        // Id 2 is the same id that setVariable maps to setToolbar.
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
        priveria.kartela.architecture.models.toolbar.BackToolbar toolbar = mToolbar;

        // binding to views
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6: after setToolbar, 0x2 & 0x6 = 2, so the toolbar is pushed; after a change
            // reported only by the child, 0x1 & 0x6 = 0, so it is not.
            this.includeToolbar.setBackToolbar(toolbar);
        }
        // This always runs, so the child's own pending bindings are executed on each parent pass.
        executeBindingsOn(this.includeToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending here.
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
        // The child is reset too, so both levels bind fully on the next pass.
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
        // The included toolbar gets the same lifecycle owner as the screen.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // Any other id returns false and nothing changes.
            setToolbar((priveria.kartela.architecture.models.toolbar.BackToolbar) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
