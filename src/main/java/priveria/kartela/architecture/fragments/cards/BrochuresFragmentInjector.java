/*
 * Assigns the fragment's public viewModelFactory and preferences fields from outside; the factory
 * must be set before onActivityCreated, which builds the view model with it.
 */
package priveria.kartela.architecture.fragments.cards;

import priveria.kartela.h.f.AccountManager;
import priveria.kartela.viewmodel.ViewModelFactory;

public final class BrochuresFragmentInjector {

    public static void setViewModelFactory(BrochuresFragment brochuresFragment, ViewModelFactory viewModelFactory) {
        brochuresFragment.viewModelFactory = viewModelFactory;
    }

    public static void setPreferences(BrochuresFragment brochuresFragment, AccountManager preferences) {
        brochuresFragment.preferences = preferences;
    }
}
