/*
 * Shows a Store's name and logo on a store-subscription item layout. setStore keeps the value,
 * sets dirty bit 0x1 and requests a rebind. executeBindings snapshots and clears the bits, and if
 * the store or a full invalidation is pending, it loads the logo URL into offerImage and writes
 * the name into tvStoreName. The layout has no includes and no observed fields, so setStore and
 * invalidateAll are the only paths that change the views.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

import priveria.kartela.R;
import priveria.kartela.architecture.models.Store;
import priveria.kartela.binding.adapters.BindingAdapters;

public class StoreSubscriptionBinding extends OfferItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 store changed, 0x2 full invalidation. Starting at -1, everything is pending until
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slots 3 to 11 hold id-only views, such as the counters, the arrow and the subscribe
        // button. None of them is written by this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_abonime, 3);
        sViewsWithIds.put(R.id.linearLayout_newBrochuresandOffers, 4);
        sViewsWithIds.put(R.id.nr_brochures, 5);
        sViewsWithIds.put(R.id.tv_comma, 6);
        sViewsWithIds.put(R.id.nr_offers, 7);
        sViewsWithIds.put(R.id.goto_constraint, 8);
        sViewsWithIds.put(R.id.abonimet_right_arrow, 9);
        sViewsWithIds.put(R.id.subscribe_to_store, 10);
        sViewsWithIds.put(R.id.subscribeStoreIndicator, 11);
    }

    public StoreSubscriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private StoreSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0. Slot 1 becomes offerImage and slot 2 becomes tvStoreName, the
        // two views bound below. Slot 0 is kept privately as mboundView0.
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[8]
                , (RoundedImageView) bindings[1]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (AVLoadingIndicatorView) bindings[11]
                , (Button) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
        );
        this.offerImage.setTag(null);
        this.mboundView0 =  (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStoreName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 is nonzero, so a full invalidation rebinds both views.
                mDirtyFlags = 0x2L;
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
        // Only id 11 is accepted, matching the notification in setStore. Other ids return false.
        if (11 == variableId) {
            setStore((Store) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable Store Store) {
        // Stored in an inherited field. Bit 0x1 makes the next pass redraw the name and logo.
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String storeName = null;
        Store store = mStore;
        String storeLogo_url = null;

        // 0x3 covers store (0x1) and full invalidation (0x2). A null store passes null to both
        // adapters.
        if ((dirtyFlags & 0x3L) != 0) {
            if (store != null) {
                storeName = store.getName();
                storeLogo_url = store.getLogo_url();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImageUrl(this.offerImage, storeLogo_url);
            TextViewBindingAdapter.setText(this.tvStoreName, storeName);
        }
    }
}
