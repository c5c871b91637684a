/*
 * Dagger factory for BrochureListViewModel. One shared instance, returned by getInstance, creates
 * a new view model on each get().
 */
package priveria.kartela.offers2;

import dagger.internal.Factory;

public final class BrochureListViewModelFactory implements Factory<BrochureListViewModel> {

   /**
    * Holds no state, so one eagerly built instance serves all callers.
    */
   private static final BrochureListViewModelFactory INSTANCE = new BrochureListViewModelFactory();

   @Override
   public BrochureListViewModel get() {
      return new BrochureListViewModel();
   }

   public static BrochureListViewModelFactory getInstance() {
      return INSTANCE;
   }
}
