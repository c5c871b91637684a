/*
 * Static helper that writes the view model factory into OffersFragment's public field, which
 * onActivityCreated needs already set.
 */
package priveria.kartela.architecture.fragments.cards;

import priveria.kartela.viewmodel.ViewModelFactory;

public final class OffersFragmentInjector {

    public static void injectViewModelFactory(OffersFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
