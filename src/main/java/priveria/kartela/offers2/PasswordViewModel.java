/*
 * Sends a password change through UserApiService and reports the outcome on two streams. success
 * receives true when the service returns true, and errors receives any exception the callback
 * carries.
 */
package priveria.kartela.offers2;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import priveria.kartela.network.UserApiService;
import priveria.kartela.livedata.SingleLiveData;

public final class PasswordViewModel extends ViewModel {
   private UserApiService userRest;
   private SingleLiveData<Exception> errors;
   private SingleLiveData<Boolean> success;

   @Inject
   public PasswordViewModel(@NotNull UserApiService userREST) {
      this.userRest = userREST;
      this.errors = new SingleLiveData<>();
      this.success = new SingleLiveData<>();
   }

   public final void changePassword(@NotNull String currentPassword,
                                     @NotNull String newPassword) {
      // A false result with no exception posts nothing, so only true is ever posted to success.
      // Both checks are independent, so a true result and an exception would post to both streams.
      userRest.changePassword(currentPassword, newPassword,(result, e) -> {
         if (result) {
            getSuccess().postValue(result);
         }
         if (e != null) {
            getErrors().postValue(e);
         }
         return Unit.INSTANCE;
      });
   }

   @NotNull
   public final SingleLiveData<Exception> getErrors() {
      return this.errors;
   }

   @NotNull
   public final SingleLiveData<Boolean> getSuccess() {
      return this.success;
   }
}
