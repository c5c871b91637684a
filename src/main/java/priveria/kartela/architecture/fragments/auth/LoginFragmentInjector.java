/*
 * Fills the baseAccountManager and viewModelFactory fields of a LoginFragment, with one static
 * setter per field, so the fragment has its dependencies before reading them.
 */
package priveria.kartela.architecture.fragments.auth;

import priveria.kartela.viewmodel.ViewModelFactory;
import priveria.kartela.h.f.AccountManager;

public final class LoginFragmentInjector {
    public static void injectAccountManager(LoginFragment fragment, AccountManager accountManager) {
        fragment.baseAccountManager = accountManager;
    }

    public static void injectViewModelFactory(LoginFragment fragment, ViewModelFactory factory) {
        fragment.viewModelFactory = factory;
    }
}
