/*
 * Dagger factory that builds a BrochureViewModel from an injected BrochureApi provider.
 */
package priveria.kartela.architecture.viewmodels.store;

import dagger.internal.Factory;
import javax.inject.Provider;
import priveria.kartela.network.BrochureApi;

public final class BrochureViewModelFactory implements Factory<BrochureViewModel> {
    public BrochureViewModelFactory(Provider<BrochureApi> brochureRestProvider) {
        this.brochureRestProvider = brochureRestProvider;
    }

    @Override
    public BrochureViewModel get() {
        // Asks the provider for a BrochureApi on every call, so each get() returns a fresh view
        // model. Whether the API instance is shared depends on the provider's scope.
        return new BrochureViewModel(
                this.brochureRestProvider.get());
    }

    public static BrochureViewModelFactory create(Provider<BrochureApi> brochureRestProvider) {
        return new BrochureViewModelFactory(brochureRestProvider);
    }

    private final Provider<BrochureApi> brochureRestProvider;
}
