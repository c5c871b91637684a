/*
 * Dagger factory that builds a SearchViewModel from two providers, one for SearchApi and one for
 * StoresApi. create is a static wrapper around the constructor.
 */
package priveria.kartela.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import priveria.kartela.network.SearchApi;
import priveria.kartela.network.StoresApi;

public final class SearchViewModelFactory implements Factory<SearchViewModel> {
    private final Provider<SearchApi> searchRestProvider;
    private final Provider<StoresApi> storeRestProvider;

    public SearchViewModelFactory(Provider<SearchApi> searchRestProvider, Provider<StoresApi> storeRestProvider) {
        this.searchRestProvider = searchRestProvider;
        this.storeRestProvider = storeRestProvider;
    }

    public static SearchViewModelFactory create(Provider<SearchApi> searchRestProvider, Provider<StoresApi> storeRestProvider) {
        return new SearchViewModelFactory(searchRestProvider, storeRestProvider);
    }

    @Override
    public SearchViewModel get() {
        // searchRestProvider is queried before storeRestProvider, matching the constructor's
        // parameter order. Each get returns a new view model with fresh API instances from both
        // providers.
        return new SearchViewModel(this.searchRestProvider.get(), this.storeRestProvider.get());
    }
}
