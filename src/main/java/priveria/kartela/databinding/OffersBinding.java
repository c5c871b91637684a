/*
 * Abstract data-binding base for the offers screen. It exposes the offers RecyclerView and the
 * view shown when there are no results; the subclass supplies these from slots 3 and 2 of its
 * binding array.
 */
package priveria.kartela.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OffersBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView offersRecycler;
    @NonNull
    public final View noResultView;

    protected OffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            RecyclerView offersRecycler, View noResultView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offersRecycler = offersRecycler;
        this.noResultView = noResultView;
    }
}
