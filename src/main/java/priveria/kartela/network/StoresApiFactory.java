/*
 * Dagger factory producing a StoresApi around the provided repository.
 */
package priveria.kartela.network;

import dagger.internal.Factory;

public final class StoresApiFactory implements Factory<StoresApi> {
    private final javax.inject.Provider<AccountRepository> provider;

    public StoresApiFactory(javax.inject.Provider<AccountRepository> provider) {
        this.provider = provider;
    }

    public static StoresApiFactory create(javax.inject.Provider<AccountRepository> provider) {
        return new StoresApiFactory(provider);
    }

    @Override
    public StoresApi get() {
        // Builds a new StoresApi on each call and asks the provider for the repository each time.
        return new StoresApi(provider.get());
    }
}
