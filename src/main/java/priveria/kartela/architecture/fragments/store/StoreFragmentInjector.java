/*
 * Sets StoreFragment2's viewModelFactory, which must happen before onActivityCreated reads it to
 * build the view model.
 */
package priveria.kartela.architecture.fragments.store;

import androidx.lifecycle.ViewModelProvider;

public final class StoreFragmentInjector {
    public static void injectViewModelFactory(final StoreFragment2 object, final ViewModelProvider.Factory factory) {
        object.viewModelFactory = factory;
    }
}
