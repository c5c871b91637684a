/*
 * Injectable ViewModel whose constructor only allocates a SingleLiveData; it exposes no fields or
 * methods.
 */
package priveria.kartela.architecture.viewmodels;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import priveria.kartela.livedata.SingleLiveData;

public final class ErrorViewModel extends ViewModel {

   @Inject
   public ErrorViewModel() {
      // created but never kept
      new SingleLiveData<>();
   }
}
