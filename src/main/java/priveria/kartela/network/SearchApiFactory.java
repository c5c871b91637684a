/*
 * Dagger factory for SearchApi that pulls the repository from its provider.
 */
package priveria.kartela.network;

import dagger.internal.Factory;

public final class SearchApiFactory implements Factory<SearchApi> {
    private final javax.inject.Provider<AccountRepository> provider;

    public SearchApiFactory(javax.inject.Provider<AccountRepository> provider) {
        this.provider = provider;
    }

    public static SearchApiFactory create(javax.inject.Provider<AccountRepository> provider) {
        return new SearchApiFactory(provider);
    }

    @Override
    public SearchApi get() {
        // Each call returns a fresh SearchApi; whether the repository is shared depends on how the
        // provider is bound.
        return new SearchApi(provider.get());
    }
}
