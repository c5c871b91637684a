/*
 * Static helper that writes a ViewModelProvider.Factory into SearchCardsFragment's
 * viewModelFactory field.
 */
package priveria.kartela.architecture.fragments.cards;

import androidx.lifecycle.ViewModelProvider;

public final class SearchCardsFragmentInjector {

    public static void injectViewModelFactory(SearchCardsFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
