/*
 * Dagger factory for StoreViewModel that takes its StoresApi from a provider.
 */
package priveria.kartela.architecture.viewmodels.store;

import dagger.internal.Factory;
import javax.inject.Provider;
import priveria.kartela.network.StoresApi;

public final class StoreViewModelFactory implements Factory<StoreViewModel> {
    public StoreViewModelFactory(Provider<StoresApi> storeRestProvider) {
        this.storeRestProvider = storeRestProvider;
    }

    @Override
    public StoreViewModel get() {
        // The provider is queried on every get(), and a new view model is built each time.
        return new StoreViewModel(this.storeRestProvider.get());
    }

    public static StoreViewModelFactory create(Provider<StoresApi> storeRestProvider) {
        return new StoreViewModelFactory(storeRestProvider);
    }

    private final Provider<StoresApi> storeRestProvider;
}
