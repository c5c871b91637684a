/*
 * Singleton factory, reached through getInstance, that calls the plain StoreErrorViewModel
 * constructor to create a new instance on each get().
 */
package priveria.kartela.architecture.viewmodels;

import dagger.internal.Factory;

public final class StoreErrorViewModelFactory implements Factory<StoreErrorViewModel> {

   /**
    * Holds no state, so one eagerly built instance is shared.
    */
   private static final StoreErrorViewModelFactory INSTANCE = new StoreErrorViewModelFactory();

   @Override
   public StoreErrorViewModel get() {
      return new StoreErrorViewModel();
   }

   public static StoreErrorViewModelFactory getInstance() {
      return INSTANCE;
   }
}
