/*
 * Drives a forgot-password screen. sendPasswordReset passes the email to
 * UserApiService.forgotPassword. Its callback sends a BACK navigation event when the status is
 * true and posts any Exception to the error stream. navigateTo lets the view push its own events
 * into the same navigation stream.
 */
package priveria.kartela.offers;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import priveria.kartela.livedata.SingleLiveData;
import priveria.kartela.network.UserApiService;

public final class ForgotPasswordViewModel extends ViewModel {

    private UserApiService userRest;

    private SingleLiveData<Exception> error;

    private SingleLiveData<ForgotPasswordEvent> navigation;

    public ForgotPasswordViewModel(UserApiService userREST) {
        super();
        userRest = userREST;
        error = new SingleLiveData<>();
        navigation = new SingleLiveData<>();
    }

    public void sendPasswordReset(String email) {
        userRest.forgotPassword(email, new Function2<Boolean, Exception, Unit>() {
            public void handle(boolean status, Exception error) {
                // A true status and an error are handled apart, so both can be posted for one
                // reply.
                if (status) {
                    getNavigation().postValue(ForgotPasswordEvent.BACK);
                }

                if (error != null) {
                    getError().postValue(error);
                }
            }

            // The Boolean is unboxed when handed to handle, so the service must not pass null for
            // it or a NullPointerException is thrown.
            @Override
            public Unit invoke(Boolean aBoolean, Exception exception) {
                handle(aBoolean, exception);
                return Unit.INSTANCE;
            }
        });
    }

    public SingleLiveData<ForgotPasswordEvent> getNavigation() {
        return navigation;
    }

    public SingleLiveData<Exception> getError() {
        return error;
    }

    public void navigateTo(ForgotPasswordEvent toActivity) {
        navigation.setValue(toActivity);
    }

    /**
     * Within this class sendPasswordReset only ever sends BACK; SEND_EMAIL arrives only through
     * navigateTo.
     */
    public enum ForgotPasswordEvent {
        BACK,
        SEND_EMAIL,
    }
}
