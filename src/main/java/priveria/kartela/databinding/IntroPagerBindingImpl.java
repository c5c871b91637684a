/*
 * Binds the image preview layout, which has a counter text, a ViewPager and no data variables. The
 * public constructor maps three slots: the root ConstraintLayout at 0, countTxt at 1 and viewPager
 * at 2. It hands them to the parent with null in the first view position. Rebinding is bookkeeping
 * only: invalidateAll sets the dirty flag to 1 and executeBindings resets it to 0 without touching
 * any view. hasPendingBindings reports whether that flag is nonzero.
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
import androidx.viewpager.widget.ViewPager;

import priveria.kartela.R;

/**
 * Binding for the image preview screen: a counter text over a pager. No variables.
 */
public class IntroPagerBindingImpl extends TabsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countTxt, 1);
        // Slot numbers here must match the bindings indices cast in the private constructor; the 3
        // passed to mapBindings covers slots 0 to 2.
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    private long mDirtyFlags = -1L;

    public IntroPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IntroPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout has no search icon, so that view is null.
        super(bindingComponent, root, 0, null, (ConstraintLayout) bindings[0], (TextView) bindings[1], (ViewPager) bindings[2]);
        // rootLayout is the parent's field filled from bindings[0], so this clears the root view's
        // tag.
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
        // Any id is accepted as handled, and nothing is stored.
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
