/*
 * Abstract base that holds the drawer toolbar's views and a DrawerNavigationToolBar model, which
 * subclasses store through setDrawerToolbar. The constructor keeps the given views under public
 * final fields, some of them under names that differ from the parameters.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar;

public abstract class DrawerToolbarBinding extends ViewDataBinding {

    protected DrawerToolbarBinding(Object bindingComponent, View root, int localFieldCount, ImageButton menuButton, ConstraintLayout drawerLayout, ImageButton button, ImageButton notificationButton, ImageButton searchButton, TextView titleText, ImageButton button1, ImageButton button2) {
        super(bindingComponent, root, localFieldCount);
        // The menuButton parameter is exposed under the name addCardsButton.
        this.addCardsButton = menuButton;
        this.drawerLayout = drawerLayout;
        // CardsFragment clears the animation of loadingView; it is the root, like drawerLayout.
        this.loadingView = drawerLayout;
        // The same drawerLayout instance is also stored in loadingView above, so both fields refer
        // to one view.
        this.notificationButton = notificationButton;
        this.searchButton = searchButton;
        this.titleText = titleText;
    }

    @NonNull
    public final ImageButton addCardsButton;
    @NonNull
    public final ConstraintLayout drawerLayout;
    @NonNull
    public final ConstraintLayout loadingView;
    @NonNull
    public final ImageButton notificationButton;
    @NonNull
    public final ImageButton searchButton;
    @NonNull
    public final TextView titleText;

    @Bindable
    protected DrawerNavigationToolBar drawerToolbar;

    public abstract void setDrawerToolbar(@Nullable DrawerNavigationToolBar drawerToolbar);

}
