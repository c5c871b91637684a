/*
 * Holds a store's five contact rows as clickable layouts, together with the Store variable. A
 * subclass implements setStore to fill the rows from the store. Callers reach the five row layouts
 * directly, for example to attach click handlers.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.architecture.models.Store;

/**
 * Base for a store's contact list: five clickable rows (facebook, instagram, website, email,
 * phone) bound to a Store.
 */
public abstract class ContactFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout facebookButton;
    @NonNull
    public final ConstraintLayout instagramButton;
    @NonNull
    public final ConstraintLayout websiteButton;
    @NonNull
    public final ConstraintLayout emailButton;
    @NonNull
    public final ConstraintLayout phoneButton;

    @Bindable
    protected Store store;

    /**
     * The ten icon views are accepted but not stored. Only the five row layouts become public
     * fields.
     */
    protected ContactFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout facebookButton, ConstraintLayout instagramButton,
            ConstraintLayout websiteButton, ConstraintLayout emailButton,
            ConstraintLayout phoneButton, ImageView ivArrow, ImageView ivArrow1,
            ImageView ivArrow2, ImageView ivArrow3, ImageView ivArrow4, ImageView ivFacebook,
            ImageView ivInstagram, ImageView ivLink, ImageView ivMail, ImageView ivPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.facebookButton = facebookButton;
        this.instagramButton = instagramButton;
        this.websiteButton = websiteButton;
        this.emailButton = emailButton;
        this.phoneButton = phoneButton;
    }

    public abstract void setStore(@Nullable Store store);
}
