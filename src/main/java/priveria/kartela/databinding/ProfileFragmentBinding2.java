/*
 * Binds a profile screen. A User fills the avatar image, email and full name; a BackToolbar is
 * passed down to an included toolbar binding; and fixed click listeners route taps into a
 * PreferencesViewModel. Setters raise bits in mDirtyFlags and request a rebind, and
 * executeBindings then snapshots the flags, updates only the groups whose bits are set, and
 * finishes by running the included binding. The view model is read at click time in onItemClick
 * rather than during binding, so replacing it affects the next tap without any view update.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the included toolbar
 * binding.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import priveria.kartela.R;
import priveria.kartela.architecture.viewmodels.PreferencesViewModel;
import priveria.kartela.view.click.ViewClickListener;

/**
 * Binding for the profile screen: user fields, an included back toolbar and seven click targets.
 * Every click reaches onItemClick with the source id given to its
 * ViewClickListener.
 */
public class ProfileFragmentBinding2 extends MyProfileBinding implements ViewClickListener.ItemClickListener {

    /**
     * Has 33 slots, the same count passed to mapBindings. setIncludes below declares that the view
     * in slot 1 holds the back_toolbar include, whose binding fills slot 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(33);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, 
            new String[] {"back_toolbar"},
            new int[] {12},
            new int[] {R.layout.back_toolbar});
        // Views found by id fill slots 13 to 32. Slot 0 is the root frame, slot 1 holds the
        // include, and slots 2 to 11 are the bound views that the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_myProfile, 13);
        sViewsWithIds.put(R.id.constraint_info_aboutUser, 14);
        sViewsWithIds.put(R.id.imageView, 15);
        sViewsWithIds.put(R.id.separate_line, 16);
        sViewsWithIds.put(R.id.changepassword_icon, 17);
        sViewsWithIds.put(R.id.to_notification_opt, 18);
        sViewsWithIds.put(R.id.notification_icon, 19);
        sViewsWithIds.put(R.id.textView6, 20);
        sViewsWithIds.put(R.id.switch_notification, 21);
        sViewsWithIds.put(R.id.rateapp_icon, 22);
        sViewsWithIds.put(R.id.txt_rateapp, 23);
        sViewsWithIds.put(R.id.about_this_app, 24);
        sViewsWithIds.put(R.id.txt_about_this_app, 25);
        sViewsWithIds.put(R.id.help_field, 26);
        sViewsWithIds.put(R.id.txt_help, 27);
        sViewsWithIds.put(R.id.logout_icon, 28);
        sViewsWithIds.put(R.id.txt_logout, 29);
        sViewsWithIds.put(R.id.txt_version_app, 30);
        sViewsWithIds.put(R.id.linked_icon, 31);
        sViewsWithIds.put(R.id.linked_text, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener logoutListener;
    /**
     * Each listener is final and created once in the constructor; it wraps this binding with a
     * fixed source id that onItemClick switches on.
     */
    @Nullable
    private final View.OnClickListener changePasswordListener;
    @Nullable
    private final View.OnClickListener priveriaListener;
    @Nullable
    private final View.OnClickListener rateAppListener;
    @Nullable
    private final View.OnClickListener aboutAppListener;
    @Nullable
    private final View.OnClickListener helpListener;
    @Nullable
    private final View.OnClickListener editProfileListener;

