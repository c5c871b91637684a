/*
 * Holds two typed handles, a RecyclerView and a plain View named emptyView, which a generated
 * subclass passes in; the class adds no variables or binding logic of its own.
 */
package priveria.kartela.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    @NonNull
    public final View emptyView;
    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerBinding(Object parent, View root, int localFieldCount, View emptyView,
                              RecyclerView recyclerView) {
        super(parent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
}
