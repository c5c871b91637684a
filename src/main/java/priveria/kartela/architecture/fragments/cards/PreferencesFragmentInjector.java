/*
 * Static helpers that write an AccountManager and a view model factory directly into
 * PreferencesFragment's fields; each setter is independent of the other.
 */
package priveria.kartela.architecture.fragments.cards;

import priveria.kartela.h.f.AccountManager;
import priveria.kartela.viewmodel.ViewModelFactory;

public final class PreferencesFragmentInjector {

    public static void injectAccountManager(PreferencesFragment fragment, AccountManager accountManager) {
        fragment.baseAccountManager = accountManager;
    }

    public static void injectViewModelFactory(PreferencesFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
