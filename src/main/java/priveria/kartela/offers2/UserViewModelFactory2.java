/*
 * Dagger factory that creates a new EditProfileViewModel on each get(). It passes the Application
 * and UserApiService read from their providers at that call.
 */
package priveria.kartela.offers2;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;
import priveria.kartela.network.UserApiService;

public final class UserViewModelFactory2 implements Factory<EditProfileViewModel> {

   private final Provider<Application> applicationProvider;
   private final Provider<UserApiService> userRestProvider;

   public UserViewModelFactory2(Provider<Application> applicationProvider, Provider<UserApiService> userRestProvider) {
      this.applicationProvider = applicationProvider;
      this.userRestProvider = userRestProvider;
   }

   /**
    * Static creator wrapping the two providers; no lookup happens until get().
    */
   public static UserViewModelFactory2 create(Provider<Application> applicationProvider, Provider<UserApiService> userRestProvider) {
      return new UserViewModelFactory2(applicationProvider, userRestProvider);
   }

   @Override
   public EditProfileViewModel get() {
      // Both providers are read again on each call, in constructor order.
      return new EditProfileViewModel(applicationProvider.get(), userRestProvider.get());
   }
}
