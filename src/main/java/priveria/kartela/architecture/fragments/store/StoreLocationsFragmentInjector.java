/*
 * Sets the fragment's public factory field, which onActivityCreated needs before building its
 * ViewModelProvider.
 */
package priveria.kartela.architecture.fragments.store;

import androidx.lifecycle.ViewModelProvider;

public final class StoreLocationsFragmentInjector {
    public static void setViewModelFactory(StoreLocationsFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory =factory;

    }

}
