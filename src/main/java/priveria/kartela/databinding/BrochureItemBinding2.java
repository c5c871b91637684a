/*
 * Binds one brochure to a list-item view: the brochure's image URL is loaded into the rounded
 * image and its title is set on a text view. setBrochure or setVariable stores the model, sets a
 * dirty bit and requests a rebind. executeBindings later reads and clears the bits under the
 * object's lock and pushes the values to the views. invalidateAll, called from the constructor,
 * forces the first full bind.
 */
package priveria.kartela.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import priveria.kartela.R;

public class BrochureItemBinding2 extends BrochureBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 3 and 4 are looked up by id, but the constructor casts slots 0 to 4 by
        // position, so the slot numbers here and there must stay in step.
        sViewsWithIds.put(R.id.iv_new_icon, 3);
        sViewsWithIds.put(R.id.daysUntilEnd, 4);
    }

    // values: bit 0 = brochure changed, bit 1 = full rebind
    private long mDirtyFlags = -1L;

    public BrochureItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 5 view slots, indexed 0 to 4, which the private
        // constructor casts by position.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BrochureItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable field is watched, matching onFieldChange, which
        // returns false for every call.
        super(bindingComponent, root, 0
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1], (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        // initialize
        this.cardView3.setTag(null);
        // mapBindings has already located these views, so their tags are cleared.
        this.ivNewIcon.setTag(null);
        this.textView20.setTag(null);
        // root view
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2, so the first executeBindings binds everything.
        invalidateAll();
    }


    @Override
    public void setBrochure(@Nullable priveria.kartela.architecture.models.Brochure Brochure) {
        this.mBrochure = Brochure;
        synchronized (this) {
            // The flags are set under the lock because executeBindings reads and clears them under
            // the same lock, and OR keeps any full-rebind bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of bindable property id 3, the same id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen in one locked step, so a setter that runs during
            // binding sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // get variable
        priveria.kartela.architecture.models.Brochure brochure = mBrochure;
        java.lang.String brochureTitle = null;
        java.lang.String brochureImageUrl = null;

        // binding to values
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null brochure both values stay null, and the views below still receive null.
            if (brochure != null) {
                // read brochure.title
                brochureTitle = brochure.getTitle();
                // read brochure.brochureImage
                brochureImageUrl = brochure.getBrochureImage();
            }
        }

        // binding to views
        if ((dirtyFlags & 0x3L) != 0) {
            // One mask guards both writes, so the image and the title are always refreshed
            // together.
            priveria.kartela.binding.adapters.BindingAdapters.loadImageUrl(this.cardView3, brochureImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView20, brochureTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 1 alone already drives every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding untouched.
        if (3 == variableId) {
            setBrochure((priveria.kartela.architecture.models.Brochure) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
