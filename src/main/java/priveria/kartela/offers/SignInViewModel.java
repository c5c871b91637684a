/*
 * Backs a sign-in choice screen. Its only network path is logInWithFacebook, which hands
 * UserApiService.loginWithFacebook a callback. That callback posts a returned Account to the
 * account LiveData and an Exception to the error stream. The other SignInEvent choices reach the
 * view only through navigateTo and the navigation stream.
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

public final class SignInViewModel extends ViewModel {

    private UserApiService userRest;

    /**
     * Set at declaration, which runs before the constructor body, so the map call below has a
     * non-null source.
     */
    private MutableLiveData<Account> accountLiveData = new MutableLiveData<>();

    private SingleLiveData<Exception> error = new SingleLiveData<>();

    private SingleLiveData<SignInEvent> navigation = new SingleLiveData<>();

    public SignInViewModel(UserApiService userREST) {
        super();
        userRest = userREST;
        Transformations.map(accountLiveData, SignInUserMapper.INSTANCE);
    }

    public MutableLiveData<Account> getAccount() {
        return accountLiveData;
    }

    public SingleLiveData<SignInEvent> getNavigation() {
        return navigation;
    }

    public SingleLiveData<Exception> getError() {
        return error;
    }

    public void logInWithFacebook(String tooken) {
        userRest.loginWithFacebook(tooken, new Function2<Account, Exception, Unit>() {
            public void handle(Account account, Exception error) {
                // Account and error are checked separately: both, one or neither may be posted for
                // one reply.
                if (account != null) {
                    getAccount().postValue(account);
                }

                if (error != null) {
                    getError().postValue(error);
                }
            }

            // invoke only adapts the Kotlin function type: it calls handle and returns
            // Unit.INSTANCE.
            @Override
            public Unit invoke(Account account, Exception exception) {
                handle(account, exception);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Uses setValue directly, where the network callback uses postValue.
     */
    public void navigateTo(SignInEvent toActivity) {
        navigation.setValue(toActivity);
    }

    public enum SignInEvent {
        LOG_IN, REGISTER, FACEBOOK,
    }
}
