/*
 * Dagger factory that makes a new ScopedViewModel on each get(), taking a UserApiService and an
 * AccountManager from their providers at call time, in the order the constructor expects.
 */
package priveria.kartela.registration.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import priveria.kartela.h.f.AccountManager;
import priveria.kartela.network.UserApiService;

public final class ScopedViewModelFactory implements Factory<ScopedViewModel> {

    private final Provider<UserApiService> userRestProvider;
    private final Provider<AccountManager> accountManagerProvider;

    public ScopedViewModelFactory(final Provider<UserApiService> userRestProvider,
                                  final Provider<AccountManager> accountManagerProvider) {
        this.userRestProvider = userRestProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    /**
     * Static creator with the same effect as the constructor; the user service provider comes
     * first.
     */
    public static ScopedViewModelFactory create(final Provider<UserApiService> userRestProvider,
                                                final Provider<AccountManager> accountManagerProvider) {
        return new ScopedViewModelFactory(userRestProvider, accountManagerProvider);
    }

    @Override
    public ScopedViewModel get() {
        // Both providers are read on every call, so each view model gets whatever instances the
        // providers return at that moment.
        return new ScopedViewModel(userRestProvider.get(), accountManagerProvider.get());
    }
}
