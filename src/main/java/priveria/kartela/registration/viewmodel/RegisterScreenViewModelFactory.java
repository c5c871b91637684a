/*
 * Dagger factory for TabBarViewModel: each get() takes a UserApiService and an AccountManager from
 * their providers and passes them to a new TabBarViewModel.
 */
package priveria.kartela.registration.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import priveria.kartela.architecture.viewmodels.TabBarViewModel;
import priveria.kartela.h.f.AccountManager;
import priveria.kartela.network.UserApiService;

public final class RegisterScreenViewModelFactory implements Factory<TabBarViewModel> {

    private final Provider<UserApiService> userRestProvider;
    private final Provider<AccountManager> accountManagerProvider;

    public RegisterScreenViewModelFactory(final Provider<UserApiService> userRestProvider,
                                          final Provider<AccountManager> accountManagerProvider) {
        this.userRestProvider = userRestProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    /**
     * Providers are taken in the same order as the constructor: the user service first, the
     * AccountManager second.
     */
    public static RegisterScreenViewModelFactory create(final Provider<UserApiService> userRestProvider,
                                                        final Provider<AccountManager> accountManagerProvider) {
        return new RegisterScreenViewModelFactory(userRestProvider, accountManagerProvider);
    }

    @Override
    public TabBarViewModel get() {
        // Both providers are queried on every call, so each get() makes a fresh view model built
        // from whatever instances the providers return at that moment.
        return new TabBarViewModel(userRestProvider.get(), accountManagerProvider.get());
    }
}
