/*
 * Base binding for a layout hosting a FragmentContainerView; its constructor only forwards the
 * binding component, root view and local field count to ViewDataBinding.
 */
package priveria.kartela.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentContainerBinding extends ViewDataBinding {
    protected FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
