/*
 * Sets a StoreFragment's public viewModelFactory field to the supplied factory, replacing any
 * earlier value.
 */
package priveria.kartela.architecture.fragments.store;

import androidx.lifecycle.ViewModelProvider;

public final class StoreFragmentFieldInjector {
    public static void injectViewModelFactory(final StoreFragment object, final ViewModelProvider.Factory factory) {
        object.viewModelFactory = factory;
    }
}
