/*
 * Binding implementation for the offers layout: a FrameLayout root wrapping a ConstraintLayout,
 * with the recycler and the no-result view looked up by id. No data is bound here, so
 * executeBindings only clears the dirty flag. The recycler and the empty view are left for other
 * code to drive through the fields in OffersBinding.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import priveria.kartela.R;

public class OffersBindingImpl extends OffersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Slots 0 and 1 are the tagged root and content layout, and these two ids take slots 2 and
        // 3, so mapBindings is asked for 4 slots.
        viewIdMap.put(R.id.no_result, 2);
        viewIdMap.put(R.id.articles_recyclerView_offers, 3);
    }

    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final ConstraintLayout contentLayout;

    private long dirtyFlags = -1L;

    public OffersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewIdMap));
    }

    private OffersBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order follows OffersBinding's constructor: the recycler first, then the
        // no-result view, which is the reverse of their slot numbers.
        super(bindingComponent, view, 0,
                (RecyclerView) bindings[3],
                (View) bindings[2]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        // Both tagged views have their binding tags reset once they are held in fields.
        this.contentLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            // Any nonzero value marks a pass as pending; the constructor's call turns the initial
            // -1 into 1.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Returns true for every id and stores nothing, because this binding declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }
}
