/*
 * Binds the about screen layout. The constructor resolves nine view slots once through
 * mapBindings, hands most of them to the ToolbarScreenBinding base and links in the included
 * back_toolbar binding. setToolbar, also reachable as variable id 2, stores a BackToolbar, raises
 * a bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits
 * and forwards the toolbar to the nested ToolbarBinding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the nested binding, so the two bindings stay in step.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import priveria.kartela.R;

public class AboutScreenBindingImpl extends ToolbarScreenBinding  {

    /**
     * Slot 1, the content LinearLayout, includes the back_toolbar layout. Its binding lands in
     * slot 2 of the nine-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(1, 
            new String[] {"back_toolbar"},
            new int[] {2},
            new int[] {priveria.kartela.R.layout.back_toolbar});
        sViewsWithIds.put(R.id.constraint_PseKartela, 3);
        sViewsWithIds.put(R.id.textView4, 4);
        sViewsWithIds.put(R.id.textView7, 5);
        sViewsWithIds.put(R.id.aboutApp, 6);
        sViewsWithIds.put(R.id.txt_Title_Sifunksionon, 7);
        sViewsWithIds.put(R.id.tek_fletushka, 8);
    }
    /**
     * Bit 0x1 means the nested toolbar changed, 0x2 that a toolbar was set and 0x4 a full
     * invalidation. It starts with every bit set until the constructor's invalidateAll narrows it
     * to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    public AboutScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AboutScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (priveria.kartela.databinding.ToolbarBinding) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                );
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Runs last because it calls toolbarBinding.invalidateAll, so every field, the nested
        // binding included, must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits collapse to the single full-refresh bit
                // 0x4, which the 0x6 mask in executeBindings accepts.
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
        // Pending work in the nested toolbar counts too, so this binding is not settled until the
        // toolbar is.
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
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((priveria.kartela.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(priveria.kartela.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // raises its bit again for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        priveria.kartela.architecture.models.toolbar.BackToolbar toolbar = mToolbar;

        // The mask 0x6 combines 0x2 (setToolbar) and 0x4 (invalidateAll), and bit 0x1 alone does
        // not match it. After construction the flags are 0x4, so the toolbar, possibly still null,
        // is forwarded once.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBinding.setBackToolbar(toolbar);
        }
        // Runs the nested binding's pending work in this same pass, after it has received the
        // toolbar.
        executeBindingsOn(toolbarBinding);
    }
}
