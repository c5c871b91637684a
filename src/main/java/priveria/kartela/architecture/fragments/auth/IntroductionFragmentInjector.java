/*
 * Writes an AccountManager and a ViewModelFactory into the public fields of an
 * IntroductionFragment. Each static method sets exactly one field, so each can be called
 * independently.
 */
package priveria.kartela.architecture.fragments.auth;

import priveria.kartela.viewmodel.ViewModelFactory;
import priveria.kartela.h.f.AccountManager;

public final class IntroductionFragmentInjector {
    public static void injectAccountManager(IntroductionFragment fragment, AccountManager accountManager) {
        fragment.baseAccountManager = accountManager;
    }

    public static void injectViewModelFactory(IntroductionFragment fragment, ViewModelFactory factory) {
        fragment.viewModelFactory = factory;
    }
}
