/*
 * Dagger factory that builds a new AccountViewModel on each get(), taking the UserApiService from
 * its provider at that moment rather than when the factory is made.
 */
package priveria.kartela.offers;

import dagger.internal.Factory;

import javax.inject.Provider;

import priveria.kartela.network.UserApiService;

public final class AccountViewModelFactory implements Factory<AccountViewModel> {

    private final Provider<UserApiService> userRestProvider;

    public AccountViewModelFactory(final Provider<UserApiService> userRestProvider) {
        this.userRestProvider = userRestProvider;
    }

    /**
     * Static creator with the same effect as the constructor.
     */
    public static AccountViewModelFactory create(final Provider<UserApiService> userRestProvider) {
        return new AccountViewModelFactory(userRestProvider);
    }

    @Override
    public AccountViewModel get() {
        return new AccountViewModel(userRestProvider.get());
    }
}
