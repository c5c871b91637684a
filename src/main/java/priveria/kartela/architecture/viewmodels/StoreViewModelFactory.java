/*
 * Dagger factory that creates a new ChooseCardViewModel on each get(). It passes the Application
 * and CardApi read from their providers at that call.
 */
package priveria.kartela.architecture.viewmodels;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;
import priveria.kartela.network.CardApi;

public final class StoreViewModelFactory implements Factory<ChooseCardViewModel> {

   private final Provider<Application> applicationProvider;
   private final Provider<CardApi> cardRestProvider;

   public StoreViewModelFactory(Provider<Application> applicationProvider, Provider<CardApi> cardRestProvider) {
      this.applicationProvider = applicationProvider;
      this.cardRestProvider = cardRestProvider;
   }

   /**
    * Static creator wrapping the two providers; no lookup happens until get().
    */
   public static StoreViewModelFactory create(Provider<Application> applicationProvider, Provider<CardApi> cardRestProvider) {
      return new StoreViewModelFactory(applicationProvider, cardRestProvider);
   }

   @Override
   public ChooseCardViewModel get() {
      // Both providers are read again on every call, in constructor order: application, then card
      // service.
      return new ChooseCardViewModel(applicationProvider.get(), cardRestProvider.get());
   }
}
