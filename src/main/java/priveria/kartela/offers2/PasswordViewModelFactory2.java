/*
 * Dagger factory that creates a new PasswordViewModel on each get(), reading the UserApiService
 * provider at that call.
 */
package priveria.kartela.offers2;

import dagger.internal.Factory;
import javax.inject.Provider;
import priveria.kartela.network.UserApiService;

public final class PasswordViewModelFactory2 implements Factory<PasswordViewModel> {

   private final Provider<UserApiService> userRestProvider;

   public PasswordViewModelFactory2(Provider<UserApiService> userRestProvider) {
      this.userRestProvider = userRestProvider;
   }

   /**
    * Static creator wrapping the provider; nothing is resolved until get().
    */
   public static PasswordViewModelFactory2 create(Provider<UserApiService> userRestProvider) {
      return new PasswordViewModelFactory2(userRestProvider);
   }

   @Override
   public PasswordViewModel get() {
      return new PasswordViewModel(userRestProvider.get());
   }
}
