/*
 * Loads pages of favorite stores and single store records through StoresApi and publishes them as
 * LiveData. loadFavoriteStores and loadStore each pass a fresh inner callback to the API. The
 * callbacks write into favoriteStores, pagination or store, and both route failures into the
 * shared errors holder. Because errors is shared, an observer of it cannot tell from the holder
 * alone which of the two requests failed.
 */
package priveria.kartela.favorites;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import priveria.kartela.architecture.models.FavoriteStores;
import priveria.kartela.architecture.models.Pagination;
import priveria.kartela.architecture.models.Store;
import priveria.kartela.network.StoresApi;
import priveria.kartela.livedata.SingleLiveData;
import priveria.kartela.utilities.views.ExtensionsKt;

public final class FavoriteStoresViewModel extends ViewModel {
    private StoresApi storeRest;
    private SingleLiveData<Exception> errors;
    private MutableLiveData<FavoriteStores> favoriteStores;
    private MutableLiveData<Pagination> pagination;
    /**
     * Filled only by loadStore's callback, separately from the favorite list and its pagination.
     */
    private MutableLiveData<Store> store;

    public FavoriteStoresViewModel(StoresApi storeRest) {
        Intrinsics.checkNotNullParameter(storeRest, "storeRest");
        this.storeRest = storeRest;
        this.errors = new SingleLiveData<Exception>();
        this.favoriteStores = new MutableLiveData<FavoriteStores>();
        this.pagination = new MutableLiveData<Pagination>();
        this.store = new MutableLiveData<Store>();
    }

    public final SingleLiveData<Exception> getErrors() {
        return this.errors;
    }

    public final MutableLiveData<Pagination> getPagination() {
        return this.pagination;
    }

    public final MutableLiveData<Store> getStore() {
        return this.store;
    }

    public final MutableLiveData<FavoriteStores> getFavoriteStores() {
        return this.favoriteStores;
    }

    /**
     * page and pageSize are forwarded unchanged, so zero or negative values reach the API as
     * given.
     */
    public final void loadFavoriteStores(int page, int pageSize) {
        this.storeRest.getFavoriteStores(page, pageSize, new FavoriteStoresCallback());
    }

    /**
     * The id is passed to subscribeStore as given, and the response arrives through a new
     * StoreCallback.
     */
    public final void loadStore(int storeId) {
        this.storeRest.subscribeStore(storeId, new StoreCallback());
    }

    /**
     * Three-argument Kotlin function adapter; super(3) records the arity for Kotlin's Lambda base.
     */
    final class FavoriteStoresCallback extends Lambda<Unit> implements Function3<FavoriteStores, Pagination, Exception, Unit> {
        FavoriteStoresCallback() {
            super(3);
        }

        public final void onFavoriteStoresLoaded(FavoriteStores favoriteStores, Pagination pagination, Exception exception) {

            // Unlike the brochure view models, the list, the error and the pagination are each
            // posted on their own null check. A response with a list but null pagination updates
            // the list and leaves the previous pagination in place.
            if (favoriteStores != null) {
                FavoriteStoresViewModel.this.getFavoriteStores().postValue(favoriteStores);
            }

            // Posted even when the same call also delivered a list, so observers may see both data
            // and an error from one response.
            if (exception != null) {
                FavoriteStoresViewModel.this.getErrors().postValue(exception);
            }

            if (pagination != null) {
                FavoriteStoresViewModel.this.getPagination().postValue(pagination);
            }


        }

        @Override
        public Unit invoke(FavoriteStores favoriteStores, Pagination pagination, Exception exception) {
            onFavoriteStoresLoaded(favoriteStores, pagination, exception);
            return Unit.INSTANCE;
        }
    }

    /**
     * Two-argument variant of the same adapter; super(2) gives Kotlin's Lambda the arity.
     */
    final class StoreCallback extends Lambda<Unit> implements Function2<Store, Exception, Unit> {
        StoreCallback() {
            super(2);
        }

        public final void onStoreLoaded(Store store, Exception error) {
            // Store and error are checked separately, so a call with both posts to both holders,
            // and one with neither posts nothing.
            if (ExtensionsKt.isNotNull(store)) {
                FavoriteStoresViewModel.this.getStore().postValue(store);
            }
            if (ExtensionsKt.isNotNull(error)) {
                FavoriteStoresViewModel.this.getErrors().postValue(error);
            }
        }

        @Override
        public Unit invoke(Store store, Exception error) {
            onStoreLoaded(store, error);
            return Unit.INSTANCE;
        }
    }

}
