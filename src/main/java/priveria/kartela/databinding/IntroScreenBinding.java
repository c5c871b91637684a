/*
 * Concrete binding for the intro screen layout. mapBindings fills a twelve-slot array from the ids
 * in sViewsWithIds plus the tag-located root at slot 0. The private constructor casts slots 1 to
 * 11 to their view types and passes them to ViewPagerBinding. The layout has no variables, so the
 * dirty flag is only set by invalidateAll and only cleared by executeBindings.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.R;

public class IntroScreenBinding extends ViewPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry gives the bindings-array slot for a view id. For example, R.id.btnNext maps
        // to slot 10, which the private constructor casts to ImageView and passes as the first
        // view argument.
        sViewsWithIds.put(R.id.constraint_Vazhdo, 1);
        sViewsWithIds.put(R.id.btnVazhdo, 2);
        sViewsWithIds.put(R.id.screenPager, 3);
        sViewsWithIds.put(R.id.constraintLayout6, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.constraintLayout8, 6);
        sViewsWithIds.put(R.id.intro_title, 7);
        sViewsWithIds.put(R.id.intro_description, 8);
        sViewsWithIds.put(R.id.constraint_btn_next_intro, 9);
        sViewsWithIds.put(R.id.btnNext, 10);
        sViewsWithIds.put(R.id.btnPrevious, 11);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public IntroScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 12 is the array length, covering slots 0 through 11, the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private IntroScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The slot order here follows ViewPagerBinding's parameter order, not slot numbers: 10,
        // 11, 2, 9, 4, 6, 1, 5, 8, 7, 3. A cast that disagrees with the layout's actual view type
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[11], (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (com.google.android.material.tabs.TabLayout) bindings[5], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7], (androidx.viewpager.widget.ViewPager) bindings[3]);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so the only effect is that hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
