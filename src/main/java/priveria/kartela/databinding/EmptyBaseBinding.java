/*
 * Base binding with no views or variables of its own; it only forwards the component, the root and
 * the local field count to ViewDataBinding.
 */
package priveria.kartela.databinding;

import android.view.View;

public abstract class EmptyBaseBinding extends androidx.databinding.ViewDataBinding {

    protected EmptyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
