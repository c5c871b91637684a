/*
 * Dagger factory that creates a new BrochureListPagerViewModel on each get(), reading the
 * BrochureApi provider at that call.
 */
package priveria.kartela.offers2;

import dagger.internal.Factory;
import javax.inject.Provider;
import priveria.kartela.network.BrochureApi;

public final class BrochureListPagerViewModelFactory implements Factory<BrochureListPagerViewModel> {

   private final Provider<BrochureApi> brochureRestProvider;

   public BrochureListPagerViewModelFactory(Provider<BrochureApi> brochureRestProvider) {
      this.brochureRestProvider = brochureRestProvider;
   }

   /**
    * Static creator wrapping the provider; no lookup happens here.
    */
   public static BrochureListPagerViewModelFactory create(Provider<BrochureApi> brochureRestProvider) {
      return new BrochureListPagerViewModelFactory(brochureRestProvider);
   }

   @Override
   public BrochureListPagerViewModel get() {
      return new BrochureListPagerViewModel(brochureRestProvider.get());
   }
}
