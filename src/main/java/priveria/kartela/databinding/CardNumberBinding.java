/*
 * Binds a UserCard and a BackToolbar onto a card-number form. The owner's name goes into an edit
 * field, and the toolbar value is handed to an included toolbar binding. Setters flip bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, writes only
 * the views whose bits are set, and then rebinds the included toolbar. The included binding gets
 * the same lifecycle owner and is invalidated and checked for pending work together with this one.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import priveria.kartela.R;
import priveria.kartela.architecture.models.UserCard;
import priveria.kartela.architecture.models.toolbar.BackToolbar;

public class CardNumberBinding extends ProfileFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 included toolbar changed, 0x2 toolbar variable, 0x4 user variable, 0x8 full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    static {
        // Twelve slots. The inner layout in slot 1 contains the back_toolbar include, whose
        // binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"back_toolbar"}, new int[]{3}, new int[]{R.layout.back_toolbar});
        // Id-only views map to slots 4 to 11. This includes the number field in slot 10, which no
        // expression here writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.pronari, 5);
        sViewsWithIds.put(R.id.nameLabel, 6);
        sViewsWithIds.put(R.id.cons, 7);
        sViewsWithIds.put(R.id.numriKarteles, 8);
        sViewsWithIds.put(R.id.codeLabel, 9);
        sViewsWithIds.put(R.id.numri, 10);
        sViewsWithIds.put(R.id.ruaj, 11);
    }

    public CardNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CardNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches observed field 0 in onFieldChange. Slot 2 becomes nameField
        // and slot 3 becomes toolbarBinding.
        super(bindingComponent, root, 1
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[4]
                , (EditText) bindings[2]
                , (TextView) bindings[6]
                , (EditText) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (Button) bindings[11]
                , (ToolbarBinding) bindings[3]
        );
        this.mboundView0 =  (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 =  (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameField.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 intersects both masks used in executeBindings (0xc and 0xa), so every bound
                // view is refreshed.
                mDirtyFlags = 0x8L;
        }
        // Without this, a full refresh would leave the included toolbar's own views stale.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 14 match the notifications the setters send. Any other id returns false.
        if (2 == variableId) {
            setToolbar((BackToolbar) variable);
        }
        else if (14 == variableId) {
            setUser((UserCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbar(@Nullable BackToolbar Toolbar) {
        // Bit 0x2 makes the next pass push this value into the included toolbar binding.
        this.mToolbar = Toolbar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable UserCard User) {
        // Bit 0x4 makes the next pass rewrite the owner name field.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes with the same owner as its parent.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 of the toolbar binding sets bit 0x1. Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock. Changes arriving mid-pass set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userOwnerName = null;
        BackToolbar toolbar = mToolbar;
        UserCard user = mUser;

        // Example: after only setUser the flags are 0x4. Then 0x4 & 0xc = 0x4 writes the name,
        // while 0x4 & 0xa = 0 skips the toolbar. A null user writes null text.
        if ((dirtyFlags & 0xcL) != 0) {
            if (user != null) {
                userOwnerName = user.getOwnerName();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.nameField, userOwnerName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbarBinding.setBackToolbar(toolbar);
        }
        // The included binding runs its own pending bindings on every pass.
        executeBindingsOn(toolbarBinding);
    }
}
