/*
 * Dagger factory that builds an OffersViewModel from an OffersApi provider. create wraps the
 * constructor. Each get call fetches an API instance and returns a fresh view model.
 */
package priveria.kartela.offers2;

import dagger.internal.Factory;

import javax.inject.Provider;

import priveria.kartela.network.OffersApi;

public final class OffersViewModelFactory implements Factory<OffersViewModel> {
    private final Provider<OffersApi> offersRestProvider;

    public OffersViewModelFactory(Provider<OffersApi> offersRestProvider) {
        this.offersRestProvider = offersRestProvider;
    }

    public static OffersViewModelFactory create(Provider<OffersApi> offersRestProvider) {
        return new OffersViewModelFactory(offersRestProvider);
    }

    @Override
    public OffersViewModel get() {
        return new OffersViewModel(this.offersRestProvider.get());
    }
}
