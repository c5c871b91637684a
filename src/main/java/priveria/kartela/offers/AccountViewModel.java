/*
 * Holds an Account and an error stream for a screen and fills them from a guest registration call.
 * loadAccount hands UserApiService.registerGuest a callback. That callback posts a returned
 * Account to the account LiveData and an Exception to the error stream. Observers read both
 * through getAccount and getError.
 */
package priveria.kartela.offers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import priveria.kartela.architecture.models.Account;
import priveria.kartela.livedata.SingleLiveData;
import priveria.kartela.network.UserApiService;

public final class AccountViewModel extends ViewModel {

    private UserApiService userRest;
    private SingleLiveData<Exception> error;
    private MutableLiveData<Account> accountLiveData;

    public AccountViewModel(UserApiService userREST) {
        super();
        userRest = userREST;
        error = new SingleLiveData<Exception>();
        accountLiveData = new MutableLiveData<Account>();
        // accountLiveData is assigned just above because this call reads it as its source.
        Transformations.map(accountLiveData, AccountToUserMapper.INSTANCE);
    }

    public MutableLiveData<Account> getAccount() {
        return accountLiveData;
    }

    public SingleLiveData<Exception> getError() {
        return error;
    }

    public void loadAccount() {
        userRest.registerGuest(new Function2<Account, Exception, Unit>() {
            public void handle(Account account, Exception error) {
                // Account and error are checked on their own: if the service passes both, both are
                // posted, and if both are null nothing changes.
                if (account != null) {
                    getAccount().postValue(account);
                }

                if (error != null) {
                    getError().postValue(error);
                }
            }

            // The Kotlin two-argument function type must return Unit, so the work sits in handle
            // and invoke returns Unit.INSTANCE.
            @Override
            public Unit invoke(Account account, Exception exception) {
                handle(account, exception);
                return Unit.INSTANCE;
            }

        });
    }
}
