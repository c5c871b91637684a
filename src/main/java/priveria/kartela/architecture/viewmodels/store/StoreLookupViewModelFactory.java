/*
 * Dagger factory that constructs a StoreLookupViewModel from a provided StoresApi.
 */
package priveria.kartela.architecture.viewmodels.store;

import dagger.internal.Factory;
import javax.inject.Provider;
import priveria.kartela.network.StoresApi;

public final class StoreLookupViewModelFactory implements Factory<StoreLookupViewModel> {
    public StoreLookupViewModelFactory(Provider<StoresApi> storeRestProvider) {
        this.storeRestProvider = storeRestProvider;
    }

    @Override
    public StoreLookupViewModel get() {
        // Each get() fetches a StoresApi from the provider and builds a new view model, so a
        // caller that needs one shared instance must keep the result.
        return new StoreLookupViewModel(
                this.storeRestProvider.get());
    }

    public static StoreLookupViewModelFactory create(Provider<StoresApi> storeRestProvider) {
        return new StoreLookupViewModelFactory(storeRestProvider);
    }

    private final Provider<StoresApi> storeRestProvider;
}