    /**
     * mapBindings walks root, resolves the include and returns 33 entries, which the private
     * constructor casts by position. The casts must stay in step with the slot numbers above.
     */
    public ProfileFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and onFieldChange treats local field 0 as the included
        // ToolbarBinding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[24]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (ToolbarBinding) bindings[12]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the marker tags that mapBindings used to find each bound view.
        this.cardView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.myAvatar.setTag(null);
        this.mychangepassword.setTag(null);
        this.toChangePasswordFragment.setTag(null);
        this.myfacebookprofile.setTag(null);
        this.myprofiletoedit.setTag(null);
        this.myrateapp.setTag(null);
        this.rateapp.setTag(null);
        this.userEmail.setTag(null);
        this.userNameMyProfileFragment.setTag(null);
        // Registers this binding as the container of the included toolbar binding before the first
        // invalidateAll reaches it.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // listeners
        logoutListener = new ViewClickListener(this, 6);
        // Source ids follow the switch in onItemClick: 1 edit profile, 2 change password, 3 rate
        // app, 4 about app, 5 help, 6 logout, and 7 the last case there.
        changePasswordListener = new ViewClickListener(this, 2);
        priveriaListener = new ViewClickListener(this, 7);
        rateAppListener = new ViewClickListener(this, 3);
        aboutAppListener = new ViewClickListener(this, 4);
        helpListener = new ViewClickListener(this, 5);
        editProfileListener = new ViewClickListener(this, 1);
        // This call must come after the listeners exist, because the full-rebind pass it schedules
        // is what attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 alone is enough, because every mask in executeBindings includes 0x10. The
                // included toolbar is invalidated separately because it keeps its own flags.
                mDirtyFlags = 0x10L;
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
        // The binding also counts as pending while the included toolbar has unbound changes, since
        // executeBindings runs that binding too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts variable ids 13 (User), 2 (BackToolbar) and 18 (PreferencesViewModel); any other
        // id returns false and changes nothing.
        boolean variableSet = true;
        if (13 == variableId) {
            setUser((priveria.kartela.architecture.models.User) variable);
        }
        else if (2 == variableId) {
            setToolbar((priveria.kartela.architecture.models.toolbar.BackToolbar) variable);
        }
        else if (18 == variableId) {
            setViewModel((PreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable priveria.kartela.architecture.models.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setToolbar(@Nullable priveria.kartela.architecture.models.toolbar.BackToolbar Toolbar) {
        this.mToolbar = Toolbar;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PreferencesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so the included toolbar binding observes with the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included toolbar binding, is tracked; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        // Field id 0 stands for a change to all properties of the included binding. It sets bit 0,
        // which makes hasPendingBindings true; bit 0 is in no mask below, so a pass caused only by
        // it reaches just executeBindingsOn.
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
        // Snapshots and clears the flags under the lock, so setter calls made during this pass
        // raise new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userMediaId = null;
        java.lang.String userEmail = null;
        // Fields are copied to locals so that one pass works on a single user and a single
        // toolbar.
        priveria.kartela.architecture.models.User user = this.mUser;
        priveria.kartela.architecture.models.toolbar.BackToolbar toolbar = this.mToolbar;
        java.lang.String userFullName = null;

        // 0x12 is the user bit 0x2 or the full-rebind bit 0x10. For example, after only setUser
        // the flags are 0x2: 0x2 & 0x12 = 2, so the user fields refresh, while 0x2 & 0x14 = 0 and
        // 0x2 & 0x10 = 0 skip the toolbar and the listeners.
        if ((dirtyFlags & 0x12L) != 0) {


            // A null user leaves all three strings null, and those nulls are still passed to the
            // views below.
            if (user != null) {
                // read user.mediaId
                userMediaId = user.getMediaId();
                // read user.email
                userEmail = user.getEmail();
                // read user.fullName
                userFullName = user.getFullName();
            }
        }
        // 0x14 is the toolbar bit 0x4 or the full-rebind bit.
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbarBinding.setBackToolbar(toolbar);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The user's media id goes to cardView through the app's loadImageUrl adapter.
            priveria.kartela.binding.adapters.BindingAdapters.loadImageUrl(this.cardView, userMediaId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userEmail, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameMyProfileFragment, userFullName);
        }
        // Listeners never change after construction, so they are attached only on a full rebind.
        // The pairs follow the code: myAvatar gets source 6, mychangepassword 4,
        // toChangePasswordFragment 2, myfacebookprofile 1, myprofiletoedit 5, myrateapp 3 and
        // rateapp 7.
        if ((dirtyFlags & 0x10L) != 0) {
            this.myAvatar.setOnClickListener(logoutListener);
            this.mychangepassword.setOnClickListener(aboutAppListener);
            this.toChangePasswordFragment.setOnClickListener(changePasswordListener);
            this.myfacebookprofile.setOnClickListener(editProfileListener);
            this.myprofiletoedit.setOnClickListener(helpListener);
            this.myrateapp.setOnClickListener(rateAppListener);
            this.rateapp.setOnClickListener(priveriaListener);
        }
        // Runs on every pass, so pending changes in the included toolbar are bound even when only
        // bit 0 was set.
        executeBindingsOn(toolbarBinding);
    }
    /**
     * Called by each ViewClickListener. The source id selects one PreferencesAction, so a tap on
     * myAvatar (source 6) sends LOGOUT. Ids outside 1 to 7 match no case and do nothing.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        PreferencesViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, every click is dropped.
        if (viewModelJavaLangObjectNull) {

            switch(sourceId) {
                case 6: {
                    viewModel.sendAction(PreferencesViewModel.PreferencesAction.LOGOUT);
                    break;
                }
                case 2: {
                    viewModel.sendAction(PreferencesViewModel.PreferencesAction.CHANGE_PASSWORD);
                    break;
                }
                case 7: {
                    viewModel.sendAction(PreferencesViewModel.PreferencesAction.PRIVERIA);
                    break;
                }
                case 3: {
                    viewModel.sendAction(PreferencesViewModel.PreferencesAction.RATEA_APP);
                    break;
                }
                case 4: {
                    viewModel.sendAction(PreferencesViewModel.PreferencesAction.ABOUT_APP);
                    break;
                }
                case 5: {
                    viewModel.sendAction(PreferencesViewModel.PreferencesAction.HELP);
                    break;
                }
                case 1: {
                    viewModel.sendAction(PreferencesViewModel.PreferencesAction.EDIT_PROFILE);
                    break;
                }
            }
        }
    }
    // bit 0: included toolbar changed, bit 1: user, bit 2: toolbar, bit 3: viewModel, bit 4: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
