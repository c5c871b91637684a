/*
 * Dagger factory that makes a new SignInViewModel on each get(), fetching the UserApiService from
 * its provider at call time rather than at construction.
 */
package priveria.kartela.offers;

import dagger.internal.Factory;

import javax.inject.Provider;

import priveria.kartela.network.UserApiService;

public final class SignInViewModelFactory implements Factory<SignInViewModel> {

    private final Provider<UserApiService> userRestProvider;

    public SignInViewModelFactory(final Provider<UserApiService> userRestProvider) {
        this.userRestProvider = userRestProvider;
    }

    /**
     * Static creator with the same effect as the constructor.
     */
    public static SignInViewModelFactory create(final Provider<UserApiService> userRestProvider) {
        return new SignInViewModelFactory(userRestProvider);
    }

    @Override
    public SignInViewModel get() {
        return new SignInViewModel(userRestProvider.get());
    }

}
