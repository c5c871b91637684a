/*
 * Backs a registration screen that can create an account from full name, email and password, or
 * sign in with a token. register calls UserApiService.register, and logInWithFacebook calls
 * loginWithFacebook. Both hand the service the same kind of callback, so either path posts its
 * Account to the one account LiveData and its Exception to the error stream. navigateTo lets the
 * view push RegisterEvent values into the navigation stream.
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

public final class RegisterViewModel extends ViewModel {

    private UserApiService userRest;
    private MutableLiveData<Account> accountLiveData;
    private SingleLiveData<Exception> error;

    private SingleLiveData<RegisterEvent> navigation;

    public RegisterViewModel(UserApiService userREST) {
        super();
        userRest = userREST;
        accountLiveData = new MutableLiveData<>();
        error =  new SingleLiveData<>();
        navigation = new SingleLiveData<>();
        // Runs last in the constructor because it reads accountLiveData, which must already be
        // assigned.
        Transformations.map(accountLiveData, RegisterUserMapper.INSTANCE);
    }

    public MutableLiveData<Account> getAccount() {
        return accountLiveData;
    }

    public SingleLiveData<RegisterEvent> getNavigation() {
        return navigation;
    }

    public SingleLiveData<Exception> getError() {
        return error;
    }

    public void logInWithFacebook(String tooken) {
        // The token is passed through unchanged; the reply lands in the same account and error
        // streams as register.
        userRest.loginWithFacebook(tooken, new Function2<Account, Exception, Unit>() {
            public void handle(Account account, Exception error) {
                // Account and error are checked on their own, so both may be posted for one reply,
                // or neither if both are null.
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
    public void navigateTo(RegisterEvent toActivity) {
        navigation.setValue(toActivity);
    }

    public void register(String fullName, String email, String password) {
        // Name, email and password go to the service exactly as given, with no checks here, so
        // empty strings reach it unchanged.
        userRest.register(fullName, email, password, new Function2<Account, Exception, Unit>() {
            public void handle(Account account, Exception error) {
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

    public enum RegisterEvent {
        REGISTER, TERM_AND_PRIVACY, FACEBOOK
    }
}
