/*
 * Dagger factory that makes a new LoginViewModel on each get(), taking the UserApiService from its
 * provider at call time rather than when the factory is made.
 */
package priveria.kartela.offers;

import dagger.internal.Factory;

import javax.inject.Provider;

import priveria.kartela.network.UserApiService;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {

    private final Provider<UserApiService> userRestProvider;

    public LoginViewModelFactory(final Provider<UserApiService> userRestProvider) {
        this.userRestProvider = userRestProvider;
    }

    /**
     * Static creator with the same effect as the constructor.
     */
    public static LoginViewModelFactory create(final Provider<UserApiService> userRestProvider) {
        return new LoginViewModelFactory(userRestProvider);
    }

    @Override
    public LoginViewModel get() {
        return new LoginViewModel(userRestProvider.get());
    }

}
