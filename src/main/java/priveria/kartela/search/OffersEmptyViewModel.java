/*
 * View model that takes an OffersApi only to check it for null. It stores no reference to the API
 * and exposes no state or methods of its own.
 */
package priveria.kartela.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import priveria.kartela.network.OffersApi;
import priveria.kartela.livedata.SingleLiveData;

public final class OffersEmptyViewModel extends ViewModel {

    public OffersEmptyViewModel(OffersApi offersREST) {
        Intrinsics.checkNotNullParameter(offersREST, "offersREST");
        // The live data objects are created but not kept
        new MutableLiveData<>();
        new SingleLiveData<>();
        new SingleLiveData<>();
    }
}
