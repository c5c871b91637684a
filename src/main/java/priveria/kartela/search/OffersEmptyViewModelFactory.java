/*
 * Dagger factory for OffersEmptyViewModel. create wraps the constructor. Each get call pulls an
 * OffersApi from the provider and builds a new view model, which only null-checks it.
 */
package priveria.kartela.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import priveria.kartela.network.OffersApi;

public final class OffersEmptyViewModelFactory implements Factory<OffersEmptyViewModel> {
    private final Provider<OffersApi> offersRestProvider;

    public OffersEmptyViewModelFactory(Provider<OffersApi> offersRestProvider) {
        this.offersRestProvider = offersRestProvider;
    }

    public static OffersEmptyViewModelFactory create(Provider<OffersApi> offersRestProvider) {
        return new OffersEmptyViewModelFactory(offersRestProvider);
    }

    @Override
    public OffersEmptyViewModel get() {
        return new OffersEmptyViewModel(this.offersRestProvider.get());
    }
}
