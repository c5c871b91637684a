/*
 * Shows a Brochure on a detail layout: its title and description, its store's name and logo, and a
 * visibility flag for the store section. setBrochure stores the value, sets a dirty bit and
 * requests a rebind. executeBindings snapshots and clears the bits, reads every displayed value
 * from the brochure and its store with null checks, and applies them through text, image and
 * visibility adapters. There are no included layouts and no observed fields, so only setBrochure
 * and invalidateAll lead to updates.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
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

import priveria.kartela.R;
import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.Store;
import priveria.kartela.binding.adapters.BindingAdapters;

public class BrochureDetailBinding extends BrochureDetailBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 brochure changed, 0x2 full invalidation. Starting at -1, every bit is pending
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RoundedImageView mboundView1;
    @NonNull
    private final TextView titleLabel;

    static {
        sIncludes = null;
        // Id-only views fill slots 7 to 29. Slots 0 to 6 hold the tagged views that the
        // constructor locates without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.locations_recyclerView, 7);
        sViewsWithIds.put(R.id.offers_recyclerView, 8);
        sViewsWithIds.put(R.id.brochures_recyclerView, 9);
        sViewsWithIds.put(R.id.constraint_with_an_imageview_inside, 10);
        sViewsWithIds.put(R.id.linear_details_of_shop, 11);
        sViewsWithIds.put(R.id.btn_informata, 12);
        sViewsWithIds.put(R.id.btn_lokacioni, 13);
        sViewsWithIds.put(R.id.btn_oferta, 14);
        sViewsWithIds.put(R.id.btn_fletushka, 15);
        sViewsWithIds.put(R.id.constrant_info, 16);
        sViewsWithIds.put(R.id.constraint_validiteti, 17);
        sViewsWithIds.put(R.id.title_validiteti, 18);
        sViewsWithIds.put(R.id.iv_validiteti, 19);
        sViewsWithIds.put(R.id.tv_validiteti, 20);
        sViewsWithIds.put(R.id.saperate_line, 21);
        sViewsWithIds.put(R.id.title_info, 22);
        sViewsWithIds.put(R.id.iv_info, 23);
        sViewsWithIds.put(R.id.constraint_tjera, 24);
        sViewsWithIds.put(R.id.title_tjera, 25);
        sViewsWithIds.put(R.id.buttons_for_services, 26);
        sViewsWithIds.put(R.id.btn_call, 27);
        sViewsWithIds.put(R.id.btn_facebook, 28);
        sViewsWithIds.put(R.id.btn_instragram, 29);
    }

    public BrochureDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots, numbered 0 to 29 as in the tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private BrochureDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0. Slot 4 becomes headerLayout, slot 5 storeLayout, slot 0
        // detailsLayout, slot 2 storeNameLabel and slot 6 descriptionLabel. Their order must
        // follow the base constructor's parameter list.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (View) bindings[9]
                , (ImageButton) bindings[27]
                , (ImageButton) bindings[28]
                , (TextView) bindings[15]
                , (TextView) bindings[12]
                , (ImageButton) bindings[29]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (LinearLayout) bindings[26]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[24]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[23]
                , (ImageView) bindings[19]
                , (LinearLayout) bindings[11]
                , (View) bindings[7]
                , (View) bindings[8]
                , (View) bindings[21]
                , (TextView) bindings[2]
                , (TextView) bindings[22]
                , (TextView) bindings[25]
                , (TextView) bindings[18]
                , (TextView) bindings[6]
                , (TextView) bindings[20]
        );
        this.headerLayout.setTag(null);
        this.storeLayout.setTag(null);
        this.detailsLayout.setTag(null);
        // The logo image and the title label are bound in executeBindings but kept private here
        // instead of in the base class.
        this.mboundView1 =  (RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleLabel = (TextView) bindings[3];
        this.titleLabel.setTag(null);
        this.storeNameLabel.setTag(null);
        this.descriptionLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 is nonzero, so a full invalidation rewrites every bound view.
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
        // Only id 3 is accepted, the same id setBrochure notifies.
        if (3 == variableId) {
            setBrochure((Brochure) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The base class declares no setter for mBrochure. Callers need this concrete type, or
     * setVariable with id 3.
     */
    public void setBrochure(@Nullable Brochure Brochure) {
        this.mBrochure = Brochure;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String brochureDescription = null;
        String storeLogo_url = null;
        String brochureTitle = null;
        boolean storeLayoutVisibleGone = false;
        Store brochureStore = null;
        Brochure brochure = mBrochure;
        String storeName = null;

        // 0x3 covers brochure (0x1) and full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                if (brochure != null) {
                    // read brochure.description
                    brochureDescription = brochure.getDescription();
                    // read brochure.title
                    brochureTitle = brochure.getTitle();
                    // read brochure.store
                    brochureStore = brochure.getStore();
                    // read brochure.checkForInfo()
                    storeLayoutVisibleGone = brochure.checkForInfo();
                }

                // A null brochure leaves brochureStore null, so the store name and logo URL stay
                // null too.
                if (brochureStore != null) {
                    // read brochure.store.name
                    storeName = brochureStore.getName();
                    // read brochure.store.logo_url
                    storeLogo_url = brochureStore.getLogo_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null brochure, storeLayoutVisibleGone keeps its default of false when handed
            // to setVisibleGone. All five views are rewritten together whenever either bit is set.
            BindingAdapters.setVisibleGone(this.storeLayout, storeLayoutVisibleGone);
            BindingAdapters.loadImageUrl(this.mboundView1, storeLogo_url);
            TextViewBindingAdapter.setText(this.titleLabel, brochureTitle);
            TextViewBindingAdapter.setText(this.storeNameLabel, storeName);
            TextViewBindingAdapter.setText(this.descriptionLabel, brochureDescription);
        }
    }
}
