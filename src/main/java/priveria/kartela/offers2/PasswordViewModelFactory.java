/*
 * Dagger factory that creates a new CardsViewModel on each get(). It passes the Application and
 * CardApi read from their providers at that call.
 */
package priveria.kartela.offers2;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;
import priveria.kartela.network.CardApi;

public final class PasswordViewModelFactory implements Factory<CardsViewModel> {

   private final Provider<Application> applicationProvider;
   private final Provider<CardApi> cardRestProvider;

   public PasswordViewModelFactory(Provider<Application> applicationProvider, Provider<CardApi> cardRestProvider) {
      this.applicationProvider = applicationProvider;
      this.cardRestProvider = cardRestProvider;
   }

   /**
    * Static creator wrapping the two providers; no lookup happens until get().
    */
   public static PasswordViewModelFactory create(Provider<Application> applicationProvider, Provider<CardApi> cardRestProvider) {
      return new PasswordViewModelFactory(applicationProvider, cardRestProvider);
   }

   @Override
   public CardsViewModel get() {
      // Both providers are read again on every call, in constructor order: application, then card
      // service.
      return new CardsViewModel(applicationProvider.get(), cardRestProvider.get());
   }
}
