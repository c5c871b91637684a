/*
 * setToolbar stores the BackToolbar, sets bit 0x2, notifies id 2 and requests a rebind;
 * invalidateAll sets bit 0x4 and invalidates the include as well, and a change reported by the
 * include sets 0x1. executeBindings reads and clears these bits under the lock, hands the toolbar
 * to includeToolbar when 0x2 or 0x4 is set, and always finishes by running the include's own
 * bindings. Pending-binding checks and the lifecycle owner are forwarded to the include too.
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
import priveria.kartela.architecture.models.toolbar.BackToolbar;

/**
 * Binds the store details screen; its only variable is the back toolbar, which is passed to the
 * included includeToolbar.
 */
public class StoreDetailsBinding extends AbstractStoreDetailsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: root frame 0, tagged layout 1, the back_toolbar include at slot 2 nested in
        // slot 1, and views 3 to 7 found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
            , new String[] {"back_toolbar"}
            , new int[] {2}
            , new int[] {R.layout.back_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 3);
        sViewsWithIds.put(R.id.viewpager_details, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.btn_mesoMeShume, 6);
        sViewsWithIds.put(R.id.iv_storeDetails, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    public StoreDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StoreDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, includeToolbar, observed as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (priveria.kartela.databinding.ToolbarBinding) bindings[2]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (priveria.kartela.architecture.adapters.viewpager.HackyViewPager) bindings[4]
            , (android.webkit.WebView) bindings[5]
            );
        // Needs includeToolbar, which super() has just set; links the include to this binding as
        // its parent.
        setContainedBinding(this.includeToolbar);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask, so the first pass pushes mToolbar into the
                // include even while it is still null.
                mDirtyFlags = 0x4L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending include work counts too, since executeBindings always runs it.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 matches notifyPropertyChanged(2) in setToolbar; other ids return false.
        if (2 == variableId) {
            setToolbar((BackToolbar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbar(@Nullable BackToolbar Toolbar) {
        // Repeated calls before the pass only OR the same 0x2 bit again, so the include receives
        // just the last toolbar.
        this.mToolbar = Toolbar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar uses the same owner as this binding.
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((priveria.kartela.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(priveria.kartela.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
        // Field id 0 gives flags 0x1, and 0x1 & 0x6 = 0, so the toolbar is not pushed again; only
        // the include's bindings re-run. Other field ids return false.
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
            // Snapshot and clear under the lock; bits set during the pass stay for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackToolbar toolbar = mToolbar;
        // 0x6 = toolbar 0x2 | invalidate-all 0x4; e.g. after setToolbar alone, 0x2 & 0x6 = 0x2.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeToolbar.setBackToolbar(toolbar);
        }
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
