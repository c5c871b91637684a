/*
 * Base binding for a layout of one image and one text view inside a ConstraintLayout; the
 * constructor hands the component, root and observed-field count to ViewDataBinding, then stores
 * the three views in final public fields. It declares no bindable variables.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final TextView textView;

    protected AbstractImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
    }

}
