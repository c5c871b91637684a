/*
 * Exposes store data from StoresApi. loadStores asks getStores for the stores of an id and posts
 * the list to the stores LiveData. loadStore asks subscribeStore for one store and posts it to the
 * store LiveData. Both calls send any Exception to the same error stream.
 */
package priveria.kartela.viewmodel.store;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

import priveria.kartela.architecture.models.Store;
import priveria.kartela.utilities.views.ExtensionsKt;
import priveria.kartela.livedata.SingleLiveData;
import priveria.kartela.network.StoresApi;

public final class StoreViewModel extends ViewModel {

    private StoresApi storeRest;

    private MutableLiveData<List<Store>> stores = new MutableLiveData<>();

    /**
     * Shared by both loads, so an observer of this stream alone cannot tell which call failed.
     */
    private SingleLiveData<Exception> error = new SingleLiveData<>();

    /**
     * Kept apart from stores, so loading one store leaves the list unchanged and the reverse.
     */
    private MutableLiveData<Store> store = new MutableLiveData<>();

    public StoreViewModel(StoresApi storeRest) {
        this.storeRest = storeRest;
    }


    public MutableLiveData<List<Store>> getStores() {
        return stores;
    }

    public void loadStores(int id) {
        // The id is passed as given; an empty list is still non-null and so is posted, replacing
        // any earlier list.
        storeRest.getStores(id, new Function2<List<Store>, Exception, Unit>() {
            public void handle(List<Store> stores, Exception error) {
                if (stores != null) {
                    getStores().postValue(stores);
                }

                // A list and an error are handled apart, so both may be posted for one reply.
                if (error != null) {
                    getError().postValue(error);
                }
            }

            @Override
            public Unit invoke(List<Store> stores, Exception e) {
                handle(stores, e);
                return Unit.INSTANCE;
            }
        });
    }

    public SingleLiveData<Exception> getError() {
        return error;
    }

    public MutableLiveData<Store> getStore() {
        return store;
    }

    public void loadStore(int id) {
        // Same dispatch as loadStores, but for a single store and through subscribeStore, with the
        // null checks done by ExtensionsKt.
        storeRest.subscribeStore(id, new Function2<Store, Exception, Unit>() {
            public void handle(Store store, Exception error) {
                if (ExtensionsKt.isNotNull(store)) {
                    getStore().postValue(store);
                }

                if (ExtensionsKt.isNotNull(error)) {
                    getError().postValue(error);
                }
            }

            // invoke only adapts the Kotlin function type: it calls handle and returns
            // Unit.INSTANCE.
            @Override
            public Unit invoke(Store store, Exception e) {
                handle(store, e);
                return Unit.INSTANCE;
            }

        });
    }
}
