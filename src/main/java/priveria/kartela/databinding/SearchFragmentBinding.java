/*
 * Keeps a search screen's tab layout and view pager in step: on a full rebind, executeBindings
 * hands each one to an app adapter together with the other. The constructor calls invalidateAll,
 * so this wiring happens on the first pass and again after any later invalidateAll. The toolbar
 * and search-history variables are accepted by setVariable, but their setters keep nothing, so
 * they never change what is bound.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.R;

public class SearchFragmentBinding extends TabbedFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 3 to 5 of six. Slot 0 is the root layout, slot 1 the tab
        // layout and slot 2 the pager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are registered, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the only bit executeBindings tests, and invalidateAll is the only
                // method here that sets it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 12 are routed to the setters below; any other id returns false.
        if (2 == variableId) {
            setToolbar((priveria.kartela.architecture.models.toolbar.BackToolbar) variable);
        }
        else if (12 == variableId) {
            setSearchHistory((java.util.ArrayList<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbar(@Nullable priveria.kartela.architecture.models.toolbar.BackToolbar Toolbar) {
        //not used, ignore
    }
    public void setSearchHistory(@Nullable java.util.ArrayList<java.lang.String> SearchHistory) {
        //not used, ignore
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // For example, right after construction the flags are 0x4, and 0x4 & 0x4 = 4, so both
        // adapters run. Once the flags are cleared, later passes do nothing until invalidateAll is
        // called.
        if ((dirtyFlags & 0x4L) != 0) {
            priveria.kartela.binding.adapters.BindingAdapters.onTabSelected(this.tabLayout, this.viewPager);
            priveria.kartela.binding.adapters.BindingAdapters.onPageChangeListener(this.viewPager, this.tabLayout);
        }
    }
    // bit 2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
