// Stand-in: hand-written data-binding implementation for res/layout/broshures_fragment.xml (no data-binding compiler in this build).
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import priveria.kartela.R;
import priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar;

/**
 * Written like the data-binding compiler's output for broshures_fragment.xml: the drawer toolbar
 * variable goes into the included toolbar_drawer_activity. Bits: 0x1 include changed,
 * 0x2 drawerToolbar, 0x4 full rebind.
 */
public class DrawerActivityBindingImpl extends MainDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1, the inner ConstraintLayout, holds one include, toolbar_drawer_activity, whose
        // binding lands in slot 2.
        sIncludes.setIncludes(1, new String[]{"toolbar_drawer_activity"}, new int[]{2},
                new int[]{R.layout.toolbar_drawer_activity});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 3);
        sViewsWithIds.put(R.id.nested_scroll_view, 4);
        sViewsWithIds.put(R.id.screenPager, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    private long mDirtyFlags = -1L;

    public DrawerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots. Slot 0 is the root FrameLayout, slot 1 the inner
        // ConstraintLayout, slot 2 the toolbar include, and slots 3 to 6 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DrawerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed field. That field is the included toolbar
        // binding at index 0, which is why onFieldChange checks localFieldId 0.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[1], (NestedScrollView) bindings[4],
                (RecyclerView) bindings[6], (ViewPager) bindings[5], (SwipeRefreshLayout) bindings[3],
                (DrawerToolbarBinding) bindings[2]);
        // Makes this binding the include's container, so the include's pending work is run from
        // this binding's passes.
        setContainedBinding(this.drawerToolbarBinding);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are set, not OR-ed. 0x4 alone makes executeBindings push the drawer
            // toolbar again, so any earlier bits are not needed.
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so a full rebind here also redraws the toolbar's own
        // views.
        drawerToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
        return drawerToolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 8 is accepted, the same id setDrawerToolbar notifies with. Other ids return
        // false without storing anything.
        if (8 == variableId) {
            setDrawerToolbar((DrawerNavigationToolBar) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDrawerToolbar(@Nullable DrawerNavigationToolBar drawerToolbar) {
        // The value is not handed to the include here. That only happens during executeBindings.
        this.mDrawerToolbar = drawerToolbar;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so both bindings observe under one lifecycle.
        drawerToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 with id 0 means the whole include changed. Returning true asks for a rebind. The
        // 0x1 bit it sets is not in the 0x6 mask, so that pass only runs executeBindingsOn for the
        // include.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrawerNavigationToolBar drawerToolbar = mDrawerToolbar;
        // Mask 0x6 is the drawerToolbar bit plus the full-rebind bit. After construction the flags
        // are 0x4, and 0x4 & 0x6 is non-zero, so the include receives the toolbar even while it is
        // still null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.drawerToolbarBinding.setDrawerToolbar(drawerToolbar);
        }
        // This runs on every pass, so the include's own pending bindings execute in the same pass,
        // after it has received the toolbar.
        executeBindingsOn(drawerToolbarBinding);
    }
}
