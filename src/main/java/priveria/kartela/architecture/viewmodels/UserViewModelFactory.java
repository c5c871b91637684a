/*
 * Dagger factory that creates a new SaveCardViewModel on each get(). It passes the Application and
 * CardApi read from their providers at that call.
 */
package priveria.kartela.architecture.viewmodels;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;
import priveria.kartela.network.CardApi;

public final class UserViewModelFactory implements Factory<SaveCardViewModel> {

   private final Provider<Application> applicationProvider;
   private final Provider<CardApi> cardRestProvider;

   public UserViewModelFactory(Provider<Application> applicationProvider, Provider<CardApi> cardRestProvider) {
      this.applicationProvider = applicationProvider;
      this.cardRestProvider = cardRestProvider;
   }

   /**
    * Static creator wrapping the two providers; no lookup happens until get().
    */
   public static UserViewModelFactory create(Provider<Application> applicationProvider, Provider<CardApi> cardRestProvider) {
      return new UserViewModelFactory(applicationProvider, cardRestProvider);
   }

   @Override
   public SaveCardViewModel get() {
      // Both providers are read again per call, in constructor order.
      return new SaveCardViewModel(applicationProvider.get(), cardRestProvider.get());
   }
}
