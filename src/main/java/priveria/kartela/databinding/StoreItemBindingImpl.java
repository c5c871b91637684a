/*
 * Binds one store row. The constructor resolves fourteen view slots, passes twelve to
 * StoreItemBinding and keeps the root and the first-letter TextView itself. setStore, also
 * reachable as variable id 11, stores the Store, raises bit 0x1 and requests a rebind.
 * executeBindings then reads the store's logo URL and first letter and writes them into storeLogo
 * and firstLetterText. No local fields are observed, so changes inside an already-set Store show
 * up only after another setStore or invalidateAll.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.R;
import priveria.kartela.binding.adapters.BindingAdapters;

public class StoreItemBindingImpl extends StoreItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.firstLetterGrouped, 3);
        sViewsWithIds.put(R.id.constraint_abonime, 4);
        sViewsWithIds.put(R.id.store_name, 5);
        sViewsWithIds.put(R.id.linearLayout_newBrochuresandOffers, 6);
        sViewsWithIds.put(R.id.nr_brochures, 7);
        sViewsWithIds.put(R.id.tv_comma, 8);
        sViewsWithIds.put(R.id.nr_offers, 9);
        sViewsWithIds.put(R.id.goto_constraint, 10);
        sViewsWithIds.put(R.id.subscribed_right_arrow, 11);
        sViewsWithIds.put(R.id.subscribe_to_store, 12);
        sViewsWithIds.put(R.id.subscribeStoreIndicator, 13);
    }
    /**
     * Bit 0x1 means a store was set and 0x2 a full invalidation. It starts with every bit set
     * until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView firstLetterText;
    public StoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (com.wang.avi.AVLoadingIndicatorView) bindings[13]
                , (android.widget.Button) bindings[12]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[8]
                );
        // Clears the tags that marked the logo, root and first-letter views for mapBindings.
        this.storeLogo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLetterText = (android.widget.TextView) bindings[1];
        this.firstLetterText.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass finds every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 11 is the only accepted variable. Any other id returns false and changes nothing.
        if (11 == variableId) {
            setStore((priveria.kartela.architecture.models.Store) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStore(@Nullable priveria.kartela.architecture.models.Store Store) {
        // The Store is stored before the flag is raised. The rebind request then makes the next
        // executeBindings read it.
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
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
            // Copy-and-clear under the lock keeps a setStore made during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String firstLetterGetFirstLetterOfName = null;
        priveria.kartela.architecture.models.Store store = mStore;
        java.lang.String storeLogo_url = null;

        // The mask 0x3 matches both setStore (0x1) and invalidateAll (0x2). With a null store,
        // both locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (store != null) {
                    // read store.firstLetterOfName
                    firstLetterGetFirstLetterOfName = store.getFirstLetterOfName();
                    // read store.logo_url
                    storeLogo_url = store.getLogo_url();
                }
        }
        // Uses the same mask as the read, so values are written in exactly the passes that read
        // them. For example, setStore(s) gives flags 0x1, and 0x1 & 0x3 is nonzero, so both views
        // are updated, with nulls if the store is null rather than being skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImageUrl(this.storeLogo, storeLogo_url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLetterText, firstLetterGetFirstLetterOfName);
        }
    }
}
