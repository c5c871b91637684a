/*
 * Dagger factory that creates a StoreActionsViewModel around a StoresApi taken from its provider.
 */
package priveria.kartela.architecture.viewmodels.store;

import dagger.internal.Factory;
import javax.inject.Provider;
import priveria.kartela.network.StoresApi;

public final class StoreActionsViewModelFactory implements Factory<StoreActionsViewModel> {
    public StoreActionsViewModelFactory(Provider<StoresApi> storeRestProvider) {
        this.storeRestProvider = storeRestProvider;
    }

    @Override
    public StoreActionsViewModel get() {
        // Pulls a StoresApi from the provider on each call, so every get() yields a separate view
        // model with its own LiveData holders.
        return new StoreActionsViewModel(
                this.storeRestProvider.get());
    }

    public static StoreActionsViewModelFactory create(Provider<StoresApi> storeRestProvider) {
        return new StoreActionsViewModelFactory(storeRestProvider);
    }

    private final Provider<StoresApi> storeRestProvider;
}
