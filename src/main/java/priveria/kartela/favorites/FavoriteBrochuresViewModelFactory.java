/*
 * Dagger factory that builds a FavoriteBrochuresViewModel from a BrochureApi provider. create is a
 * static shortcut for the constructor. Each get asks the provider for an API instance and returns
 * a brand-new view model, so callers that want one shared instance must cache it themselves.
 */
package priveria.kartela.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import priveria.kartela.network.BrochureApi;

public final class FavoriteBrochuresViewModelFactory implements Factory<FavoriteBrochuresViewModel> {
    private final Provider<BrochureApi> brochureRestProvider;

    public FavoriteBrochuresViewModelFactory(Provider<BrochureApi> brochureRestProvider) {
        this.brochureRestProvider = brochureRestProvider;
    }

    public static FavoriteBrochuresViewModelFactory create(Provider<BrochureApi> brochureRestProvider) {
        return new FavoriteBrochuresViewModelFactory(brochureRestProvider);
    }

    @Override
    public FavoriteBrochuresViewModel get() {
        return new FavoriteBrochuresViewModel(this.brochureRestProvider.get());
    }
}
