/*
 * Binds a Card to a list item: its front image URL is loaded into the image view, its name is
 * shown in upper case, and its first letter fills a separate text view. setCard or setVariable
 * stores the card, sets bit 0 and requests a rebind. executeBindings then snapshots and clears the
 * flags under the lock and writes all three views when any bit in 0x3 is set. The constructor's
 * invalidateAll sets the full-rebind bit, so the first pass fills the views.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import priveria.kartela.R;
import priveria.kartela.architecture.models.Card;

public class CardItemBinding extends CardBaseBinding {


    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 4 is found by id and passed to the base as firstLetterGrouped.
        sViewsWithIds.put(R.id.firstLetterGrouped, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // values: bit 0 = card changed, bit 1 = full rebind
    private long mDirtyFlags = -1L;

    public CardItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: slot 0 is the root layout, slots 1 to 3 are the views cast by
        // position in the constructor, and slot 4 is the layout mapped by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so nothing is observed and onFieldChange returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
        );
        // initialize
        this.cardImageView.setTag(null);
        // mapBindings has already located these views, so their tags are cleared.
        this.nameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // root view
        setRootTag(root);
        // Overwrites the initial -1 with only the full-rebind bit before the first pass.
        invalidateAll();
    }


    @Override
    public void setCard(@Nullable Card Card) {
        this.mCard = Card;
        synchronized (this) {
            // Locked to match the snapshot-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Property id 4 is also the id that setVariable accepts for the card.
        notifyPropertyChanged(4);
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
        Card card = mCard;
        java.lang.String cardImageUrl = null;
        java.lang.String cardName = null;
        java.lang.String cardFirstLetter = null;

        // binding to values
        if ((dirtyFlags & 0x3L) != 0) {
            // A null card leaves all three values null, and the views are still written with null.
            if (card != null) {
                // read card.firstLetterOfName
                cardFirstLetter = card.getFirstLetterOfName();
                // read card.frontImage
                java.lang.String cardImage = card.getFrontImage();
                // read card.name
                cardName = card.getName();
                cardImageUrl = cardImage;
            }
            // read card.name.toUpperCase()
            cardName = (cardName != null) ? cardName.toUpperCase() : null;
        }

        // binding to views
        if ((dirtyFlags & 0x3L) != 0) {
            // One mask guards all three writes, so setting the same card again still rewrites
            // every view. A name of "anna" is shown as "ANNA", and toUpperCase uses the default
            // locale.
            priveria.kartela.binding.adapters.BindingAdapters.loadImageUrl(this.cardImageView, cardImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, cardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cardFirstLetter);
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
            // Assigned rather than ORed, because bit 1 alone makes every view refresh.
            mDirtyFlags = 0x2L;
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
        // Any other id returns false and leaves the card unchanged.
        if (4 == variableId) {
            setCard((Card) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
