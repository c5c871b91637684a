/*
 * Declares the fields and the two bindable variables for the user cards screen: a drawer toolbar
 * model and a list of user cards. The toolbar comes from an included layout that has its own
 * DrawerToolbarBinding. UserCardsBindingImpl supplies the views from its binding array and
 * implements the setters that store the variables and schedule rebinds.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mutualmobile.cardstack.CardStackLayout;

import java.util.List;

import priveria.kartela.architecture.models.UserCard;
import priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar;

public abstract class UserCardsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout emptyView;
    @NonNull
    public final DrawerToolbarBinding include;
    @NonNull
    public final ImageView ivEmptyIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvNukKeniKartela;

    @Bindable
    protected DrawerNavigationToolBar drawerToolbar;
    @Bindable
    protected List<UserCard> userCards;

    /**
     * The card stack is accepted but not stored. The content layout argument (slot 6, the view
     * with id emptyView) becomes the emptyView field.
     */
    protected UserCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CardStackLayout cardStack, ConstraintLayout contentLayout, DrawerToolbarBinding toolbar,
                               ImageView tvEmptyImage, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
                               TextView tvEmpty, TextView tvInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = contentLayout;
        this.include = toolbar;
        this.ivEmptyIcon = tvEmptyImage;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        // tvEmpty is slot 9 (@id/tv_info), tvInfo is slot 8 (@id/tv_nuk_keni_kartela).
        this.tvInfo = tvEmpty;
        this.tvNukKeniKartela = tvInfo;
    }

    /**
     * The implementation hands this model to the included toolbar binding on the next pass.
     */
    public abstract void setDrawerToolbar(@Nullable DrawerNavigationToolBar drawerToolbar);

    /**
     * The implementation passes this list to the recycler through BindingAdapters.setData on the
     * next pass; null is accepted.
     */
    public abstract void setUserCards(@Nullable List<UserCard> userCards);
}
