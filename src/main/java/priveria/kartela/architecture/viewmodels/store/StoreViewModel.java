/*
 * Fetches a store by id through StoresApi and exposes it as LiveData alongside a separate error
 * holder. loadStore passes a callback that posts whatever the API returns, and each new load
 * overwrites the previous store value.
 */
package priveria.kartela.architecture.viewmodels.store;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import priveria.kartela.architecture.models.Store;
import priveria.kartela.network.StoresApi;
import priveria.kartela.livedata.SingleLiveData;

public final class StoreViewModel extends ViewModel {
    private StoresApi storeRest;
    private SingleLiveData<Exception> error;
    private MutableLiveData<Store> store;

    public final SingleLiveData<Exception> getError() {
        return this.error;
    }

    public final MutableLiveData<Store> getStore() {
        return this.store;
    }

    public final void loadStore(int storeId) {
        this.storeRest.getStore(storeId, new Function2<Store, Exception, Unit>() {
            @Override
            public Unit invoke(Store store, Exception ex) {
                // A non-null store and a non-null exception are checked separately, so both can be
                // posted. postValue lets the callback publish from any thread and keeps only the
                // last value if several arrive before the main thread runs.
                if (store != null) {
                    StoreViewModel.this.getStore().postValue(store);
                }

                if (ex != null) {
                    StoreViewModel.this.getError().postValue(ex);
                }

                return Unit.INSTANCE;
            }
        });
    }

    public StoreViewModel(StoresApi storeRest) {
        super();
        this.storeRest = storeRest;
        this.error = new SingleLiveData<>();
        this.store = new MutableLiveData<>();
    }
}
