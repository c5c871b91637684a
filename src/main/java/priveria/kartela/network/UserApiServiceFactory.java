/*
 * Supplies UserApiService instances to dagger by pulling an AccountRepository from the provider it
 * was built with.
 */
package priveria.kartela.network;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserApiServiceFactory implements Factory<UserApiService> {
    private final Provider<AccountRepository> accountRepositoryProvider;

    public UserApiServiceFactory(Provider<AccountRepository> accountRepositoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public UserApiService get() {
        // Each call asks the provider for a repository and constructs a new service, so this
        // factory does no caching of its own.
        return new UserApiService(this.accountRepositoryProvider.get());
    }

    /**
     * Static creation helper, equivalent to calling the constructor with the same provider.
     */
    public static UserApiServiceFactory create(Provider<AccountRepository> accountRepositoryProvider) {
        return new UserApiServiceFactory(accountRepositoryProvider);
    }
}
