/*
 * Dagger factory that builds an OffersApi from the provided repository.
 */
package priveria.kartela.network;

import dagger.internal.Factory;

public final class OffersApiFactory implements Factory<OffersApi> {
    private final javax.inject.Provider<AccountRepository> provider;

    public OffersApiFactory(javax.inject.Provider<AccountRepository> provider) {
        this.provider = provider;
    }

    public static OffersApiFactory create(javax.inject.Provider<AccountRepository> provider) {
        return new OffersApiFactory(provider);
    }

    @Override
    public OffersApi get() {
        // A new OffersApi is built on each call, and the repository is taken from the provider at
        // that moment, not at construction.
        return new OffersApi(provider.get());
    }
}
