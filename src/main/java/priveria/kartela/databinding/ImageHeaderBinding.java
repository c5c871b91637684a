/*
 * Abstract binding base for a header layout; its constructor accepts an image, a layout, a help
 * icon and two text views, but forwards only the component, root and local field count to
 * ViewDataBinding.
 */
package priveria.kartela.databinding;

import android.view.View;

public abstract class ImageHeaderBinding extends androidx.databinding.ViewDataBinding {

    protected ImageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView image
            , androidx.constraintlayout.widget.ConstraintLayout linearLayout
            , android.widget.ImageView tvHelp
            , android.widget.TextView tvTitle
            , android.widget.TextView tvUserAddress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
