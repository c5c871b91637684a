// Stand-in: hand-written data-binding implementation for res/layout/adapter_card.xml (no data-binding compiler in this build).
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.architecture.models.Card;
import priveria.kartela.architecture.models.UserCard;
import priveria.kartela.binding.adapters.BindingAdapters;

/**
 * Written like the data-binding compiler's output for adapter_card.xml: slot 1 (binding_1) shows
 * user.card.frontImage. Bits: 0x1 user, 0x2 full rebind.
 */
public class UserCardBindingImpl extends UserCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no includes and no id-mapped views, mapBindings finds both slots from the layout alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Every bit stays set until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public UserCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private UserCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        // The image's tag is cleared once mapBindings has found it.
        this.cardImageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 passes the 0x3 test in executeBindings, so the first pass calls loadImageUrl
            // with a null URL even before a user is set.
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
        // 14 is the user variable's id, and any other id returns false.
        if (14 == variableId) {
            setUser((UserCard) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUser(@Nullable UserCard user) {
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so only setUser and invalidateAll lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setUser call during the pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        UserCard user = mUser;
        String frontImage = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null user or a user with no card leaves frontImage null, and loadImageUrl still
            // receives that null instead of being skipped.
            Card card = user != null ? user.getCard() : null;
            if (card != null) {
                frontImage = card.getFrontImage();
            }
            BindingAdapters.loadImageUrl(this.cardImageView, frontImage);
        }
    }
}
