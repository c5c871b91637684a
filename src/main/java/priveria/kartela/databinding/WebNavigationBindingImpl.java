// Stand-in: hand-written data-binding implementation for res/layout/activity_tab_bar.xml (no data-binding compiler in this build).
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import priveria.kartela.R;

/**
 * Written like the data-binding compiler's output for activity_tab_bar.xml. No data variables are
 * bound; every view is found by id.
 */
public class WebNavigationBindingImpl extends WebNavigationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The four ids take slots 1 to 4. The root is slot 0, which is why mapBindings is asked
        // for 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.navigationTab, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.backButton, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Every bit stays set until invalidateAll, which runs last in the constructor, narrows them to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public WebNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WebNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order: slot 4
        // (backButton) comes first, then slots 1, 2 and 3.
        super(bindingComponent, root, 0, (ImageButton) bindings[4], (FrameLayout) bindings[1],
                (BottomNavigationView) bindings[2], (WebView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because the other views are found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses.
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
        // Returns false for every id, so no variable is ever accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, and clearing the bit is what makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
}
