/*
 * Dagger factory that makes a new AccountLiveDataViewModel on each get(), fetching the
 * UserApiService from its provider at call time rather than when the factory is made.
 */
package priveria.kartela.registration.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import priveria.kartela.network.UserApiService;

public final class AccountLiveDataViewModelFactory implements Factory<AccountLiveDataViewModel> {

    private final Provider<UserApiService> userRestProvider;

    public AccountLiveDataViewModelFactory(final Provider<UserApiService> userRestProvider) {
        this.userRestProvider = userRestProvider;
    }

    /**
     * Static creator with the same effect as the constructor.
     */
    public static AccountLiveDataViewModelFactory create(final Provider<UserApiService> userRestProvider) {
        return new AccountLiveDataViewModelFactory(userRestProvider);
    }

    @Override
    public AccountLiveDataViewModel get() {
        return new AccountLiveDataViewModel(userRestProvider.get());
    }
}
