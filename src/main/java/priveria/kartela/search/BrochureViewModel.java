/*
 * View model that takes a BrochureApi only to check it for null. It keeps no reference to the API
 * and exposes no state or methods of its own.
 */
package priveria.kartela.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import priveria.kartela.network.BrochureApi;
import priveria.kartela.livedata.SingleLiveData;

public final class BrochureViewModel extends ViewModel {

    public BrochureViewModel(BrochureApi brochureRest) {
        Intrinsics.checkNotNullParameter(brochureRest, "brochureRest");
        // The live data objects are created but not kept
        new MutableLiveData<>();
        new SingleLiveData<>();
        new SingleLiveData<>();
    }
}
