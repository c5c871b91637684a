// Stand-in: hand-written data-binding base class for res/layout/fragment_find_origin_camera.xml (no data-binding compiler in this build).
package priveria.kartela.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import priveria.kartela.architecture.models.toolbar.BackToolbar;

/**
 * Base for the origin scanner screen (fragment_find_origin_camera): an included back toolbar and
 * the scanner view. The toolbar variable is handed on to the include by the subclass.
 */
public abstract class ScannerFragmentBinding extends ViewDataBinding {
    /**
     * Nested binding of the toolbar layout; the toolbar value reaches its views only through it.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;
    /**
     * The only other view kept: the constructor drops the layout, the image and the text it is
     * also given.
     */
    @NonNull
    public final ZXingScannerView scannerView;

    /**
     * Unlike the other bases, this field has no m prefix, so a subclass's setToolbar must write
     * this name.
     */
    @Bindable
    protected BackToolbar toolbar;

    /**
     * Takes five views in a fixed order; only the third and fourth, the toolbar binding and the
     * scanner view, are stored.
     */
    protected ScannerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout constraintLayout4, ImageView imageView2,
                                     ToolbarBinding toolbarBinding, ZXingScannerView scannerView,
                                     TextView textView10) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.scannerView = scannerView;
    }

    /**
     * A subclass must store the value in toolbar, and this class has no getter to read it back.
     */
    public abstract void setToolbar(@Nullable BackToolbar toolbar);
}
