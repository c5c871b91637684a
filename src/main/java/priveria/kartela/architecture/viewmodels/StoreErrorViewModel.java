/*
 * ViewModel with no dependencies whose constructor only allocates a SingleLiveData; it exposes
 * nothing.
 */
package priveria.kartela.architecture.viewmodels;

import androidx.lifecycle.ViewModel;

import priveria.kartela.livedata.SingleLiveData;

public final class StoreErrorViewModel extends ViewModel {
   public StoreErrorViewModel() {
      // created but never kept
      new SingleLiveData<>();
   }
}
