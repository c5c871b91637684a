/*
 * Binds a user card to a layout that shows the card's barcode image, its id as the title and an
 * included back toolbar. Each setter stores its value, sets a bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, refreshes only the views the bits
 * cover, and then runs the included toolbar's own pass. Invalidation, pending checks and the
 * lifecycle owner are all passed down to that toolbar binding.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import priveria.kartela.R;
import priveria.kartela.architecture.models.Card;
import priveria.kartela.architecture.models.UserCard;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.binding.adapters.BindingAdapters;

public class CardBarcodeBinding extends UserCardToolbarBinding {

    /**
     * The back_toolbar layout is included inside the view in slot 1, and its binding lands in slot
     * 4 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Only one view, constraintLayout2, is found by id; it fills slot 5.
     */
    @Nullable
    private static final SparseIntArray idViews;
    /**
     * Bits: 0x1 means the included toolbar changed, 0x2 backToolbar, 0x4 userCard and 0x8 a full
     * rebind. Every read and write of this field happens inside synchronized (this).
     */
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout rootFrame;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1, new String[]{"back_toolbar",}, new int[]{4}, new int[]{R.layout.back_toolbar});

        idViews = new SparseIntArray();
        idViews.put(R.id.constraintLayout2, 5);
    }

    public CardBarcodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a six-slot array using the include and id
        // tables above, and the private constructor then takes the views from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, idViews));
    }

    private CardBarcodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order has to match the parent's parameters: slot 2 is the barcode image, 5 is
        // constraintLayout2, 4 is the included toolbar binding and 3 is the title text. The 1 is
        // the number of observed fields, which is the toolbar include.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (priveria.kartela.databinding.ToolbarBinding) bindings[4], (TextView) bindings[3]);
        dirtyFlags = -1L;
        // Clears the lookup tags that mapBindings used to find these views.
        backImage.setTag(null);
        this.setContainedBinding(toolbar);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with 0x8, so the first pass refreshes every view.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for the included toolbar. Only field id 0 sets bit 0x1 and
     * returns true, which asks for a rebind. Any other id returns false and changes nothing.
     */
    private boolean onIncludeChanged(ToolbarBinding i_toolbar, int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBackToolbar(@Nullable BackToolbar backToolbar) {
        this.backToolbar = backToolbar;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // This is the same id that setVariable maps back to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setUserCard(@Nullable UserCard userCard) {
        this.userCard = userCard;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long authority;
        synchronized (this) {
            // Copying and clearing the bits under the lock means that a setter called during the
            // pass sets a fresh bit, and that change is picked up by the next pass instead of
            // being lost.
            authority = dirtyFlags;
            dirtyFlags = 0;
        }
        BackToolbar toolbar2 = backToolbar;
        UserCard user_card = userCard;
        String userCardId = null;
        // 0xa is backToolbar or a full rebind, and 0xc is userCard or a full rebind. Example:
        // after only setUserCard the flags are 0x4. The 0xc mask is then nonzero and the 0xa mask
        // is zero, so the barcode and title refresh and the toolbar variable is left alone.
        long dirtyFlags1 = authority & 0xaL;
        long dirtyFlags2 =  authority & 0xcL;
        String barcodeType = null;
        if (dirtyFlags2 != 0) {
            Card card = null;
            // A null userCard, or a card that is null, leaves the id or the barcode type null.
            // Those nulls are still passed to the adapters below.
            if (user_card != null) {
                userCardId = user_card.getUserCardId();
                card = user_card.getCard();
            }
            if (card != null) {
                barcodeType = card.getBarcodeType();
            }
        }
        if (dirtyFlags2 != 0) {
            BindingAdapters.setBarcode(backImage, userCardId, barcodeType);
            TextViewBindingAdapter.setText(titleText, userCardId);
        }
        if (dirtyFlags1 != 0) {
            toolbar.setBackToolbar(toolbar2);
        }

        // Runs after the toolbar variable is set, so the include applies it in this same pass.
        // When only bit 0x1 is set, this call is the only work done.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any own bit is set or if the included toolbar still has work of
        // its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so all partial bits are replaced by the full-rebind
            // bit.
            dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int authority) {
        switch (index) {
            case 0:
                return onIncludeChanged((ToolbarBinding) object, authority);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int index, @Nullable Object object) {
        // Ids 2 and 14 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false.
        boolean variableSet = true;
        if (2 == index) {
            setBackToolbar((BackToolbar) object);
        } else if (14 == index) {
            setUserCard((UserCard) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
