/*
 * Keeps an address row's text in step with its Address. setAddress stores the value, sets a dirty
 * bit and asks for a rebind. executeBindings later copies and clears the bits and writes the name
 * into tvAdress. The constructor maps the views and then calls invalidateAll, so the first pass
 * always runs. The dirty flags are only read or written while holding the object's lock.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import priveria.kartela.R;
import priveria.kartela.architecture.models.Address;

/**
 * Binds an Address name into an address row. Bits: 0x1 address set, 0x2 full invalidation.
 */
public class AddressItemBindingImpl extends AddressItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.saperate_line_body, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AddressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots. Slot 0 is the root and slot 1 the text view; slots 2 and 3 are
        // the views found by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (View) bindings[3], (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAdress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending address bit. No update is lost, because
            // 0x2 alone already makes executeBindings rewrite the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 is the same id setAddress notifies with. Any other id returns false and stores
        // nothing.
        if (1 == variableId) {
            setAddress((Address) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAddress(@Nullable Address address) {
        this.mAddress = address;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setAddress that arrives during this pass
            // sets its bit again and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Address address = mAddress;
        String addressName = null;
        // Mask 0x3 covers both bits. After construction the flags are 0x2, and a later setAddress
        // leaves 0x1. Either value ANDed with 0x3 is non-zero, so the text is rewritten in both
        // cases.
        if ((dirtyFlags & 0x3L) != 0) {
            if (address != null) {
                addressName = address.getName();
            }
            // A null address leaves addressName null, so the row shows no name.
            TextViewBindingAdapter.setText(this.tvAdress, addressName);
        }
    }
}
