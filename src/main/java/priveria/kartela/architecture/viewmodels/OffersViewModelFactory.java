/*
 * Dagger factory that creates a new CardDetailViewModel on each get(). It passes the Application
 * and CardApi taken from their providers at that call.
 */
package priveria.kartela.architecture.viewmodels;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;
import priveria.kartela.network.CardApi;

public final class OffersViewModelFactory implements Factory<CardDetailViewModel> {

   private final Provider<Application> applicationProvider;
   private final Provider<CardApi> cardRestProvider;

   public OffersViewModelFactory(Provider<Application> applicationProvider, Provider<CardApi> cardRestProvider) {
      this.applicationProvider = applicationProvider;
      this.cardRestProvider = cardRestProvider;
   }

   /**
    * Static creator wrapping the two providers; no lookup happens until get().
    */
   public static OffersViewModelFactory create(Provider<Application> applicationProvider, Provider<CardApi> cardRestProvider) {
      return new OffersViewModelFactory(applicationProvider, cardRestProvider);
   }

   @Override
   public CardDetailViewModel get() {
      // Each call reads both providers again, so every view model gets whatever they supply at
      // that moment.
      return new CardDetailViewModel(applicationProvider.get(), cardRestProvider.get());
   }
}
