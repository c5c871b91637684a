/*
 * Keeps one typed handle, the close button, from a scanner introduction layout, while the
 * generated subclass passes every view to the constructor.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ScannerIntroBinding extends ViewDataBinding {
    @NonNull
    public final Button closeButton;


    /**
     * The constraint parent, images, separator line and texts are accepted only to fill their
     * positions and are not stored, so they are reachable only through the layout root.
     */
    protected ScannerIntroBinding(Object parent, View root, int localFieldCount, Button closeButton,
                                  ConstraintLayout constraintParent, ImageView ivFirstScanner, ImageView ivSecondScanner, View separateLine,
                                  TextView tvFirstDescription, TextView tvInfo1, TextView tvSecondDescription, TextView tvTitle) {
        super(parent, root, localFieldCount);
        this.closeButton = closeButton;
    }


}
