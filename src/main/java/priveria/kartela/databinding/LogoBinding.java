/*
 * Abstract binding base that exposes the layout's logo ImageView as a public field; subclasses
 * pass the view in through the constructor.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LogoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoImage;

    protected LogoBinding(Object bindingComponent, View root, int localFieldCount, ImageView logoImage) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
    }
}
