/*
 * Maps a two-slot layout, with the root at 0 and actionButton at 1, into
 * IntroductionFragmentBinding's nineteen view parameters. The root goes third, the button
 * thirteenth, and every other position gets null. There are no variables or observed fields, so
 * the dirty flags hold only the full-invalidation bit. invalidateAll sets that bit at the end of
 * the constructor, and executeBindings clears it without touching a view.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.R;

/**
 * Binding for the introduction screen: the root (tap anywhere) and the guest button. No variables.
 */
public class WelcomeBinding extends IntroductionFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionButton, 1);
    }
    private long mDirtyFlags = -1L;

    public WelcomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and actionButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root (as tabSelector) and the button are in this layout; the other views are null.
        super(bindingComponent, root, 0, null, null, (ConstraintLayout) bindings[0], null, null, null, null, null, null,
                null, null, null, (Button) bindings[1], null, null, null, null, null, null);
        // rootLayout is read after super() has stored it, and only the root's tag is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
