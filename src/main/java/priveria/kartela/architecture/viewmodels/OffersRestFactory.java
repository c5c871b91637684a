/*
 * Dagger factory that produces a new PreferencesViewModel on each get(). It builds it from a
 * UserApiService and an AccountManager, each taken from its provider at that call.
 */
package priveria.kartela.architecture.viewmodels;

import dagger.internal.Factory;
import javax.inject.Provider;
import priveria.kartela.network.UserApiService;
import priveria.kartela.h.f.AccountManager;

public final class OffersRestFactory implements Factory<PreferencesViewModel> {

   private final Provider<UserApiService> userRestProvider;
   private final Provider<AccountManager> accountManagerProvider;

   public OffersRestFactory(Provider<UserApiService> userRestProvider, Provider<AccountManager> accountManagerProvider) {
      this.userRestProvider = userRestProvider;
      this.accountManagerProvider = accountManagerProvider;
   }

   /**
    * Static creator that only wraps the two providers; nothing is resolved here.
    */
   public static OffersRestFactory create(Provider<UserApiService> userRestProvider, Provider<AccountManager> accountManagerProvider) {
      return new OffersRestFactory(userRestProvider, accountManagerProvider);
   }

   @Override
   public PreferencesViewModel get() {
      // Argument order matches the PreferencesViewModel constructor: the service first, then the
      // account manager.
      return new PreferencesViewModel(userRestProvider.get(), accountManagerProvider.get());
   }
}
