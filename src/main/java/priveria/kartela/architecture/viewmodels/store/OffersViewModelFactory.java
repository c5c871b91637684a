/*
 * Dagger factory producing an OffersViewModel wired to an OffersApi.
 */
package priveria.kartela.architecture.viewmodels.store;

import dagger.internal.Factory;
import javax.inject.Provider;
import priveria.kartela.network.OffersApi;

public final class OffersViewModelFactory implements Factory<OffersViewModel> {
    public OffersViewModelFactory(Provider<OffersApi> offersRestProvider) {
        this.offersRestProvider = offersRestProvider;
    }

    @Override
    public OffersViewModel get() {
        // Calls the provider each time, so every get() builds a new view model. The API object's
        // lifetime is up to the provider's scope.
        return new OffersViewModel(this.offersRestProvider.get());
    }

    public static OffersViewModelFactory create(Provider<OffersApi> offersRestProvider) {
        return new OffersViewModelFactory(offersRestProvider);
    }

    private final Provider<OffersApi> offersRestProvider;
}
