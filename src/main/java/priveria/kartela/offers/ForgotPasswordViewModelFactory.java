/*
 * Dagger factory that makes a new ForgotPasswordViewModel on each get(), fetching the
 * UserApiService from its provider at call time rather than at construction.
 */
package priveria.kartela.offers;

import dagger.internal.Factory;

import javax.inject.Provider;

import priveria.kartela.network.UserApiService;

public final class ForgotPasswordViewModelFactory implements Factory<ForgotPasswordViewModel> {

    private final Provider<UserApiService> userRestProvider;

    public ForgotPasswordViewModelFactory(final Provider<UserApiService> userRestProvider) {
        this.userRestProvider = userRestProvider;
    }

    /**
     * Static creator with the same effect as the constructor.
     */
    public static ForgotPasswordViewModelFactory create(final Provider<UserApiService> userRestProvider) {
        return new ForgotPasswordViewModelFactory(userRestProvider);
    }

    @Override
    public ForgotPasswordViewModel get() {
        return new ForgotPasswordViewModel(userRestProvider.get());
    }

}
