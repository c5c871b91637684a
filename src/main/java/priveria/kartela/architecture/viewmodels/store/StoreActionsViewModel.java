/*
 * Loads a single store and follows or unfollows it through StoresApi, turning each asynchronous
 * reply into a LiveData update. Loaded stores go to the store holder, the follow and unfollow
 * replies share the actionStore holder, and every failure goes to one error holder. Because follow
 * and unfollow post to the same holder, an observer cannot tell from the holder alone which action
 * produced a value; it has to rely on the Store it receives.
 */
package priveria.kartela.architecture.viewmodels.store;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import priveria.kartela.architecture.models.Store;
import priveria.kartela.network.StoresApi;
import priveria.kartela.livedata.SingleLiveData;
import priveria.kartela.utilities.views.ExtensionsKt;

public final class StoreActionsViewModel extends ViewModel {
    private StoresApi storeRest;
    private SingleLiveData<Exception> error;
    private MutableLiveData<Store> store;
    /**
     * Receives the results of both followStore and unfollowStore. It is kept apart from store so
     * that a follow action does not arrive as a fresh load.
     */
    private MutableLiveData<Store> actionStore;

    public final SingleLiveData<Exception> getError() {
        return this.error;
    }

    public final MutableLiveData<Store> getStore() {
        return this.store;
    }

    public final void loadStore(int storeID) {
        this.storeRest.getStore(storeID, new Function2<Store, Exception, Unit>() {
            @Override
            public Unit invoke(Store store, Exception ex) {
                // Uses plain null checks, unlike the follow callbacks. Store and error are posted
                // independently, so a reply carrying both updates both holders.
                if (store != null) {
                    StoreActionsViewModel.this.getStore().postValue(store);
                }

                if (ex != null) {
                    StoreActionsViewModel.this.getError().postValue(ex);
                }

                return Unit.INSTANCE;
            }
        });
    }

    public final MutableLiveData<Store> getActionStore() {
        return this.actionStore;
    }

    public final void followStore(int storeId) {
        this.storeRest.subscribeStore(storeId, new Function2<Store, Exception, Unit>() {
            @Override
            public Unit invoke(Store store, Exception ex) {
                // Gated by ExtensionsKt.isNotNull instead of != null. The posted Store is whatever
                // the API returned for the subscribe call.
                if (ExtensionsKt.isNotNull(store)) {
                    StoreActionsViewModel.this.getActionStore().postValue(store);
                }

                if (ExtensionsKt.isNotNull(ex)) {
                    StoreActionsViewModel.this.getError().postValue(ex);
                }

                return Unit.INSTANCE;
            }
        });
    }

    public final void unfollowStore(int storeID) {
        this.storeRest.unsubscribeStore(storeID, new Function2<Store, Exception, Unit>() {
            @Override
            public Unit invoke(Store store, Exception ex) {
                // Handled the same way as followStore and posted into actionStore too, so
                // observers see the latest follow or unfollow reply. Because postValue is used,
                // two rapid replies arriving before the main thread runs deliver only the later
                // one.
                if (ExtensionsKt.isNotNull(store)) {
                    StoreActionsViewModel.this.getActionStore().postValue(store);
                }

                if (ExtensionsKt.isNotNull(ex)) {
                    StoreActionsViewModel.this.getError().postValue(ex);
                }

                return Unit.INSTANCE;
            }
        });
    }

    public StoreActionsViewModel(StoresApi storeRest) {
        super();
        this.storeRest = storeRest;
        this.error = new SingleLiveData<>();
        this.store = new MutableLiveData<>();
        this.actionStore = new MutableLiveData<>();
    }
}
