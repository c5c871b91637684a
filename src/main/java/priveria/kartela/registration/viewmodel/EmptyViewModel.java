/*
 * ViewModel with no fields and no constructor arguments, built by EmptyViewModelFactory.
 */
package priveria.kartela.registration.viewmodel;

import androidx.lifecycle.ViewModel;

import priveria.kartela.livedata.SingleLiveData;

public final class EmptyViewModel extends ViewModel {
    public EmptyViewModel() {
        // created but never kept
        new SingleLiveData<>();
    }
}
