/*
 * Holds typed handles for a profile screen with an included drawer toolbar and a pull-to-refresh
 * container, plus four bindable variables read back through getters. A generated subclass maps the
 * layout views and passes them to the constructor, which stores only some of them, often under a
 * field name unlike the parameter that fills it. The four setters are abstract, so storing the
 * variables and scheduling rebinds happen in the subclass, and the getters only read the protected
 * fields.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import priveria.kartela.architecture.models.User;
import priveria.kartela.architecture.models.UserStats;
import priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar;
import priveria.kartela.offers2.MyProfileViewModel;

public abstract class ProfileBinding extends ViewDataBinding{
    @NonNull
    public final CircleImageView cardView;
    /**
     * Filled from the headerLayout parameter, not from a parameter of matching name, so to know
     * which view a field holds, check the constructor assignment.
     */
    @NonNull
    public final ConstraintLayout constraintAbonime;
    /**
     * Filled from the editProfileLayout parameter.
     */
    @NonNull
    public final ConstraintLayout constraintFavoriteBrochures;
    /**
     * Filled from the settingsLayout parameter.
     */
    @NonNull
    public final ConstraintLayout constraintFavoriteOffers;
    @NonNull
    public final ConstraintLayout logoutLayout;
    @NonNull
    public final ConstraintLayout aboutLayout;
    @NonNull
    public final ConstraintLayout historyLayout;
    /**
     * mUser, mUserStats, mNavigationItem and mDrawerToolbar are filled only through the setters. They
     * stay null until those are called.
     */
    @Bindable
    protected User mUser;
    @Bindable
    protected UserStats mUserStats;
    @Bindable
    protected MyProfileViewModel mNavigationItem;
    /**
     * This is the binding of the included drawer toolbar layout rather than a view, so the
     * included views and variables are reached through it.
     */
    @NonNull
    public final DrawerToolbarBinding navHeaderInclude;
    @Bindable
    protected DrawerNavigationToolBar mDrawerToolbar;
    @NonNull
    public final ConstraintLayout statsLayout;
    /**
     * Filled from the refreshLayout parameter.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Filled from the darkModeSwitch parameter.
     */
    @NonNull
    public final SwitchCompat switchNotification;
    /**
     * Filled from the nameText parameter.
     */
    @NonNull
    public final TextView textViewYear;
    @NonNull
    public final ConstraintLayout badgeLayout;
    /**
     * Filled from the scoreLayout parameter.
     */
    @NonNull
    public final ConstraintLayout toChangePasswordFragment;
    @NonNull
    public final ConstraintLayout rankLayout;
    @NonNull
    public final ConstraintLayout friendsLayout;
    @NonNull
    public final ConstraintLayout shareLayout;
    @NonNull
    public final ConstraintLayout supportLayout;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView cityText;
    /**
     * Filled from the countText parameter.
     */
    @NonNull
    public final TextView tvFindOriginDetails;
    /**
     * Filled from the levelText parameter.
     */
    @NonNull
    public final TextView tvUserCardsDetails;
    /**
     * Filled from the scoreText parameter.
     */
    @NonNull
    public final TextView txtVersionApp;
    @NonNull
    public final TextView rankText;
    /**
     * Filled from the countFriends parameter.
     */
    @NonNull
    public final TextView userNameMyProfileFragment;
    /**
     * Filled from the parameter named divider, the last one, and not from divider1 or divider2.
     */
    @NonNull
    public final View viewChangePassword;

    /**
     * The constructor takes every view in the layout, but only a subset is stored. Icons, arrows,
     * labels, containers, the header text, linearLayout and divider1/divider2 are dropped.
     * Parameters are positional, so reordering them silently attaches the wrong views to the
     * fields. The parameter ivAvatar is what fills cardView.
     */
    protected ProfileBinding(Object parent, View root, int localFieldCount,
                          ImageView ivCover, ImageView ivEdit, CircleImageView ivAvatar,
                          ImageView ivBorder, ConstraintLayout headerContainer,
                          ConstraintLayout headerLayout, ConstraintLayout editProfileLayout,
                          ConstraintLayout settingsLayout, ConstraintLayout logoutLayout,
                          ConstraintLayout cLayoutSettingContainer, ConstraintLayout aboutLayout,
                          ConstraintLayout cLayoutLogOutContainer, ConstraintLayout historyLayout,
                          ImageView ivOrderHistory, ImageView ivArrow, ImageView ivSettingsArrow,
                          ImageView ivLogout, ImageView ivAbout, ImageView ivHistoryArrow,
                          DrawerToolbarBinding navHeaderInclude, ImageView ivOffers,
                          ImageView ivScore, ImageView ivRank, ImageView ivFriends,
                          ImageView ivShare, LinearLayout linearLayout,
                          ImageView ivSupport, TextView headerText, ConstraintLayout statsLayout,
                          ImageView ivBadge, ImageView ivFriendsArrow,
                          ImageView ivShareArrow, View divider1, View divider2,
                          SwipeRefreshLayout refreshLayout, SwitchCompat darkModeSwitch,
                          TextView lbDarkMode, TextView nameText,
                          ConstraintLayout badgeLayout, ConstraintLayout scoreLayout,
                          ConstraintLayout rankLayout, ConstraintLayout friendsLayout,
                          ConstraintLayout friendsContainer, ConstraintLayout shareLayout,
                          ConstraintLayout supportLayout, TextView lbSupport, TextView emailText,
                          TextView lbEmail, TextView phoneText, TextView lbPhone,
                          TextView cityText, TextView lbCity, TextView countText,
                          TextView lbCountOrder, TextView levelText, TextView lbLevel,
                          TextView lbScore, TextView lbRank, TextView lbFriends,
                          TextView scoreText, ImageView leftImageView, TextView rankText,
                          TextView countFriends, View divider) {
        // localFieldCount is passed through unchanged and sets how many observed fields the base
        // class tracks for the subclass.
        super(parent, root, localFieldCount);
        this.cardView = ivAvatar;
        this.constraintAbonime = headerLayout;
        this.constraintFavoriteBrochures = editProfileLayout;
        this.constraintFavoriteOffers = settingsLayout;
        this.logoutLayout = logoutLayout;
        this.aboutLayout = aboutLayout;
        this.historyLayout = historyLayout;
        this.navHeaderInclude = navHeaderInclude;
        this.statsLayout = statsLayout;
        this.swipeRefresh = refreshLayout;
        this.switchNotification = darkModeSwitch;
        this.textViewYear = nameText;
        this.badgeLayout = badgeLayout;
        this.toChangePasswordFragment = scoreLayout;
        this.rankLayout = rankLayout;
        this.friendsLayout = friendsLayout;
        this.shareLayout = shareLayout;
        this.supportLayout = supportLayout;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.cityText = cityText;
        this.tvFindOriginDetails = countText;
        this.tvUserCardsDetails = levelText;
        this.txtVersionApp = scoreText;
        this.rankText = rankText;
        this.userNameMyProfileFragment = countFriends;
        this.viewChangePassword = divider;
    }


    /**
     * All four setters are left to the subclass, so whether a call reaches the views depends
     * entirely on that implementation.
     */
    public abstract void setDrawerToolbar(@Nullable DrawerNavigationToolBar drawerToolbar);
    public abstract void setUser(@Nullable User user);
    public abstract void setUserStats(@Nullable UserStats userStats);
    public abstract void setNavigationItem(@Nullable MyProfileViewModel navigationItem);

    /**
     * Each getter reads its protected field directly with no fallback, so it reflects a setter
     * call only if the subclass setter writes that field.
     */
    @Nullable
    public DrawerNavigationToolBar getDrawerToolbar() {
        return mDrawerToolbar;
    }

    @Nullable
    public User getUser() {
        return mUser;
    }

    @Nullable
    public UserStats getUserStats() {
        return mUserStats;
    }

    @Nullable
    public MyProfileViewModel getNavigationItem() {
        return mNavigationItem;
    }

}
