/*
 * Binds the profile screen. mapBindings collects 66 slots, one of them an included drawer toolbar
 * binding, and the private constructor passes them to ProfileBinding, clears their binding tags
 * and creates seven click listeners. Four setters store the drawer toolbar, user, user stats and
 * view model, each setting one dirty bit and requesting a rebind. executeBindings then uses bit
 * masks to refresh only the views whose inputs changed. Clicks reach onItemClick, which turns the
 * listener's source id into a ProfileAction on the current view model. The included toolbar
 * binding is kept in step for pending checks, invalidation, lifecycle owner and execution.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.architecture.models.User;
import priveria.kartela.architecture.models.UserStats;
import priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar;
import priveria.kartela.binding.adapters.BindingAdapters;
import priveria.kartela.offers2.MyProfileViewModel;
import priveria.kartela.view.click.ViewClickListener;

public class ProfileFragmentBinding extends ProfileBinding implements ViewClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for 66 slots. The view at slot 1 includes toolbar_drawer_activity, and that
        // include's binding is placed at slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(66);
        sIncludes.setIncludes(1, new String[] {"toolbar_drawer_activity"}, new int[] {15}, new int[] {priveria.kartela.R.layout.toolbar_drawer_activity});
        // Slots 16 to 65 are resolved by view id. Slots 0 to 14 are missing here because those
        // views are found by binding tags, and slot 15 holds the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(priveria.kartela.R.id.swipeRefresh, 16);
        sViewsWithIds.put(priveria.kartela.R.id.constraint_myProfile, 17);
        sViewsWithIds.put(priveria.kartela.R.id.constraint_info_aboutUser, 18);
        sViewsWithIds.put(priveria.kartela.R.id.cns_profile, 19);
        sViewsWithIds.put(priveria.kartela.R.id.linear_find_origin, 20);
        sViewsWithIds.put(priveria.kartela.R.id.constraintFindOrigin, 21);
        sViewsWithIds.put(priveria.kartela.R.id.imageViewFindOrigin, 22);
        sViewsWithIds.put(priveria.kartela.R.id.separate_line_edit_profile, 23);
        sViewsWithIds.put(priveria.kartela.R.id.constraint_findOrigin_1, 24);
        sViewsWithIds.put(priveria.kartela.R.id.iv_findOrigin, 25);
        sViewsWithIds.put(priveria.kartela.R.id.tv_findOrigin, 26);
        sViewsWithIds.put(priveria.kartela.R.id.tv_findOrigin_details, 27);
        sViewsWithIds.put(priveria.kartela.R.id.imageView4, 28);
        sViewsWithIds.put(priveria.kartela.R.id.constraint_abonime, 29);
        sViewsWithIds.put(priveria.kartela.R.id.iv_abonimet, 30);
        sViewsWithIds.put(priveria.kartela.R.id.tv_abonimet, 31);
        sViewsWithIds.put(priveria.kartela.R.id.abonimet_right_arrow, 32);
        sViewsWithIds.put(priveria.kartela.R.id.constraint_favoriteBrochures, 33);
        sViewsWithIds.put(priveria.kartela.R.id.iv_favBrochure, 34);
        sViewsWithIds.put(priveria.kartela.R.id.tv_favBrochures, 35);
        sViewsWithIds.put(priveria.kartela.R.id.favBrochures_right_arrow, 36);
        sViewsWithIds.put(priveria.kartela.R.id.constraint_favoriteOffers, 37);
        sViewsWithIds.put(priveria.kartela.R.id.iv_favOffers, 38);
        sViewsWithIds.put(priveria.kartela.R.id.tv_favOffers, 39);
        sViewsWithIds.put(priveria.kartela.R.id.favOffers_right_arrow, 40);
        sViewsWithIds.put(priveria.kartela.R.id.constraint_usercards, 41);
        sViewsWithIds.put(priveria.kartela.R.id.iv_userCards, 42);
        sViewsWithIds.put(priveria.kartela.R.id.tv_userCards, 43);
        sViewsWithIds.put(priveria.kartela.R.id.tv_userCards_details, 44);
        sViewsWithIds.put(priveria.kartela.R.id.userCards_right_arrow, 45);
        sViewsWithIds.put(priveria.kartela.R.id.imageView, 46);
        sViewsWithIds.put(priveria.kartela.R.id.separate_line, 47);
        sViewsWithIds.put(priveria.kartela.R.id.changepassword_icon, 48);
        sViewsWithIds.put(priveria.kartela.R.id.view_change_password, 49);
        sViewsWithIds.put(priveria.kartela.R.id.to_notification_opt, 50);
        sViewsWithIds.put(priveria.kartela.R.id.notification_icon, 51);
        sViewsWithIds.put(priveria.kartela.R.id.textView6, 52);
        sViewsWithIds.put(priveria.kartela.R.id.switch_notification, 53);
        sViewsWithIds.put(priveria.kartela.R.id.rateapp_icon, 54);
        sViewsWithIds.put(priveria.kartela.R.id.txt_rateapp, 55);
        sViewsWithIds.put(priveria.kartela.R.id.about_this_app, 56);
        sViewsWithIds.put(priveria.kartela.R.id.txt_about_this_app, 57);
        sViewsWithIds.put(priveria.kartela.R.id.help_field, 58);
        sViewsWithIds.put(priveria.kartela.R.id.txt_help, 59);
        sViewsWithIds.put(priveria.kartela.R.id.logout_icon, 60);
        sViewsWithIds.put(priveria.kartela.R.id.txt_logout, 61);
        sViewsWithIds.put(priveria.kartela.R.id.txt_version_app, 62);
        sViewsWithIds.put(priveria.kartela.R.id.text_view_year, 63);
        sViewsWithIds.put(priveria.kartela.R.id.linked_icon, 64);
        sViewsWithIds.put(priveria.kartela.R.id.linked_text, 65);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * There are seven listeners, one per clickable layout. The number in a field's name is not its
     * source id: mCallback23 carries 7 and mCallback19 carries 1.
     */
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback22;
    /**
     * Dirty bits are 0x1 for an included toolbar change, 0x2 drawer toolbar, 0x4 user, 0x8 user
     * stats, 0x10 view model and 0x20 full invalidation. The field starts at -1L, and the
     * constructor's invalidateAll then replaces it with 0x20L.
     */
    private long mDirtyFlags = -1L;

    public ProfileFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 66 is the bindings array length, covering slots 0 to 65.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }

    private ProfileFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 1 matches onFieldChange, whose only case, 0, receives the included
        // toolbar binding. The argument order is fixed by ProfileBinding's constructor, so each
        // slot's cast must match the actual view in the layout.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[32], (android.widget.ImageView) bindings[56], (de.hdodenhof.circleimageview.CircleImageView) bindings[2], (android.widget.ImageView) bindings[48], (androidx.constraintlayout.widget.ConstraintLayout) bindings[19], (androidx.constraintlayout.widget.ConstraintLayout) bindings[29], (androidx.constraintlayout.widget.ConstraintLayout) bindings[33], (androidx.constraintlayout.widget.ConstraintLayout) bindings[37], (androidx.constraintlayout.widget.ConstraintLayout) bindings[21], (androidx.constraintlayout.widget.ConstraintLayout) bindings[24], (androidx.constraintlayout.widget.ConstraintLayout) bindings[18], (androidx.constraintlayout.widget.ConstraintLayout) bindings[17], (androidx.constraintlayout.widget.ConstraintLayout) bindings[41], (android.widget.ImageView) bindings[36], (android.widget.ImageView) bindings[40], (android.widget.ImageView) bindings[58], (android.widget.ImageView) bindings[46], (android.widget.ImageView) bindings[28], (android.widget.ImageView) bindings[22], (DrawerToolbarBinding) bindings[15], (android.widget.ImageView) bindings[30], (android.widget.ImageView) bindings[34], (android.widget.ImageView) bindings[38], (android.widget.ImageView) bindings[25], (android.widget.ImageView) bindings[42], (android.widget.LinearLayout) bindings[20], (android.widget.ImageView) bindings[64], (android.widget.TextView) bindings[65], (androidx.constraintlayout.widget.ConstraintLayout) bindings[13], (android.widget.ImageView) bindings[60], (android.widget.ImageView) bindings[51], (android.widget.ImageView) bindings[54], (android.view.View) bindings[47], (android.view.View) bindings[23], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16], (androidx.appcompat.widget.SwitchCompat) bindings[53], (android.widget.TextView) bindings[52], (android.widget.TextView) bindings[63], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (androidx.constraintlayout.widget.ConstraintLayout) bindings[50], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], (android.widget.TextView) bindings[31], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[35], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[39], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[27], (android.widget.TextView) bindings[43], (android.widget.TextView) bindings[44], (android.widget.TextView) bindings[57], (android.widget.TextView) bindings[59], (android.widget.TextView) bindings[61], (android.widget.TextView) bindings[55], (android.widget.TextView) bindings[62], (android.widget.ImageView) bindings[45], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.view.View) bindings[49]);
        // Each setTag(null) removes the binding tag that mapBindings used to locate a tag-found
        // view.
        cardView.setTag(null);
        mboundView0 = (android.widget.FrameLayout) bindings[0];
        mboundView0.setTag(null);
        // Registers the included toolbar binding as contained in this one, so its rebind requests
        // are routed through this binding.
        setContainedBinding(navHeaderInclude);
        statsLayout.setTag(null);
        mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        badgeLayout.setTag(null);
        toChangePasswordFragment.setTag(null);
        rankLayout.setTag(null);
        friendsLayout.setTag(null);
        shareLayout.setTag(null);
        supportLayout.setTag(null);
        emailText.setTag(null);
        phoneText.setTag(null);
        cityText.setTag(null);
        rankText.setTag(null);
        userNameMyProfileFragment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new ViewClickListener(this, 7);
        mCallback24 = new ViewClickListener(this, 3);
        mCallback19 = new ViewClickListener(this, 1);
        mCallback20 = new ViewClickListener(this, 5);
        mCallback21 = new ViewClickListener(this, 4);
        mCallback25 = new ViewClickListener(this, 6);
        mCallback22 = new ViewClickListener(this, 2);
        // Runs after the listeners are assigned, because the 0x20 pass of executeBindings is what
        // attaches them to the layouts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a caller waiting on this binding
        // waits for the header too.
        if (navHeaderInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged: 8 drawer toolbar, 13
        // user, 16 user stats, 18 view model. Any other id returns false, and an object of the
        // wrong type throws ClassCastException.
        if (8 == variableId) {
            setDrawerToolbar((DrawerNavigationToolBar) variable);
        }
        else if (13 == variableId) {
            setUser((User) variable);
        }
        else if (16 == variableId) {
            setUserStats((UserStats) variable);
        }
        else if (18 == variableId) {
            setNavigationItem((MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDrawerToolbar(@Nullable DrawerNavigationToolBar DrawerToolbar) {
        this.mDrawerToolbar = DrawerToolbar;
        // OR keeps bits that earlier setters set but that have not been executed yet, so several
        // setter calls before one frame are handled in a single pass.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized (this) {
            // Bit 0x4 selects the image, email and name updates in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setUserStats(@Nullable UserStats UserStats) {
        this.mUserStats = UserStats;
        synchronized (this) {
            // Bit 0x8 selects the three count texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setNavigationItem(@Nullable MyProfileViewModel NavigationItem) {
        this.mNavigationItem = NavigationItem;
        synchronized (this) {
            // Bit 0x10 is in none of executeBindings' masks, so this rebind changes no view.
            // onItemClick reads mNavigationItem when the click happens instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included toolbar binding, is handled.
        switch (localFieldId) {
        case 0 :
            return onChangeDrawerToolbar((DrawerToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrawerToolbar(DrawerToolbarBinding DrawerToolbar, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true, which tells the framework a rebind is
        // needed. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar drawerToolbar = mDrawerToolbar;
        String userMediaUrl = null;
        String userNumberOfSubscribedStores = null;
        priveria.kartela.architecture.models.User user = mUser;
        String userEmail = null;
        String userNumberOfFavoriteBrochures = null;
        String userNumberOfFavoriteOffers = null;
        String userProfile = null;
        priveria.kartela.architecture.models.UserStats userStats = mUserStats;

        // 0x24 means the user changed or a full invalidation happened. Example: after only
        // setUser, flags are 0x4. 0x4 & 0x24 = 0x4, so this block runs, while 0x4 & 0x28 and 0x4 &
        // 0x22 are 0, so stats and toolbar are skipped.
        if ((dirtyFlags & 0x24L) != 0) {



                // With a null user the locals stay null, and the views below are given null
                // values.
                if (user != null) {
                    // read user.getMediaId()
                    userMediaUrl = user.getMediaId();
                    // read user.getEmail()
                    userEmail = user.getEmail();
                    // read user.setProfileText()
                    userProfile = user.setProfileText();
                }
        }
        // 0x28 means the user stats changed or a full invalidation happened.
        if ((dirtyFlags & 0x28L) != 0) {



                if (userStats != null) {
                    // read userStats.numberOfFavoriteBrochures()
                    userNumberOfFavoriteBrochures = userStats.numberOfFavoriteBrochures();
                    // read userStats.numberOfFavoriteOffers()
                    userNumberOfFavoriteOffers = userStats.numberOfFavoriteOffers();
                    // read userStats.numberOfSubscribedStores()
                    userNumberOfSubscribedStores = userStats.numberOfSubscribedStores();
                }
        }
        // Uses the same mask as the read block, so these views are written only when their values
        // were just recomputed.
        if ((dirtyFlags & 0x24L) != 0) {

            BindingAdapters.loadImageUrl(this.cardView, userMediaUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameMyProfileFragment, userProfile);
        }
        // On 0x22, the drawer toolbar model is pushed into the included binding, which then
        // rebinds itself.
        if ((dirtyFlags & 0x22L) != 0) {

            this.navHeaderInclude.setDrawerToolbar(drawerToolbar);
        }
        // Listeners are attached only on a full invalidation (0x20), since they are final and
        // never change.
        if ((dirtyFlags & 0x20L) != 0) {

            // Source ids per layout: statsLayout 6 LOGOUT, badgeLayout 4 ABOUT_APP,
            // toChangePasswordFragment 2 CHANGE_PASSWORD, rankLayout 1 EDIT_PROFILE, friendsLayout
            // 5 HELP, shareLayout 3 RATEA_APP, supportLayout 7 PRIVERIA.
            this.statsLayout.setOnClickListener(mCallback25);
            this.badgeLayout.setOnClickListener(mCallback21);
            this.toChangePasswordFragment.setOnClickListener(mCallback22);
            this.rankLayout.setOnClickListener(mCallback19);
            this.friendsLayout.setOnClickListener(mCallback20);
            this.shareLayout.setOnClickListener(mCallback24);
            this.supportLayout.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // phoneText shows the subscribed stores count, cityText the favorite brochures count
            // and rankText the favorite offers count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, userNumberOfSubscribedStores);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, userNumberOfFavoriteBrochures);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankText, userNumberOfFavoriteOffers);
        }
        // Runs the included toolbar's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(navHeaderInclude);
    }

    // forwards a click to the view model as the action matching the listener's source id
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
                // The view model is read at click time, so the latest setNavigationItem value is
                // used. If it is null, every click does nothing.
                MyProfileViewModel navigationItem = mNavigationItem;
        // Example: a tap on supportLayout fires the listener built with 7, so case 7 sets
        // PRIVERIA.
        switch(sourceId) {
            case 1: {

                if ((navigationItem) != (null)) {
                        navigationItem.setActionTarget(MyProfileViewModel.ProfileAction.EDIT_PROFILE);
                }
                break;
            }
            case 2: {

                if ((navigationItem) != (null)) {
                        navigationItem.setActionTarget(MyProfileViewModel.ProfileAction.CHANGE_PASSWORD);
                }
                break;
            }
            case 3: {

                if ((navigationItem) != (null)) {
                        navigationItem.setActionTarget(MyProfileViewModel.ProfileAction.RATEA_APP);
                }
                break;
            }
            case 4: {

                if ((navigationItem) != (null)) {
                        navigationItem.setActionTarget(MyProfileViewModel.ProfileAction.ABOUT_APP);
                }
                break;
            }
            case 5: {

                if ((navigationItem) != (null)) {
                        navigationItem.setActionTarget(MyProfileViewModel.ProfileAction.HELP);
                }
                break;
            }
            case 6: {

                if ((navigationItem) != (null)) {
                        navigationItem.setActionTarget(MyProfileViewModel.ProfileAction.LOGOUT);
                }
                break;
            }
            case 7: {

                if ((navigationItem) != (null)) {
                        navigationItem.setActionTarget(MyProfileViewModel.ProfileAction.PRIVERIA);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. 0x20 alone is enough because every mask in
                // executeBindings (0x24, 0x28, 0x22, 0x20) contains it.
                mDirtyFlags = 0x20L;
        }
        // Also invalidates the included toolbar so its views are rebound as well.
        navHeaderInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included toolbar binding uses the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        navHeaderInclude.setLifecycleOwner(lifecycleOwner);
    }

}
