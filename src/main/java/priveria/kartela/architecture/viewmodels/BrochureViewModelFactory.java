/*
 * Dagger factory that builds a new BrochureViewModel on every get(). It reads each of its three
 * providers at that moment, not when the factory is created.
 */
package priveria.kartela.architecture.viewmodels;

import dagger.internal.Factory;
import javax.inject.Provider;
import priveria.kartela.network.BrochureApi;
import priveria.kartela.network.OffersApi;
import priveria.kartela.network.StoresApi;

public final class BrochureViewModelFactory implements Factory<BrochureViewModel> {

   private final Provider<BrochureApi> brochureRest;
   private final Provider<OffersApi> offersRest;
   private final Provider<StoresApi> storeRest;

   public BrochureViewModelFactory(Provider<BrochureApi> brochureRest,
                                   Provider<OffersApi> offersRest,
                                   Provider<StoresApi> storeRest) {
      this.brochureRest = brochureRest;
      this.offersRest = offersRest;
      this.storeRest = storeRest;
   }

   /**
    * Static creator that only wraps the three providers; nothing is resolved until get().
    */
   public static BrochureViewModelFactory create(Provider<BrochureApi> brochureRest, Provider<OffersApi> offersRest, Provider<StoresApi> storeRest) {
      return new BrochureViewModelFactory(brochureRest, offersRest, storeRest);
   }

   @Override
   public BrochureViewModel get() {
      // Providers are read in constructor order: brochure, offers, then store.
      return new BrochureViewModel(brochureRest.get(), offersRest.get(), storeRest.get());
   }
}
