/*
 * Dagger factory that creates a new MyProfileViewModel on each get(). It draws an Application, a
 * UserApiService and an AccountManager from their providers at that call. Holding providers rather
 * than values means each view model gets whatever the providers supply when it is built.
 */
package priveria.kartela.offers2;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;
import priveria.kartela.network.UserApiService;
import priveria.kartela.h.f.AccountManager;

public final class UserMessageViewModelFactory2 implements Factory<MyProfileViewModel> {

   private final Provider<Application> applicationProvider;
   private final Provider<UserApiService> userRestProvider;
   private final Provider<AccountManager> accountManagerProvider;

   public UserMessageViewModelFactory2(Provider<Application> applicationProvider,
                                       Provider<UserApiService> userRestProvider,
                                       Provider<AccountManager> accountManagerProvider) {
      this.applicationProvider = applicationProvider;
      this.userRestProvider = userRestProvider;
      this.accountManagerProvider = accountManagerProvider;
   }

   /**
    * Static creator that takes the providers in the same order as the constructor and only wraps
    * them.
    */
   public static UserMessageViewModelFactory2 create(Provider<Application> applicationProvider,
                                                     Provider<UserApiService> userRestProvider,
                                                     Provider<AccountManager> accountManagerProvider) {
      return new UserMessageViewModelFactory2(applicationProvider, userRestProvider, accountManagerProvider);
   }

   @Override
   public MyProfileViewModel get() {
      // Providers are read in constructor order: application, user service, then account manager.
      return new MyProfileViewModel(applicationProvider.get(), userRestProvider.get(), accountManagerProvider.get());
   }
}
