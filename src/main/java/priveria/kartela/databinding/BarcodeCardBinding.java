/*
 * Binds a UserCard and a BackToolbar onto a layout that holds one included toolbar binding. The
 * card owner's name goes into an edit field and the card id into a text view. Setters record which
 * variable changed as bits in mDirtyFlags and request a rebind. executeBindings later snapshots
 * and clears those bits and updates only the views tied to them. The included toolbar binding
 * (saveCard) gets the same lifecycle owner, is invalidated together with this one, and is rebound
 * at the end of every pass.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import priveria.kartela.architecture.models.UserCard;
import priveria.kartela.architecture.models.toolbar.BackToolbar;

public class BarcodeCardBinding extends FragmentSaveCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 0x1 included toolbar changed, 0x2 toolbar variable, 0x4 user variable,
     * 0x8 full invalidation. Starting at -1 means every bit is set until the constructor's
     * invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    static {
        // Ten view slots in all. The inner ConstraintLayout in slot 1 contains the back_toolbar
        // layout, whose binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"back_toolbar"}, new int[]{4}, new int[]{R.layout.back_toolbar});
        // Views that carry an id but no binding expression, keyed by resource id, with their slot
        // in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 5);
        sViewsWithIds.put(R.id.pronari, 6);
        sViewsWithIds.put(R.id.nameLabel, 7);
        sViewsWithIds.put(R.id.barcodeImageView, 8);
        sViewsWithIds.put(R.id.ruaj, 9);
    }

    public BarcodeCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array using the two tables
        // above. The private constructor then casts those slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BarcodeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed field id 0 handled in
        // onFieldChange. Slot 2 becomes nameField and slot 3 becomes textView8.
        super(bindingComponent, root, 1
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[5]
                , (EditText) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (Button) bindings[9]
                , (ToolbarBinding) bindings[4]
                , (TextView) bindings[3]
        );
        this.mboundView0 =  (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 =  (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameField.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.saveCard);
        this.textView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone reaches every group in executeBindings, since 0x8 & 0xc and 0x8 & 0xa
                // are both nonzero.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so a full refresh also redraws the toolbar.
        saveCard.invalidateAll();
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
        if (saveCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepted ids must match those the setters pass to notifyPropertyChanged. Any other id
        // returns false and nothing is stored.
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
        // Stored in an inherited field. The 0x2 bit makes the next pass push the toolbar to the
        // included binding.
        this.mToolbar = Toolbar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable UserCard User) {
        // The 0x4 bit makes the next pass rewrite the name and card id views.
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
        saveCard.setLifecycleOwner(lifecycleOwner);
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
        // Only fieldId 0 sets the 0x1 bit. Any other field change on the toolbar binding is
        // ignored and returns false.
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
            // Copying and clearing under the lock means changes made during this pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userCardId = null;
        String userOwnerName = null;
        BackToolbar toolbar = mToolbar;
        UserCard user = mUser;

        // 0xc is user (0x4) or full invalidation (0x8). A null user leaves both strings null, so
        // both views receive null text.
        if ((dirtyFlags & 0xcL) != 0) {
            if (user != null) {
                userCardId = user.getUserCardId();
                userOwnerName = user.getOwnerName();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.nameField, userOwnerName);
            TextViewBindingAdapter.setText(this.textView8, userCardId);
        }
        // 0xa is toolbar (0x2) or full invalidation. For example, after only setUser the flags are
        // 0x4, and 0x4 & 0xa = 0, so the toolbar is not pushed again.
        if ((dirtyFlags & 0xaL) != 0) {
            this.saveCard.setBackToolbar(toolbar);
        }
        // Runs the included binding's own pending bindings on every pass, whichever bits were set.
        executeBindingsOn(saveCard);
    }
}
