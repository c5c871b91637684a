/*
 * Dagger factory that makes a new StoreViewModel on each get(), taking the StoresApi from its
 * provider at call time rather than at construction.
 */
package priveria.kartela.viewmodel.store;

import dagger.internal.Factory;

import javax.inject.Provider;

import priveria.kartela.network.StoresApi;

public final class StoreViewModelFactory implements Factory<StoreViewModel> {

    private final Provider<StoresApi> storeRestProvider;

    public StoreViewModelFactory(final Provider<StoresApi> storeRestProvider) {
        this.storeRestProvider = storeRestProvider;
    }

    /**
     * Static creator with the same effect as the constructor.
     */
    public static StoreViewModelFactory create(final Provider<StoresApi> storeRestProvider) {
        return new StoreViewModelFactory(storeRestProvider);
    }

    @Override
    public StoreViewModel get() {
        return new StoreViewModel(storeRestProvider.get());
    }
}
