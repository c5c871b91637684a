/*
 * Assigns the factory that SearchOffersFragment reads in onActivityCreated; it must run before
 * that lifecycle call.
 */
package priveria.kartela.search.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class SearchOffersFragmentInjector {
    public static void injectViewModelFactory(SearchOffersFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
