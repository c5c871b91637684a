/*
 * Abstract base for a user-card toolbar binding. It holds a back image, an included ToolbarBinding
 * and a title view, plus two bindable models, a UserCard and a BackToolbar, which subclasses store
 * through the abstract setters.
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

import priveria.kartela.architecture.models.UserCard;
import priveria.kartela.architecture.models.toolbar.BackToolbar;

public abstract class UserCardToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    /**
     * The included toolbar's own binding, which keeps its own BackToolbar in
     * ToolbarBinding.mBackToolbar, separate from the field below.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView titleText;

    protected UserCardToolbarBinding(Object bindingComponent, View root, int localFieldCount, ImageView backImage, ConstraintLayout rootLayout, ToolbarBinding toolbar, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
    @Bindable
    protected UserCard userCard;

    public abstract void setUserCard(@Nullable UserCard userCard);

    /**
     * Marked bindable like userCard. Subclasses write it in setBackToolbar.
     */
    @Bindable
    protected BackToolbar backToolbar;

    public abstract void setBackToolbar(@Nullable BackToolbar backToolbar);

}
