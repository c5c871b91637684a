/*
 * Dagger factory that builds an OffersFavoritesViewModel from an OffersApi provider. create is a
 * static wrapper around the constructor. Every get call pulls an API instance from the provider
 * and constructs a new view model.
 */
package priveria.kartela.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import priveria.kartela.network.OffersApi;

public final class OffersFavoritesViewModelFactory implements Factory<OffersFavoritesViewModel> {
    private final Provider<OffersApi> offersRestProvider;

    public OffersFavoritesViewModelFactory(Provider<OffersApi> offersRestProvider) {
        this.offersRestProvider = offersRestProvider;
    }

    public static OffersFavoritesViewModelFactory create(Provider<OffersApi> offersRestProvider) {
        return new OffersFavoritesViewModelFactory(offersRestProvider);
    }

    @Override
    public OffersFavoritesViewModel get() {
        return new OffersFavoritesViewModel(this.offersRestProvider.get());
    }
}
