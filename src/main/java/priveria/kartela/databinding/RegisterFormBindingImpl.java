/*
 * Binds the registration form. The constructor resolves sixteen view slots, passes fourteen to the
 * FragmentRegisterBinding base, nests the back_toolbar binding and creates three click listeners
 * whose ids match the cases in onItemClick. Two variables are accepted, a BackToolbar (id 2) and a
 * RegisterViewModel (id 18). Each setter stores its value, raises a bit in mDirtyFlags and
 * requests a rebind. executeBindings forwards the toolbar to the nested binding and, only on a
 * full invalidation, attaches the listeners and calls the show-button adapter. The view model is
 * read only when a click is dispatched.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import priveria.kartela.R;
import priveria.kartela.offers.RegisterViewModel;
import priveria.kartela.binding.adapters.BindingAdapters;

public class RegisterFormBindingImpl extends FragmentRegisterBinding implements priveria.kartela.view.click.ViewClickListener.ItemClickListener {

    /**
     * Slot 1, the content ConstraintLayout, includes back_toolbar, and that binding takes slot 6
     * of the sixteen-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    /**
     * View ids map to slots 7 to 15. Slots 0 to 5 are the root, the content layout and the bound
     * views, found through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(1,
            new String[] {"back_toolbar"},
            new int[] {6},
            new int[] {R.layout.back_toolbar});
        sViewsWithIds.put(R.id.linearLayout3, 7);
        sViewsWithIds.put(R.id.nameField, 8);
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.emailField, 10);
        sViewsWithIds.put(R.id.icon1, 11);
        sViewsWithIds.put(R.id.passwordField, 12);
        sViewsWithIds.put(R.id.textView15, 13);
        sViewsWithIds.put(R.id.textView16, 14);
        sViewsWithIds.put(R.id.tv_regjister_info, 15);
    }
    /**
     * Bit 0x1 means the nested toolbar changed, 0x2 a toolbar was set, 0x4 a view model was set
     * and 0x8 a full invalidation. It starts with every bit set until invalidateAll narrows it to
     * 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // listeners
    @Nullable
    private final View.OnClickListener facebookCallback;
    @Nullable
    private final View.OnClickListener termsCallback;
    @Nullable
    private final View.OnClickListener registerCallback;
    public RegisterFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RegisterFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.EditText) bindings[10]
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (priveria.kartela.databinding.ToolbarBinding) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[12]
                , (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[15]
                );
        this.backButton.setTag(null);
        this.facebookButton.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.registerButton.setTag(null);
        this.forgotPasswordText.setTag(null);
        setRootTag(root);
        // listeners
        facebookCallback = new priveria.kartela.view.click.ViewClickListener(this, 2);
        termsCallback = new priveria.kartela.view.click.ViewClickListener(this, 3);
        registerCallback = new priveria.kartela.view.click.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only 0x8, the one bit that makes executeBindings attach the listeners
                // and call the adapter.
                mDirtyFlags = 0x8L;
        }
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
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 2 or 18 returns false and changes nothing.
        if (2 == variableId) {
            setToolbar((priveria.kartela.architecture.models.toolbar.BackToolbar) variable);
        }
        else if (18 == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToolbar(@Nullable priveria.kartela.architecture.models.toolbar.BackToolbar Toolbar) {
        this.mToolbar = Toolbar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Neither mask in executeBindings includes bit 0x4. Setting the view model therefore
            // schedules a pass that changes no view, and onItemClick reads mViewModel directly
            // when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nested ToolbarBinding. Any other id returns false.
                return onChangeToolbar((priveria.kartela.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(priveria.kartela.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps bits raised during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        priveria.kartela.architecture.models.toolbar.BackToolbar toolbar = mToolbar;

        // The mask 0xa combines 0x2 (setToolbar) and 0x8 (invalidateAll). After construction the
        // flags are 0x8, so the toolbar, possibly null, is forwarded once. A later setToolbar
        // gives 0x2 and forwards again, while 0x1 or 0x4 alone skip this step.
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbarBinding.setBackToolbar(toolbar);
        }
        // None of these calls reads a variable, so they run only on a full invalidation and not on
        // every setter.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setOnShowButton(this.backButton, passwordField);
            this.facebookButton.setOnClickListener(facebookCallback);
            this.registerButton.setOnClickListener(registerCallback);
            // termsCallback was built with id 3, the case that sends TERM_AND_PRIVACY.
            this.forgotPasswordText.setOnClickListener(termsCallback);
        }
        // Runs the nested toolbar binding's pending work in this same pass, after it has received
        // the toolbar.
        executeBindingsOn(toolbarBinding);
    }
    @Override
    public final void onItemClick(int position, View view) {
        RegisterViewModel viewModel = null;
        boolean viewModelNotNull = false;
        switch(position) {
            case 1: {
                // the view model may not be set yet
                viewModel = mViewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.navigateTo(RegisterViewModel.RegisterEvent.REGISTER);
                }
                break;
            }
            case 2: {
                // the view model may not be set yet
                viewModel = mViewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.navigateTo(RegisterViewModel.RegisterEvent.FACEBOOK);
                }
                break;
            }
            case 3: {
                // the view model may not be set yet
                viewModel = mViewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.navigateTo(RegisterViewModel.RegisterEvent.TERM_AND_PRIVACY);
                }
                break;
            }
        }
    }
}
