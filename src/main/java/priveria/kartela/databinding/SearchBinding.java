/*
 * Pushes two bindable values, a BackToolbar and a GridSpacingItemDecoration, into the included
 * toolbar and the results list. Each setter stores its value, ORs its own bit into mDirtyFlags,
 * notifies the matching variable id and requests a rebind. executeBindings reads and clears the
 * flags under the lock and checks a separate mask per value, so each is pushed only when its own
 * bit or the invalidate-all bit 0x8 is set. Invalidation, pending-state checks and the lifecycle
 * owner are forwarded to include2, whose bindings always run at the end of a pass.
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
import priveria.kartela.binding.adapters.BindingAdapters;
import priveria.kartela.utilities.helpers.GridSpacingItemDecoration;

/**
 * Binds the search screen: the back toolbar goes into the included include2 and the item decoration
 * goes onto the results list.
 */
public class SearchBinding extends SearchListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: root frame 0, tagged views 1 to 3, the back_toolbar include at slot 5 nested
        // in slot 1, and views 4 and 6 to 9 found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1
            , new String[] {"back_toolbar"}
            , new int[] {5}
            , new int[] {R.layout.back_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_result, 4);
        sViewsWithIds.put(R.id.constraint_search, 6);
        sViewsWithIds.put(R.id.search_view, 7);
        sViewsWithIds.put(R.id.cancel, 8);
        sViewsWithIds.put(R.id.swipeRefresh, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutNoResult;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutSearch;

    public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the include2 include, observed as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (priveria.kartela.databinding.ToolbarBinding) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.SearchView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            );
        // Registers include2 as a child so its changes reach onFieldChange and its bindings run with
        // this one.
        setContainedBinding(this.include2);
        // Slots 0 to 3 have no ids in sViewsWithIds, so they were found by tag; each tag is
        // cleared once its view is stored.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.layoutNoResult = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.layoutNoResult.setTag(null);
        this.layoutSearch = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.layoutSearch.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, 0xa and 0xc, so a full invalidation pushes the toolbar
                // and the decoration, null values included.
                mDirtyFlags = 0x8L;
        }
        // include2 keeps its own dirty flags, so it is invalidated explicitly.
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending include work also counts, because executeBindings ends with
        // executeBindingsOn(include2).
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 2 match the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (10 == variableId) {
            setItemDecoration((GridSpacingItemDecoration) variable);
        }
        else if (2 == variableId) {
            setBackToolbar((BackToolbar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemDecoration(@Nullable GridSpacingItemDecoration ListViewModel) {
        // Sets bit 0x4 only, so the next pass updates the list decoration without touching the
        // toolbar.
        this.mItemDecoration = ListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setBackToolbar(@Nullable BackToolbar BackToolbar) {
        // Bit 0x2 is in 0xa but not in 0xc: flags of 0x2 give 0x2 & 0xc = 0, so the decoration is
        // left as it is.
        this.mBackToolbar = BackToolbar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is include2, the only observed field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((priveria.kartela.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(priveria.kartela.databinding.ToolbarBinding AppBar, int fieldId) {
        // Only field id 0 marks the include dirty. Its bit 0x1 is in neither mask, so it leads
        // only to executeBindingsOn(include2).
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
            // Snapshot and clear under one lock; bits a setter adds during the pass stay for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackToolbar backToolbar = mBackToolbar;
        GridSpacingItemDecoration listViewModel = mItemDecoration;
        // 0xa = backToolbar 0x2 | invalidate-all 0x8; after only setItemDecoration the flags are
        // 0x4, and 0x4 & 0xa = 0, so this is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.include2.setBackToolbar(backToolbar);
        }
        // 0xc = decoration 0x4 | invalidate-all 0x8; the adapter receives the recycler view and
        // the current value, which may be null.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setItemDecoration(this.recyclerView, listViewModel);
        }
        // Runs every pass, so include2 applies whatever it has pending, such as a toolbar pushed
        // above, in the same pass.
        executeBindingsOn(include2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include2
        flag 1 (0x2L): backToolbar
        flag 2 (0x4L): listViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
