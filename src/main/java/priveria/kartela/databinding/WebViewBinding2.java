/*
 * Binding for a layout with a web view and an included back toolbar, which is held in the parent's
 * termsPrivacy field. It binds no variables of its own. Each pass clears its flag and runs the
 * toolbar include's pass, and invalidation, pending checks and the lifecycle owner are all
 * forwarded to that include.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import priveria.kartela.R;

public class WebViewBinding2 extends WebViewBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray idViews;
    /**
     * Bit 0x1 marks a change reported by the toolbar include, and 0x2 marks a full rebind.
     */
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout rootFrame;

    static {
        // There are four slots: 0 is the root frame, 1 is the root layout holding the back_toolbar
        // include, 2 is that include's binding and 3 is the web view found by id.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(1, new String[]{"back_toolbar"}, new int[]{2}, new int[]{R.layout.back_toolbar});

        idViews = new SparseIntArray();
        idViews.put(R.id.webView, 3);
    }

    public WebViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, idViews));
    }

    private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one observed field is the toolbar include, which reports changes through
        // onFieldChange with index 0.
        super(bindingComponent, root, 1, (ToolbarBinding) bindings[2], (WebView) bindings[3]);
        dirtyFlags = -1;
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        this.setContainedBinding(termsPrivacy);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0 sets 0x1 and returns true, so a rebind follows. Other ids return false.
     */
    private boolean onIncludeChanged(ToolbarBinding i_toolbar, int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the include's own pass, so toolbar changes appear even though this binding has
        // nothing of its own to bind.
        executeBindingsOn(termsPrivacy);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if its own flag is set or if the included toolbar still has work.
        if (termsPrivacy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any partial bits with 0x2 and invalidates the include too, so both rebind
            // on the next pass.
            dirtyFlags = 0x2L;
        }
        termsPrivacy.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int authority) {
        switch (index) {
            case 0:
                return onIncludeChanged((ToolbarBinding) object, authority);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included toolbar observes with the same lifecycle owner.
        termsPrivacy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int index, @Nullable Object object) {
        return true;
    }
}
