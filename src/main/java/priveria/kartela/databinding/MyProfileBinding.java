/*
 * Declares the preferences screen's views and bindable state for a concrete subclass. The
 * constructor receives thirty-one views in a fixed order and keeps fourteen. Several of them go to
 * a field whose name differs from the argument that fills it, so the argument order is the real
 * contract. User, toolbar and view model live in protected fields set through the abstract
 * setters. The getters return these fields as-is, and each is null until its setter runs.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import priveria.kartela.architecture.models.User;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.architecture.viewmodels.PreferencesViewModel;

/**
 * Base for the preferences screen: the user header, seven click rows, the notification switch and
 * an included back toolbar. Views are passed in the order ProfileFragmentBinding2 uses.
 */
public abstract class MyProfileBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView cardView;
    /**
     * Nested binding for the toolbar layout, passed in as include.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final ConstraintLayout myAvatar;
    @NonNull
    public final View separateLine;
    @NonNull
    public final SwitchCompat switchNotification;
    @NonNull
    public final ConstraintLayout mychangepassword;
    @NonNull
    public final ConstraintLayout toChangePasswordFragment;
    @NonNull
    public final ConstraintLayout myfacebookprofile;
    @NonNull
    public final ConstraintLayout myprofiletoedit;
    @NonNull
    public final ConstraintLayout myrateapp;
    @NonNull
    public final ConstraintLayout rateapp;
    @NonNull
    public final TextView txtVersionApp;
    @NonNull
    public final TextView userEmail;
    @NonNull
    public final TextView userNameMyProfileFragment;

    /**
     * Null until setUser runs; getUser returns whatever was last set.
     */
    @Bindable
    protected User mUser;
    @Bindable
    protected BackToolbar mToolbar;
    @Bindable
    protected PreferencesViewModel mViewModel;

    protected MyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView aboutThisApp, CircleImageView cardView, ImageView changepasswordIcon,
            ConstraintLayout constraintInfoAboutUser, ConstraintLayout constraintMyProfile,
            ImageView helpField, ImageView imageView, ToolbarBinding include, ImageView linkedIcon,
            TextView linkedText, ConstraintLayout toLogout, ImageView logoutIcon,
            ImageView notificationIcon, ImageView rateappIcon, View separateLine,
            SwitchCompat switchNotification, TextView textView6, ConstraintLayout toAbout,
            ConstraintLayout toChangePasswordFragment, ConstraintLayout toEditProfile,
            ConstraintLayout toHelp, ConstraintLayout toNotificationOpt, ConstraintLayout toRateApp,
            ConstraintLayout toPriveria, TextView txtAboutThisApp, TextView txtHelp,
            TextView txtLogout, TextView txtRateapp, TextView txtVersionApp, TextView userEmail,
            TextView userNameMyProfileFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.toolbarBinding = include;
        // myAvatar holds the row passed as toLogout, not an avatar view.
        this.myAvatar = toLogout;
        this.separateLine = separateLine;
        this.switchNotification = switchNotification;
        // mychangepassword is filled from toAbout; the change-password row goes to
        // toChangePasswordFragment instead.
        this.mychangepassword = toAbout;
        this.toChangePasswordFragment = toChangePasswordFragment;
        // myfacebookprofile takes toEditProfile, and on the next line myprofiletoedit takes
        // toHelp.
        this.myfacebookprofile = toEditProfile;
        this.myprofiletoedit = toHelp;
        // myrateapp takes toRateApp while rateapp takes toPriveria, so the two similar names point
        // at different rows.
        this.myrateapp = toRateApp;
        this.rateapp = toPriveria;
        this.txtVersionApp = txtVersionApp;
        this.userEmail = userEmail;
        this.userNameMyProfileFragment = userNameMyProfileFragment;
    }

    public abstract void setUser(@Nullable User user);

    public abstract void setToolbar(@Nullable BackToolbar toolbar);

    /**
     * The subclass must store the value in mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(@Nullable PreferencesViewModel viewModel);

    @Nullable
    public User getUser() {
        return mUser;
    }

    @Nullable
    public BackToolbar getToolbar() {
        return mToolbar;
    }

    @Nullable
    public PreferencesViewModel getViewModel() {
        return mViewModel;
    }
}
