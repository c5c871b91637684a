/*
 * Dagger factory that builds a FavoriteStoresViewModel from a StoresApi provider. create wraps the
 * constructor. Each get call fetches an API instance from the provider and returns a new view
 * model rather than a cached one.
 */
package priveria.kartela.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import priveria.kartela.network.StoresApi;

public final class FavoriteStoresViewModelFactory implements Factory<FavoriteStoresViewModel> {
    private final Provider<StoresApi> storeRestProvider;

    public FavoriteStoresViewModelFactory(Provider<StoresApi> storeRestProvider) {
        this.storeRestProvider = storeRestProvider;
    }

    public static FavoriteStoresViewModelFactory create(Provider<StoresApi> storeRestProvider) {
        return new FavoriteStoresViewModelFactory(storeRestProvider);
    }

    @Override
    public FavoriteStoresViewModel get() {
        return new FavoriteStoresViewModel(this.storeRestProvider.get());
    }
}
