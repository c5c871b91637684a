/*
 * Binds the login layout: it fills the inherited view fields from mapBindings, forwards the
 * back-toolbar model to the included toolbar binding, and wires four clickable views to one click
 * handler. Each click listener carries a source id, and onItemClick maps that id to a
 * LoginViewModel navigation event, reading the current view model at click time. Setters only mark
 * bits in mDirtyFlags and request a rebind. executeBindings reads and clears those bits under the
 * lock, attaches the listeners on a full refresh, and pushes the toolbar model when its bit or the
 * full-refresh bit is set.
 */
package priveria.kartela.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import priveria.kartela.R;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.offers.LoginViewModel;
import priveria.kartela.view.click.ViewClickListener;

public class LoginBindingImpl extends FragmentLoginBinding implements ViewClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    static {
        // There are thirteen slots: 0 is the root FrameLayout, 1 the ConstraintLayout holding the
        // back_toolbar include, 6 the included toolbar binding, and 7 to 12 views found by id.
        // Slots 2 to 5 have no id entry and are found through their binding tags.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"back_toolbar"}, new int[]{6}, new int[]{R.layout.back_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout3, 7);
        sViewsWithIds.put(R.id.emailField, 8);
        sViewsWithIds.put(R.id.passwordField, 9);
        sViewsWithIds.put(R.id.tv_login_welcome, 10);
        sViewsWithIds.put(R.id.textView14, 11);
        sViewsWithIds.put(R.id.tv_nuk_keni_llogari, 12);
    }

    public LoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[8]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (priveria.kartela.databinding.ToolbarBinding) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.Button) bindings[2]
                , (android.widget.EditText) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[5]
        );
        // These views now live in fields, so the tags mapBindings used to find them are cleared.
        this.facebookButton.setTag(null);
        this.forgotPasswordText.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.loginButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.registerText.setTag(null);
        setRootTag(root);
        // The source ids are: 1 the login button, 2 the facebook button, 3 the forgot-password
        // text and 4 the register text. They match both the setOnClickListener calls in
        // executeBindings and the cases in onItemClick; a field's number is not its source id.
        mCallback2 = new ViewClickListener(this, 3);
        mCallback7 = new ViewClickListener(this, 4);
        mCallback5 = new ViewClickListener(this, 1);
        mCallback6 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-refresh bit. It is the only bit that triggers listener attachment, and
            // because it is in the 0xa mask it also re-sends the toolbar model.
            mDirtyFlags = 8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setBackToolbar((BackToolbar) variable);
        } else if (18 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            // Any id other than 2 or 18 leaves the binding unchanged and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((priveria.kartela.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(priveria.kartela.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x1 is outside both masks tested in executeBindings, so an included-toolbar
                    // change on its own only leads to executeBindingsOn refreshing that binding.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Example: a tap on the register text calls onItemClick(4, view), which calls
        // navigateTo(REGISTER). With no view model set, the tap does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateTo(LoginViewModel.LoginEvent.LOG_IN);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateTo(LoginViewModel.LoginEvent.FACEBOOK);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateTo(LoginViewModel.LoginEvent.FORGOT_PASSWORD);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateTo(LoginViewModel.LoginEvent.REGISTER);
                }
                break;
            }
        }
    }

    @Override
    public void setBackToolbar(@Nullable priveria.kartela.architecture.models.toolbar.BackToolbar Toolbar) {
        this.mBackToolbar = Toolbar;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is never tested in executeBindings, because the click handlers read
            // mViewModel when a tap happens; a new view model therefore takes effect without
            // rebinding any view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter running during this pass marks
            // bits for the next pass rather than losing them.
            mDirtyFlags = 0;
        }
        priveria.kartela.architecture.models.toolbar.BackToolbar toolbar = mBackToolbar;

        // Listeners are attached only on a full refresh, and since they look up the view model on
        // each click they never need to be reattached.
        if ((dirtyFlags & 0x8L) != 0) {
            this.facebookButton.setOnClickListener(mCallback6);
            this.forgotPasswordText.setOnClickListener(mCallback2);
            this.loginButton.setOnClickListener(mCallback5);
            this.registerText.setOnClickListener(mCallback7);
        }
        // The 0xa mask combines the toolbar bit 0x2 with the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbarBinding.setBackToolbar(toolbar);
        }
        // This always runs, so the included toolbar applies its own pending changes in the same
        // pass.
        executeBindingsOn(toolbarBinding);
    }
}
