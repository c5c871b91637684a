/*
 * Runs text searches through SearchApi and loads individual stores through StoresApi, publishing
 * results as LiveData. search and loadStore each hand a fresh inner callback to their API. The
 * callbacks post results into results or store and send failures into the shared errors holder.
 * queries is only exposed; nothing in this class writes or reads it, so callers that want it
 * populated must set it themselves.
 */
package priveria.kartela.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import priveria.kartela.architecture.models.SearchResult;
import priveria.kartela.architecture.models.Store;
import priveria.kartela.network.SearchApi;
import priveria.kartela.network.StoresApi;
import priveria.kartela.livedata.SingleLiveData;
import priveria.kartela.utilities.views.ExtensionsKt;

public final class SearchViewModel extends ViewModel {
    private StoresApi storeRest;
    private SearchApi searchRest;
    private final MutableLiveData<String> queries;
    private SingleLiveData<Exception> errors;
    private MutableLiveData<SearchResult> results;
    private final MutableLiveData<Store> store;

    /**
     * The APIs are checked in argument order, so a null searchRest is reported even when storeRest
     * is also null.
     */
    public SearchViewModel(SearchApi searchRest, StoresApi storeRest) {
        Intrinsics.checkNotNullParameter(searchRest, "searchRest");
        Intrinsics.checkNotNullParameter(storeRest, "storeRest");
        this.searchRest = searchRest;
        this.storeRest = storeRest;
        this.queries = new MutableLiveData<String>();
        this.store = new MutableLiveData<Store>();
        this.errors = new SingleLiveData<Exception>();
        this.results = new MutableLiveData<SearchResult>();
        new MutableLiveData<>();
    }

    public final SingleLiveData<Exception> getErrors() {
        return this.errors;
    }

    public final MutableLiveData<String> getQueries() {
        return this.queries;
    }

    public final MutableLiveData<SearchResult> getResults() {
        return this.results;
    }

    public final MutableLiveData<Store> getStore() {
        return this.store;
    }

    /**
     * q is checked for null only, and an empty string goes to the API unchanged. Each call issues
     * a new request, so several quick searches can post to results in whatever order their
     * callbacks arrive.
     */
    public final void search(String q) {
        Intrinsics.checkNotNullParameter(q, "q");
        this.searchRest.search(q, new SearchCallback());
    }

    /**
     * Same store lookup as FavoriteStoresViewModel.loadStore, but feeding this view model's store
     * and errors.
     */
    public final void loadStore(int storeId) {
        this.storeRest.subscribeStore(storeId, new StoreCallback());
    }

    final class StoreCallback extends Lambda<Unit> implements Function2<Store, Exception, Unit> {
        StoreCallback() {
            super(2);
        }

        /**
         * Store and exception are checked separately, so one call can post both, and a call with
         * neither posts nothing.
         */
        public final void onStoreLoaded(Store store, Exception exception) {

            if (ExtensionsKt.isNotNull(store)) {
                SearchViewModel.this.getStore().postValue(store);
            }

            if (ExtensionsKt.isNotNull(exception)) {
                SearchViewModel.this.getErrors().postValue(exception);
            }
        }

        @Override
        public Unit invoke(Store store, Exception exception) {
            onStoreLoaded(store, exception);
            return Unit.INSTANCE;
        }
    }


    final class SearchCallback extends Lambda<Unit> implements Function2<SearchResult, Exception, Unit> {
        SearchCallback() {
            super(2);
        }

        /**
         * A null result leaves the previous results in place rather than clearing them. An
         * exception is posted independently, so one call can update both holders.
         */
        public final void onSearchResult(SearchResult searchResult, Exception exception) {
            if (searchResult != null) {
                SearchViewModel.this.getResults().postValue(searchResult);
            }

            if (exception != null) {
                SearchViewModel.this.getErrors().postValue(exception);
            }
        }

        @Override
        public Unit invoke(SearchResult searchResult, Exception exception) {
            onSearchResult(searchResult, exception);
            return Unit.INSTANCE;
        }
    }
}
