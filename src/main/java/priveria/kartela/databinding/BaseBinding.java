/*
 * Common parent for data-binding classes that host a fragment container. It passes the object,
 * root view and field count to ViewDataBinding and does not store the container view.
 */
package priveria.kartela.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(Object object, View view, int fieldCount, FragmentContainerView fragmentContainerView) {
        super(object, view, fieldCount);
    }
}
