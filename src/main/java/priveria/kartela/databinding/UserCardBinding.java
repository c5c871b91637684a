// Stand-in: hand-written data-binding base class for res/layout/adapter_card.xml (no data-binding compiler in this build).
package priveria.kartela.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.architecture.models.UserCard;

/**
 * Base for one card in the cards grid (adapter_card): the card's front image, bound from user.
 */
public abstract class UserCardBinding extends ViewDataBinding {
    /**
     * Public so holders can reach the image view directly.
     */
    @NonNull
    public final ImageView cardImageView;

    /**
     * getUser() returns this field directly, so it is null until something assigns it.
     */
    @Bindable
    protected UserCard mUser;

    protected UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView cardImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImageView = cardImageView;
    }

    /**
     * UserCardBindingImpl stores the card, marks it dirty and asks for a rebind. The image itself
     * changes only when the bindings are executed.
     */
    public abstract void setUser(@Nullable UserCard user);

    @Nullable
    public UserCard getUser() {
        return mUser;
    }
}
