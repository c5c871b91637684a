/*
 * Binds a section header: a title string goes into a text view, and an optional grid spacing
 * decoration is applied to the inner recycler view. setHelper and setTitle each set their own
 * dirty bit and request a rebind. executeBindings snapshots and clears the flags, then updates
 * only the views whose own bit, or the full-rebind bit, is set. The constructor's invalidateAll
 * starts with only the full-rebind bit.
 */
package priveria.kartela.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import priveria.kartela.R;

public class HeadSectionBinding extends RecyclerScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 3 to 5 are looked up by id; slots 1 and 2, the title text and the inner recycler,
        // are cast by position in the constructor.
        sViewsWithIds.put(R.id.constraint_head, 3);
        sViewsWithIds.put(R.id.iv_direction, 4);
        sViewsWithIds.put(R.id.saperate_line_head, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // values: bit 0 = helper changed, bit 1 = title changed, bit 2 = full rebind
    private long mDirtyFlags = -1L;

    public HeadSectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots, 0 to 5, and slot 0 is the root layout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HeadSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.ImageView) bindings[4], (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        // initialize
        this.innerRvStoreLocation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        // root view
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setHelper(@Nullable priveria.kartela.utilities.helpers.GridSpacingItemDecoration Helper) {
        this.mHelper = Helper;
        synchronized (this) {
            // Bit 0 marks the helper; bit 1 is kept separate so that a title change alone does not
            // reapply the decoration.
            mDirtyFlags |= 0x1L;
        }
        // Property ids 7 and 9 match the ids that setVariable routes to setHelper and setTitle.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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
        priveria.kartela.utilities.helpers.GridSpacingItemDecoration helper = mHelper;
        java.lang.String title = mTitle;

        // binding to views
        // The adapter takes a non-null decoration, and AddressGroupAdapter never sets one.
        if ((dirtyFlags & 0x5L) != 0 && helper != null) {
            priveria.kartela.binding.adapters.BindingAdapters.setItemDecoration(this.innerRvStoreLocation, helper);
        }
        // Mask 0x6 is the title bit plus the full-rebind bit: after only setHelper, 0x1 & 0x6 = 0,
        // so the text is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes both masks, 0x5 and 0x6, so every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setHelper((priveria.kartela.utilities.helpers.GridSpacingItemDecoration) variable);
        } else if (9 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
