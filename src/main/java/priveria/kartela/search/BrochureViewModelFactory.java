/*
 * Dagger factory for BrochureViewModel. create wraps the constructor. Each get call obtains a
 * BrochureApi from the provider, which the view model null-checks, and returns a new view model
 * instance.
 */
package priveria.kartela.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import priveria.kartela.network.BrochureApi;

public final class BrochureViewModelFactory implements Factory<BrochureViewModel> {
    private final Provider<BrochureApi> brochureRestProvider;

    public BrochureViewModelFactory(Provider<BrochureApi> brochureRestProvider) {
        this.brochureRestProvider = brochureRestProvider;
    }

    public static BrochureViewModelFactory create(Provider<BrochureApi> brochureRestProvider) {
        return new BrochureViewModelFactory(brochureRestProvider);
    }

    @Override
    public BrochureViewModel get() {
        return new BrochureViewModel(this.brochureRestProvider.get());
    }
}
