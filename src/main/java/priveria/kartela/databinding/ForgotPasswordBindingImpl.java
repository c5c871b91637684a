// Stand-in: hand-written data-binding implementation for res/layout/fragment_forgot_password.xml (no data-binding compiler in this build).
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import priveria.kartela.R;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.offers.ForgotPasswordViewModel;
import priveria.kartela.view.click.ViewClickListener;

/**
 * Written like the data-binding compiler's output for fragment_forgot_password.xml: the submit
 * button sends SEND_EMAIL to the form view model and the toolbar goes into the include.
 * Bits: 0x1 include changed, 0x2 toolbar, 0x4 formViewModel, 0x8 full rebind.
 */
public class ForgotPasswordBindingImpl extends LoginFormBinding implements ViewClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // There is one include, back_toolbar, inside slot 1, and its binding is placed in slot 3.
        sIncludes.setIncludes(1, new String[]{"back_toolbar"}, new int[]{3}, new int[]{R.layout.back_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forgetpassword_email_field, 4);
        sViewsWithIds.put(R.id.frameLayout2, 5);
        sViewsWithIds.put(R.id.submitText, 6);
        sViewsWithIds.put(R.id.titleText, 7);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final View.OnClickListener submitClickListener;
    private long mDirtyFlags = -1L;

    public ForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots. Slot 0 is the root, slot 1 the ConstraintLayout, slot 2 the
        // submit button, slot 3 the toolbar include, and slots 4 to 7 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base is told there is one observed local field, the toolbar include at index 0. That
        // is the field onFieldChange reacts to.
        super(bindingComponent, root, 1, (EditText) bindings[4], (ToolbarBinding) bindings[3],
                (LinearLayout) bindings[5], (Button) bindings[2], (TextView) bindings[6], (TextView) bindings[7]);
        // Makes this binding the include's container, so the include's pending work is run from
        // this binding's passes.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // The listener is built once, with this class as its ItemClickListener and position 1.
        // onItemClick looks at neither position nor view, so every click it receives is treated as
        // submit.
        submitClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void onItemClick(int position, View view) {
        // The view model is read at click time, and when none is set the click does nothing.
        ForgotPasswordViewModel formViewModel = mFormViewModel;
        if (formViewModel != null) {
            // Copying the field into a local keeps the null check and the call on the same object,
            // even if setFormViewModel runs meanwhile.
            formViewModel.navigateTo(ForgotPasswordViewModel.ForgotPasswordEvent.SEND_EMAIL);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone stands for everything. It makes executeBindings attach the click listener
            // and push the toolbar into the include.
            mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so its own views redraw in the same pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar keeps this binding pending, even with its own flags
        // clear.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 2 and 18 match the ids that setToolbar and setFormViewModel notify with. Any other
        // id returns false and stores nothing.
        if (2 == variableId) {
            setToolbar((BackToolbar) variable);
        } else if (18 == variableId) {
            setFormViewModel((ForgotPasswordViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setToolbar(@Nullable BackToolbar toolbar) {
        this.mToolbar = toolbar;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setFormViewModel(@Nullable ForgotPasswordViewModel formViewModel) {
        // Read only when the button is clicked, so no view is redrawn.
        this.mFormViewModel = formViewModel;
        // executeBindings tests 0x4 in none of its masks. The bit only keeps hasPendingBindings
        // true until the next pass clears it.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar include shares this screen's lifecycle owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of the whole include sets 0x1 and returns true, which asks for a rebind. No
        // mask tests 0x1, so in that pass only executeBindingsOn acts.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackToolbar toolbar = mToolbar;
        // The listener is attached only on a full rebind, which the constructor guarantees once.
        // Later toolbar or view-model changes leave the listener in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(submitClickListener);
        }
        // 0xa is 0x8 plus 0x2, so either a full rebind or a new toolbar passes it on. For example,
        // setToolbar alone leaves 0x2, and 0x2 & 0xa is non-zero.
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbarBinding.setBackToolbar(toolbar);
        }
        // This runs on every pass, so the include binds right after it receives the toolbar.
        executeBindingsOn(toolbarBinding);
    }
}
