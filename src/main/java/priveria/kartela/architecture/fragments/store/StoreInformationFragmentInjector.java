/*
 * Writes the factory into the fragment's public field; this must happen before onActivityCreated
 * builds the ViewModelProvider.
 */
package priveria.kartela.architecture.fragments.store;

import androidx.lifecycle.ViewModelProvider;

public final class StoreInformationFragmentInjector {
    public static void setViewModelFactory(StoreInformationFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory =factory;

    }

}
