/*
 * Assigns the factory that SearchStoresFragment reads in onActivityCreated; it must run before
 * that lifecycle call.
 */
package priveria.kartela.search.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class SearchStoresFragmentInjector {
    public static void injectViewModelFactory(SearchStoresFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
