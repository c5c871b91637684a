/*
 * ViewModel holding an Account LiveData that it maps to the Account's User through
 * AccountUserMapper when built.
 */
package priveria.kartela.registration.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import priveria.kartela.architecture.models.Account;
import priveria.kartela.livedata.SingleLiveData;
import priveria.kartela.network.UserApiService;

public final class AccountLiveDataViewModel extends ViewModel {

    private MutableLiveData<Account> accountLiveData = new MutableLiveData<>();

    public AccountLiveDataViewModel(UserApiService userREST) {
        // created but never kept
        new SingleLiveData<>();
        // accountLiveData is set at declaration, before this constructor body runs, so the map
        // call gets a non-null source.
        Transformations.map(accountLiveData, AccountUserMapper.INSTANCE);
    }

}
