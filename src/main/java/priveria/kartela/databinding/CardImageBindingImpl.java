/*
 * Binding implementation for the card image layout. It looks up the root and the single id-mapped
 * image view once. Its dirty flag only tracks whether a pass is pending, because executeBindings
 * writes no views and just clears the flag. setVariable recognises id 3 and passes the value to
 * setBrochure.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import priveria.kartela.R;
import priveria.kartela.architecture.models.Brochure;

public class CardImageBindingImpl extends CardImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // The image view has an id and takes slot 1, and the tagged root takes slot 0, which gives
        // the count of 2 passed to mapBindings.
        viewIdMap.put(R.id.cardImageView, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public CardImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, viewIdMap));
    }

    private CardImageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RoundedImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root was found by its binding tag, and the tag is reset once the view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, so hasPendingBindings turns false after the
            // first execution.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only a nonzero value matters to hasPendingBindings; the constructor's call replaces
            // the initial -1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Any id other than 3 is reported as not handled.
        boolean variableSet = false;
        if (3 == variableId) {
            setBrochure((Brochure) variableValue);
            variableSet = true;
        }
        return variableSet;
    }

    public void setBrochure(@Nullable Brochure brochure) {

    }
}
