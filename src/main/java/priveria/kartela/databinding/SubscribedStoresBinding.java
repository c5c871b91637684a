/*
 * Binds the subscribed-stores screen, whose only variable is a BackToolbar passed down to the
 * included toolbar binding, includeToolbar. setToolbar stores the model in mToolbar and sets bit
 * 2. executeBindings hands the model to includeToolbar.setBackToolbar when bit 2 or bit 4 is set,
 * then runs the toolbar's own pass. Bit 1 records a change reported by includeToolbar through
 * onFieldChange, and bit 4 is a full rebind. Invalidation, pending checks and the lifecycle owner
 * are all forwarded to includeToolbar as well.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import priveria.kartela.R;
import priveria.kartela.architecture.models.toolbar.BackToolbar;

public class SubscribedStoresBinding extends ToolbarListBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    private long mDirtyFlags = -1L;

    public SubscribedStoresBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 and 1 are the containers, 2 is the included toolbar binding, and 3 to 8
        // are found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SubscribedStoresBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: field 0 is the included toolbar, includeToolbar.
        super(bindingComponent, root, 1, (ToolbarBinding)bindings[2], (NestedScrollView)bindings[4], (TextView)bindings[6], (RecyclerView)bindings[5], (SwipeRefreshLayout)bindings[3], (RecyclerView)bindings[8], (TextView)bindings[7]);
        // Makes includeToolbar a child of this binding, so its rebind requests go through this
        // one.
        this.setContainedBinding(this.includeToolbar);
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
            // Bit 4 makes the next pass resend mToolbar, since 4 & 6 = 4.
            this.mDirtyFlags = 4L;
        }

        // Invalidating the child as well makes its views refresh fully in the same pass.
        this.includeToolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included toolbar counts as pending for this screen.
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so includeToolbar works under the same lifecycle owner as this screen.
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is also the id setToolbar reports through notifyPropertyChanged. Any other id returns
        // false.
        if (2 == variableId) {
            this.setToolbar((BackToolbar)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setToolbar(@Nullable BackToolbar toolbar) {
        // The model is only stored here; the toolbar views change when executeBindings passes it
        // on.
        this.mToolbar = toolbar;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onToolbarBindingChanged((ToolbarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onToolbarBindingChanged(ToolbarBinding toolbarBinding, int fieldId) {
        switch(fieldId) {
            // Sets bit 1 only. Since 1 & 6 = 0, this does not resend the model, but
            // executeBindings still runs includeToolbar's pass.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BackToolbar backToolbar2 = this.mToolbar;
        // Mask 6 covers bits 2 and 4. For example, after setToolbar the mask is 2, so the model,
        // even a null one, is passed down.
        if ((dirtyFlags & 6L) != 0L) {
            // Must come before executeBindingsOn below, so the toolbar's pass sees this model.
            this.includeToolbar.setBackToolbar(backToolbar2);
        }

        // Runs the toolbar's pending bindings now, within this pass.
        ViewDataBinding.executeBindingsOn(this.includeToolbar);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1, the ConstraintLayout, contains back_toolbar, and its binding is placed in slot
        // 2.
        sIncludes.setIncludes(1, new String[]{"back_toolbar"}, new int[]{2}, new int[]{R.layout.back_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subscribed_stores_swipe_refresh, 3);
        sViewsWithIds.put(R.id.nested_scroll_view, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.no_subscribed_store, 6);
        sViewsWithIds.put(R.id.tv_suggested_stores, 7);
        sViewsWithIds.put(R.id.suggested_stores_recyclerView, 8);
    }
}
