/*
 * Binds a scanner screen whose only variable is a BackToolbar, which is passed on to the included
 * back_toolbar binding. The scanner view, a layout, an image and a text view are located for the
 * base class but are not written here. setToolbar raises a dirty bit and schedules a rebind;
 * executeBindings forwards the toolbar when that bit or the full-rebind bit is set, and every pass
 * ends by running the included binding. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each also act on the included toolbar binding.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import priveria.kartela.R;

public class ScannerFragmentBinding2 extends ScannerFragmentBinding {

    /**
     * Has seven slots, matching the count given to mapBindings. The view in slot 1 holds the
     * back_toolbar include, whose binding lands in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, 
            new String[] {"back_toolbar"},
            new int[] {2},
            new int[] {R.layout.back_toolbar});
        // Views found by id fill slots 3 to 6. Slot 0 is the root frame and slot 1 is the layout
        // that holds the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scannerView, 3);
        sViewsWithIds.put(R.id.constraintLayout4, 4);
        sViewsWithIds.put(R.id.imageView2, 5);
        sViewsWithIds.put(R.id.textView10, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ScannerFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScannerFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, used for the included ToolbarBinding that
        // onFieldChange handles as field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (ToolbarBinding) bindings[2]
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding as the container of the included binding before invalidateAll
        // cascades into it.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set, and the 0x6 mask in executeBindings covers it, so the toolbar
                // is forwarded again.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setToolbar((priveria.kartela.architecture.models.toolbar.BackToolbar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbar(@Nullable priveria.kartela.architecture.models.toolbar.BackToolbar Toolbar) {
        this.toolbar = Toolbar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        // Field id 0 means all properties of the included binding changed. Bit 0 is outside the
        // 0x6 mask, so a pass caused only by it just runs executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        priveria.kartela.architecture.models.toolbar.BackToolbar toolbar = this.toolbar;

        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBinding.setBackToolbar(toolbar);
        }
        // Always runs, so the included binding's own pending changes are applied in the same pass.
        executeBindingsOn(toolbarBinding);
    }
    // bit 0: included toolbar changed, bit 1: toolbar variable, bit 2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
