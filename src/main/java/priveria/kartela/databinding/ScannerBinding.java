/*
 * Binds the barcode scanner screen, which includes a back toolbar layout whose binding is held as
 * include6. The screen has no variables of its own, so its work is mostly forwarding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * include6. A change that include6 reports through onFieldChange sets bit 1 of the dirty mask.
 * sIncludes registers the included layout, so mapBindings creates its binding in slot 2.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import priveria.kartela.R;

public class ScannerBinding extends ScannerBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    private long mDirtyFlags = -1L;

    public ScannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 and 1 are the containers, 2 is the included toolbar binding, and 3 to 8
        // are found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ScannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: field 0 is the included include6, and its changes arrive through
        // onFieldChange.
        super(bindingComponent, root, 1, (ConstraintLayout)bindings[6], (ImageView)bindings[7], (ToolbarBinding)bindings[2], (Button)bindings[4], (ZXingScannerView)bindings[5], (Button)bindings[3], (TextView)bindings[8]);
        // Registers include6 as a child, so the framework routes its rebind requests through this
        // binding.
        this.setContainedBinding(this.include6);
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (ConstraintLayout)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks a full rebind. include6 is invalidated too, so the next pass refreshes
            // both.
            this.mDirtyFlags = 2L;
        }

        this.include6.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included toolbar counts as pending for this screen too.
        if (this.include6.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so include6 works under the same lifecycle owner as this screen.
        this.include6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Field 0 is include6, and any other field id is ignored.
                return this.onToolbarBindingChanged((ToolbarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onToolbarBindingChanged(ToolbarBinding toolbarBinding, int fieldId) {
        switch(fieldId) {
            // Field id 0 reports a change to the toolbar binding itself. It sets bit 1, and
            // returning true lets the framework request a rebind.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // None of this screen's own views are bound, so the pass only runs include6's pending
        // bindings.
        ViewDataBinding.executeBindingsOn(this.include6);
    }

    static {
        // Sized to the nine slots. Slot 1, the ConstraintLayout, contains back_toolbar, whose
        // binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"back_toolbar"}, new int[]{2}, new int[]{R.layout.back_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 are found by id and must agree with the casts in the constructor.
        sViewsWithIds.put(R.id.shto_manualisht, 3);
        sViewsWithIds.put(R.id.lightOnOff, 4);
        sViewsWithIds.put(R.id.scannerView, 5);
        sViewsWithIds.put(R.id.constraintLayout4, 6);
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.textView10, 8);
    }
}
