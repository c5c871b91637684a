/*
 * Backs a login screen with two ways in. logIn sends email and password to UserApiService.login,
 * and logInWithFacebook sends a token to loginWithFacebook. Both hand the service the same kind of
 * callback. That callback posts a returned Account to the account LiveData and an Exception to the
 * error stream, so observers of getAccount see a result from either path. navigateTo feeds the
 * navigation stream with LoginEvent values chosen by the view.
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

public final class LoginViewModel extends ViewModel {

    private UserApiService userRest;

    /**
     * Fields are set at declaration, which runs before the constructor body, so the map call below
     * already has a non-null source.
     */
    private MutableLiveData<Account> accountLiveData = new MutableLiveData<>();

    private SingleLiveData<Exception> error = new SingleLiveData<>();

    private SingleLiveData<LoginEvent> navigation = new SingleLiveData<>();

    public LoginViewModel(UserApiService userREST) {
        super();
        userRest = userREST;
        Transformations.map(accountLiveData, LoginUserMapper.INSTANCE);
    }

    public MutableLiveData<Account> getAccount() {
        return accountLiveData;
    }

    public SingleLiveData<LoginEvent> getNavigation() {
        return navigation;
    }

    public SingleLiveData<Exception> getError() {
        return error;
    }

    public void logIn(String email, String password) {
        userRest.login(email, password, new Function2<Account, Exception, Unit>() {
            public void handle (Account account, Exception error)  {
                // Account and error are checked separately: both, one or neither may be posted for
                // a single reply.
                if (account != null) {
                    getAccount().postValue(account);
                }

                if (error != null) {
                    getError().postValue(error);
                }
            }

            // Kotlin's function type must return Unit, so invoke delegates to handle and returns
            // Unit.INSTANCE.
            @Override
            public Unit invoke(Account account, Exception exception) {
                handle(account, exception);
                return Unit.INSTANCE;
            }
        });
    }

    public void logInWithFacebook(String tooken) {
        // Same handling as logIn; the token is passed to the service unchanged.
        userRest.loginWithFacebook(tooken, new Function2<Account, Exception, Unit>() {
            public void handle (Account account, Exception error)  {
                if (account != null) {
                    getAccount().postValue(account);
                }

                if (error != null) {
                    getError().postValue(error);
                }
            }

            @Override
            public Unit invoke(Account account, Exception exception) {
                handle(account, exception);
                return Unit.INSTANCE;
            }

        });
    }

    /**
     * Uses setValue directly, where the network callbacks use postValue.
     */
    public void navigateTo(LoginEvent toActivity) {
        navigation.setValue(toActivity);
    }

    public enum LoginEvent {
        LOG_IN, FORGOT_PASSWORD, FACEBOOK, REGISTER,
    }
}
