/*
 * Abstract data-binding base for the card image layout. It exposes the layout's rounded image view
 * as a field, and the subclass supplies the view found in slot 1.
 */
package priveria.kartela.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CardImageBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView cardImageView;

    protected CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RoundedImageView cardImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImageView = cardImage;
    }
}
