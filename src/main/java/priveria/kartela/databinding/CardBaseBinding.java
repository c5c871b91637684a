/*
 * Base for a card list-item binding: it exposes the card image, the name text and the grouped
 * first-letter layout as final fields and keeps the bound Card for subclasses. Subclasses
 * implement setCard to store the card and schedule a rebind. getCard returns whatever was last
 * stored, which may be null.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import priveria.kartela.architecture.models.Card;

public abstract class CardBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView cardImageView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout firstLetterGrouped;


    @Bindable
    protected Card mCard;

    protected CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView Image, TextView Name, LinearLayout ViewItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImageView = Image;
        this.nameText = Name;
        // The ViewItem argument is exposed as firstLetterGrouped.
        this.firstLetterGrouped = ViewItem;
    }

    public abstract void setCard(@Nullable Card Card);

    @Nullable
    public Card getCard() {
        return mCard;
    }

}
