/*
 * Builds the scanner introduction layout's binding with no variables and no observed fields. The
 * constructor maps ten views, clears the root tag and calls invalidateAll, and the later
 * executeBindings only clears the pending flag. hasPendingBindings is therefore true from
 * construction or an invalidateAll until the next pass runs.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.R;

public class ScannerIntroBindingImpl extends ScannerIntroBinding{

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 1 through 9, and slot 0 is the root ConstraintLayout, which gives the
        // ten slots passed to mapBindings.
        viewsWithIds.put(R.id.constraint_parent, 1);
        viewsWithIds.put(R.id.tv_info1, 2);
        viewsWithIds.put(R.id.separate_line, 3);
        viewsWithIds.put(R.id.tv_title, 4);
        viewsWithIds.put(R.id.iv_first_scanner, 5);
        viewsWithIds.put(R.id.tv_first_description, 6);
        viewsWithIds.put(R.id.iv_second_scanner, 7);
        viewsWithIds.put(R.id.tv_second_description, 8);
        viewsWithIds.put(R.id.btnClose, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll replaces the value with 0x1.
     */
    private long dirtyFlags = -1;

    public ScannerIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private ScannerIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed, so onFieldChange has no field to
        // report and returns false.
        super(bindingComponent, root, 0
                , (Button) bindings[9]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (View) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // No view depends on a variable, so a pass has nothing to apply and only marks the pending
        // work as done.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
