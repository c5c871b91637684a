/*
 * Holds the scanner view, the included toolbar binding and two buttons of a barcode-scanning
 * layout for subclasses to use.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public abstract class ScannerBaseBinding extends ViewDataBinding {

    /**
     * Binding of the included toolbar layout, reached through this field instead of a view.
     */
    @NonNull
    public final ToolbarBinding include6;
    /**
     * Filled from the constructor's backButton parameter, so lightOnOff and backButton refer to
     * the same view.
     */
    @NonNull
    public final Button lightOnOff;
    @NonNull
    public final ZXingScannerView scannerView;
    @NonNull
    public final Button saveButton;
 /**
  * Only four views are stored. The toolbar parameter becomes include6, and the remaining
  * parameters are not kept.
  */
 protected ScannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ConstraintLayout constraintLayout3
    , ImageView date
    , ToolbarBinding toolbar
    , Button backButton
    , ZXingScannerView scannerView
    , Button saveButton
    , TextView tvDate
     ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include6 = toolbar;
    this.lightOnOff = backButton;
    this.scannerView = scannerView;
    this.saveButton = saveButton;
 }
}
