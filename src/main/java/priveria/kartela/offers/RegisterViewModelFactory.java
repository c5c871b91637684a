/*
 * Dagger factory that makes a new RegisterViewModel on each get(), fetching the UserApiService
 * from its provider at call time rather than at construction.
 */
package priveria.kartela.offers;

import dagger.internal.Factory;

import javax.inject.Provider;

import priveria.kartela.network.UserApiService;

public final class RegisterViewModelFactory implements Factory<RegisterViewModel> {

    private final Provider<UserApiService> userRestProvider;

    public RegisterViewModelFactory(final Provider<UserApiService> userRestProvider) {
        this.userRestProvider = userRestProvider;
    }

    /**
     * Static creator with the same effect as the constructor.
     */
    public static RegisterViewModelFactory create(final Provider<UserApiService> userRestProvider) {
        return new RegisterViewModelFactory(userRestProvider);
    }

    @Override
    public RegisterViewModel get() {
        return new RegisterViewModel(userRestProvider.get());
    }
}
