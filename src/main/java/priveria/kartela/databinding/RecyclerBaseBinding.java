/*
 * Holds a RecyclerView and an empty-state view for a list layout. The constructor stores the list
 * as brochuresRecyclerview and the other view as noResult.
 */
package priveria.kartela.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView brochuresRecyclerview;
    @NonNull
    public final View noResult;
 protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , RecyclerView recyclerView
    , View emptyView
     ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brochuresRecyclerview = recyclerView;
    this.noResult = emptyView;
 }
}
