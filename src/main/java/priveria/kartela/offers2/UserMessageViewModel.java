/*
 * Sends a feedback message through UserApiService and reports the outcome on two streams. success
 * gets true when the service returns true, and errors gets any exception.
 */
package priveria.kartela.offers2;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import priveria.kartela.network.UserApiService;
import priveria.kartela.livedata.SingleLiveData;

public final class UserMessageViewModel extends ViewModel {
   private UserApiService userRest;
   private @NotNull SingleLiveData<Exception> errors;
   private @NotNull SingleLiveData<Boolean> success;

   @Inject
   public UserMessageViewModel(@NotNull UserApiService userREST) {
      this.userRest = userREST;
      this.errors = new SingleLiveData<>();
      this.success = new SingleLiveData<>();
   }

   @NotNull
   public final SingleLiveData<Exception> getErrors() {
      return this.errors;
   }

   @NotNull
   public final SingleLiveData<Boolean> getSuccess() {
      return this.success;
   }

   public final void sendMessage(@NotNull String message) {
      // A false result without an exception posts nothing, so the view gets no signal for that
      // case. Both checks run independently, so a result and an exception can both be posted.
      userRest.sendFeedback(message,(result, e) -> {
         if (result) {
            getSuccess().postValue(result);
         }
         if (e != null) {
            getErrors().postValue(e);
         }
         return Unit.INSTANCE;
      });
   }
}
