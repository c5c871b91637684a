/*
 * Dagger factory that creates a new SaveCardManuallyViewModel on each get(). It passes the
 * Application and CardApi read from their providers at that call.
 */
package priveria.kartela.architecture.viewmodels;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;
import priveria.kartela.network.CardApi;

public final class ProfileViewModelFactory implements Factory<SaveCardManuallyViewModel> {

   private final Provider<Application> applicationProvider;
   private final Provider<CardApi> cardRestProvider;

   public ProfileViewModelFactory(Provider<Application> applicationProvider, Provider<CardApi> cardRestProvider) {
      this.applicationProvider = applicationProvider;
      this.cardRestProvider = cardRestProvider;
   }

   /**
    * Static creator wrapping the two providers; no lookup happens until get().
    */
   public static ProfileViewModelFactory create(Provider<Application> applicationProvider, Provider<CardApi> cardRestProvider) {
      return new ProfileViewModelFactory(applicationProvider, cardRestProvider);
   }

   @Override
   public SaveCardManuallyViewModel get() {
      // Both providers are read again on every call, in constructor order: application, then card
      // service.
      return new SaveCardManuallyViewModel(applicationProvider.get(), cardRestProvider.get());
   }
}
