/*
 * Binds the back-toolbar layout to a BackToolbar model. setBackToolbar stores the model and marks
 * it dirty, and executeBindings, which the data binding framework runs later, copies the model's
 * title, left-button text and five visibility flags onto the views. A 64-bit dirty mask carries
 * work from the setters to executeBindings and is guarded by synchronizing on this. Bit 1 means a
 * new model was set and bit 4 means everything must be rebound. The views are fields of
 * ToolbarBinding, filled from the array that mapBindings returns.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import priveria.kartela.R;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.binding.adapters.BindingAdapters;

public class BackToolbarBinding extends ToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 4 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public BackToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one slot per view, 10 in all. Slots 8 and 9 are found through the
        // ids in sViewsWithIds and the rest through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BackToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot the layout assigns. For example, slot 2 becomes
        // titleLabel, slot 8 becomes backButton and slot 9 becomes searchButton.
        super(bindingComponent, root, 0, (ImageView)bindings[8], (ConstraintLayout)bindings[1], (ImageView)bindings[4], (ImageView)bindings[7], (Button)bindings[3], (ImageButton)bindings[9], (ImageView)bindings[5], (ImageView)bindings[6], (TextView)bindings[2]);
        this.toolbarLayout.setTag((Object)null);
        this.favoriteButton.setTag((Object)null);
        this.infoButton.setTag((Object)null);
        this.mboundView1 = (ConstraintLayout)bindings[0];
        this.mboundView1.setTag((Object)null);
        this.leftButton.setTag((Object)null);
        this.shareButton.setTag((Object)null);
        this.storeDetailsButton.setTag((Object)null);
        this.titleLabel.setTag((Object)null);
        // Ties this binding to the root view so the framework can find it again from that view.
        this.setRootTag(root);
        // Schedules the first full bind, so the views are filled even if no model is ever set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone is enough for a full pass. executeBindings masks with 5 for the
            // model-driven views and with 4 for the back click, so a mask of 4 hits both.
            this.mDirtyFlags = 4L;
        }

        // Only schedules the work; executeBindings runs later, not inside this call.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 6 and 17 are accepted. Any other id returns false, telling the caller that this
        // binding has no such variable.
        if (6 == variableId) {
            this.setBackToolbar((BackToolbar)variable);
        } else {
            if (17 != variableId) {
                return false;
            }

            this.setSearchView((View)variable);
        }

        return variableSet;
    }

    @Override
    public void setBackToolbar(@Nullable BackToolbar backToolbar) {
        // The field is written before bit 1 is set, so the next executeBindings that sees the bit
        // reads this model.
        this.mBackToolbar = backToolbar;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Reports id 6, the same id setVariable routes to this setter.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setSearchView(@Nullable View view) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the super constructor is 0, so no observed field can
        // report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is read and cleared under the lock. A setter that runs during the pass
            // therefore leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BackToolbar backToolbar2 = this.mBackToolbar;
        boolean backToolbarButtonOneVisible = false;
        // Non-zero when bit 1 (new model) or bit 4 (full rebind) is set. For example, after
        // invalidateAll the mask is 4, and 5 & 4 = 4, so the model is read.
        long toolbarDirty = 5L & dirtyFlags;
        String  backToolbarTitle;
        String  backToolbarButtonLeftText;
        boolean backToolbarStoreDetails;
        boolean backToolbarButtonTwoVisible;
        boolean backToolbarButtonInfo;
        boolean backToolbarLeftButton;
        if (toolbarDirty != 0L) {
            Boolean storeDetails;
            Boolean buttonTwoVisibility;
            Boolean buttonOneVisibility;
            Boolean buttonInfo;
            Boolean leftButtonVisible;
            // With no model, every property falls back to null. The unboxing below turns these
            // into false flags, and the text stays null.
            if (backToolbar2 != null) {
                storeDetails = backToolbar2.getButtonStoreDetails();
                backToolbarTitle = backToolbar2.getTitle();
                buttonTwoVisibility = backToolbar2.getButtonTwoVisibility();
                buttonOneVisibility = backToolbar2.getButtonOneVisibility();
                buttonInfo = backToolbar2.getButtonInfo();
                backToolbarButtonLeftText = backToolbar2.getLeftButtonText();
                leftButtonVisible = backToolbar2.isLeftButton();
            } else {
                storeDetails = null;
                backToolbarTitle = null;
                buttonTwoVisibility = null;
                buttonOneVisibility = null;
                buttonInfo = null;
                backToolbarButtonLeftText = null;
                leftButtonVisible = null;
            }
            // safeUnbox maps a null Boolean to false, so a flag the model leaves unset reaches
            // setVisibleGone as false.
            backToolbarStoreDetails = ViewDataBinding.safeUnbox(storeDetails);
            backToolbarButtonTwoVisible = ViewDataBinding.safeUnbox(buttonTwoVisibility);
            backToolbarButtonOneVisible = ViewDataBinding.safeUnbox(buttonOneVisibility);
            backToolbarButtonInfo = ViewDataBinding.safeUnbox(buttonInfo);
            backToolbarLeftButton = ViewDataBinding.safeUnbox(leftButtonVisible);
        } else {
            // These defaults never reach the views, because the block that writes them runs only
            // when toolbarDirty is non-zero.
            backToolbarTitle = null;
            backToolbarButtonLeftText = null;
            backToolbarLeftButton = false;
            backToolbarButtonTwoVisible = false;
            backToolbarStoreDetails = false;
            backToolbarButtonInfo = false;
        }

        // The back click is attached only on a full rebind (bit 4), not every time the model
        // changes.
        if ((dirtyFlags & 4L) != 0L) {
            BindingAdapters.setOnBackClick(this.toolbarLayout, true);
        }

        // Uses the same condition as the read above, so views are written only with values just
        // taken from the model.
        if (toolbarDirty != 0L) {
            BindingAdapters.setVisibleGone(this.favoriteButton, backToolbarButtonOneVisible);
            BindingAdapters.setVisibleGone(this.infoButton, backToolbarButtonInfo);
            BindingAdapters.setVisibleGone(this.leftButton, backToolbarLeftButton);
            // The left button's label comes from the model, and visibility and text are set
            // independently.
            TextViewBindingAdapter.setText(this.leftButton, backToolbarButtonLeftText);
            BindingAdapters.setVisibleGone(this.shareButton, backToolbarButtonTwoVisible);
            BindingAdapters.setVisibleGone(this.storeDetailsButton, backToolbarStoreDetails);
            TextViewBindingAdapter.setText(this.titleLabel, backToolbarTitle);
        }

    }

    static {
        sIncludes = null;
        // Only these two views are located by id rather than by tag. The numbers are their slots
        // in the mapBindings array and must agree with the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 8);
        sViewsWithIds.put(R.id.search_button, 9);
    }
}
