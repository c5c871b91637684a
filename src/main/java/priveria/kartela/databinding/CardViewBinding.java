/*
 * Binds a user card to the card detail layout: the front image, owner name, points, card id, a
 * pike word label that can be hidden, an included back toolbar and a show-barcode button. Setters
 * record values and dirty bits. executeBindings clears the bits, pushes only the affected values
 * to the views and then runs the toolbar include's pass. A click on the barcode button goes
 * through ViewClickListener into onItemClick, which sends SHOW_BARCODE to whichever actions view
 * model is set at that moment.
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

import com.makeramen.roundedimageview.RoundedImageView;

import priveria.kartela.R;
import priveria.kartela.architecture.models.Card;
import priveria.kartela.architecture.models.UserCard;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.binding.adapters.BindingAdapters;
import priveria.kartela.architecture.viewmodels.CardDetailViewModel;
import priveria.kartela.view.click.ViewClickListener;

public class CardViewBinding extends CardDetailBinding implements ViewClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray idViews;
    /**
     * Bits: 0x1 means the included toolbar changed, 0x2 userCard, 0x4 backToolbar, 0x8 actions and
     * 0x10 a full rebind. All access happens inside synchronized (this).
     */
    private long dirtyFlags;
    /**
     * Created once in the constructor. It is attached to the barcode button only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener showBarcodeListener;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout rootFrame;

    static {
        // The array has 18 slots. Slots 0 to 7 hold tagged views, slot 8 holds the back_toolbar
        // include placed inside the view in slot 1, and slots 9 to 17 come from the id map below.
        includes = new IncludedLayouts(18);
        includes.setIncludes(1, new String[]{"back_toolbar",}, new int[]{8}, new int[]{R.layout.back_toolbar});

        idViews = new SparseIntArray();
        idViews.put(R.id.cardView2, 9);
        idViews.put(R.id.constraintLayout2, 10);
        idViews.put(R.id.view3, 11);
        idViews.put(R.id.constraintLayout, 12);
        idViews.put(R.id.constraintEditOrDelete, 13);
        idViews.put(R.id.btn_edit_card, 14);
        idViews.put(R.id.btn_delete_card, 15);
        idViews.put(R.id.constraint_problems_with_scanning, 16);
        idViews.put(R.id.barcode_icon, 17);
    }

    public CardViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, idViews));
    }

    private CardViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor. For example, slot 3 is passed as
        // showBarcodeButton and ends up in barcodeImageView, while slot 17, barcode_icon, fills
        // the barcodeIcon parameter.
        super(bindingComponent, root, 1, (ImageView) bindings[17], (ImageView) bindings[3], (ImageView) bindings[14], (ImageView) bindings[15], (RoundedImageView) bindings[2], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[16], (ToolbarBinding) bindings[8], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[4], (View) bindings[11]);
        dirtyFlags = -1;
        barcodeImageView.setTag(null);
        cardImage.setTag(null);
        this.setContainedBinding(backToolbarBinding);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        ownerNameText.setTag(null);
        pikeWordText.setTag(null);
        allPointsText.setTag(null);
        userCardIdText.setTag(null);
        setRootTag(root);
        // The 1 comes back to onItemClick as the position argument. It is not checked there, so
        // every click from this listener sends SHOW_BARCODE.
        showBarcodeListener = new ViewClickListener(this, 1);
        // Replaces the -1 start value with 0x10, so the first pass sets every view and attaches
        // the click listener.
        invalidateAll();
    }

    /**
     * Only field id 0 of the included toolbar sets 0x1 and returns true to request a rebind. Other
     * ids return false.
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
    public final void onItemClick(int position, View view) {
        // mActions is read at click time, so a view model set after binding is still used. If none
        // is set, the click does nothing.
        CardDetailViewModel actions2 = mActions;
        boolean hasActions = actions2 != null;
        if (hasActions) {
            actions2.sendAction(CardDetailViewModel.CardDetailAction.SHOW_BARCODE);
        }
    }

    @Override
    public void setBackToolbar(@Nullable BackToolbar backToolbar) {
        this.mBackToolbar = backToolbar;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setUserCard(@Nullable UserCard userCard) {
        this.mUserCard = userCard;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setActions(@Nullable CardDetailViewModel vm) {
        this.mActions = vm;
        synchronized (this) {
            // Bit 0x8 is in none of the masks used by executeBindings. The view model is needed
            // only when a click arrives, so setting it updates no view.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long authority;
        synchronized (this) {
            authority = dirtyFlags;
            // Taking and clearing the bits under the lock lets a setter that runs during the pass
            // queue its change for the next pass.
            dirtyFlags = 0;
        }
        boolean pikeWordVisible = false;
        UserCard user_card = mUserCard;
        BackToolbar toolbar2 = mBackToolbar;
        String frontImage = null;
        // 0x12 is userCard or a full rebind. Example: setUserCard alone gives 0x2. The 0x12 mask
        // is then nonzero, so the five card views refresh, while the 0x14 and 0x10 masks are zero
        // and the toolbar and listener are left alone.
        long dirtyFlags1 = authority & 0x12L;
        String all_points;
        String owner_name;
        String user_card_id;
        if (dirtyFlags1 != 0) {
            Card card;
            // With a null userCard, all texts and the image URL stay null and the pike word stays
            // hidden (false). The adapters then apply those values.
            if (user_card != null) {
                user_card_id = user_card.getUserCardId();
                pikeWordVisible = user_card.hideOrShowPikeWord();
                all_points = user_card.getAllPoints();
                owner_name = user_card.getOwnerName();
                card = user_card.getCard();
            } else {
                user_card_id = null;
                card = null;
                all_points = null;
                owner_name = null;
            }
            // A user card with no card still shows its texts but passes a null image URL.
            if (card != null) {
                frontImage = card.getFrontImage();
            }
        } else {
            user_card_id = null;
            all_points = null;
            owner_name = null;
        }
        // 0x14 is backToolbar or a full rebind, and 0x10 is a full rebind alone.
        long dirtyFlags3 =  authority & 0x14L;
        long dirtyFlags2 =  authority & 0x10L;
        if (dirtyFlags2 != 0) { this.barcodeImageView.setOnClickListener(showBarcodeListener); }
        if (dirtyFlags1 != 0) {
            BindingAdapters.loadImageUrl(cardImage, frontImage);
            TextViewBindingAdapter.setText(ownerNameText, owner_name);
            BindingAdapters.setVisibleGone(pikeWordText, pikeWordVisible);
            TextViewBindingAdapter.setText(allPointsText, all_points);
            TextViewBindingAdapter.setText(userCardIdText, user_card_id);
        }
        if (dirtyFlags3 != 0) {
            backToolbarBinding.setBackToolbar(toolbar2);
        }

        // Runs last so the toolbar include applies the variable set just above in this same pass.
        executeBindingsOn(backToolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any own bit is set or if the included toolbar still has work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (backToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so partial bits are replaced by the single full-rebind
            // bit before the include is invalidated as well.
            dirtyFlags = 0x10L;
        }
        backToolbarBinding.invalidateAll();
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
        // Passed down so the included toolbar observes with the same owner as this binding.
        backToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int index, @Nullable Object object) {
        boolean variableSet = true;
        // Ids 14, 2 and 18 match the ids each setter passes to notifyPropertyChanged. Any other id
        // returns false.
        if (14 == index) {
            setUserCard((UserCard) object);
        } else if (2 == index) {
            setBackToolbar((BackToolbar) object);
        } else if (18 == index) {
            setActions((CardDetailViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
