/*
 * Looks up one store by id through StoresApi and publishes it as LiveData, with failures sent to a
 * separate error holder. loadStore registers a callback that posts into these holders. The
 * constructor creates them once and they are reused across calls, so a later load replaces the
 * earlier store.
 */
package priveria.kartela.architecture.viewmodels.store;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import priveria.kartela.architecture.models.Store;
import priveria.kartela.network.StoresApi;
import priveria.kartela.livedata.SingleLiveData;

public final class StoreLookupViewModel extends ViewModel {
    private StoresApi storeRest;
    private SingleLiveData<Exception> error;
    private MutableLiveData<Store> store;

    public final void loadStore(int storeId) {
        this.storeRest.getStore(storeId, new Function2<Store, Exception, Unit>() {
            @Override
            public Unit invoke(Store store, Exception ex) {
                // Store and exception are handled by separate checks, so one reply may post to
                // both holders, and a reply with neither posts nothing.
                if (store != null) {
                    StoreLookupViewModel.this.getStore().postValue(store);
                }

                if (ex != null) {
                    StoreLookupViewModel.this.getError().postValue(ex);
                }

                return Unit.INSTANCE;
            }
        });
    }

    public final SingleLiveData<Exception> getError() {
        return this.error;
    }

    public final MutableLiveData<Store> getStore() {
        return this.store;
    }

    public StoreLookupViewModel(StoresApi storeRest) {
        super();
        this.storeRest = storeRest;
        this.error = new SingleLiveData<>();
        this.store = new MutableLiveData<>();
    }
}
