/*
 * Dagger factory that creates a new UserMessageViewModel on each get(), reading the UserApiService
 * provider at that call.
 */
package priveria.kartela.offers2;

import dagger.internal.Factory;
import javax.inject.Provider;
import priveria.kartela.network.UserApiService;

public final class UserMessageViewModelFactory implements Factory<UserMessageViewModel> {

   private final Provider<UserApiService> userRestProvider;

   public UserMessageViewModelFactory(Provider<UserApiService> userRestProvider) {
      this.userRestProvider = userRestProvider;
   }

   /**
    * Static creator wrapping the provider; no lookup happens here.
    */
   public static UserMessageViewModelFactory create(Provider<UserApiService> userRestProvider) {
      return new UserMessageViewModelFactory(userRestProvider);
   }

   @Override
   public UserMessageViewModel get() {
      return new UserMessageViewModel(userRestProvider.get());
   }
}
