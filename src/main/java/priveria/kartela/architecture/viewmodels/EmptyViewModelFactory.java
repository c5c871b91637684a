/*
 * Dagger factory for EmptyViewModel. One shared instance, returned by getInstance, creates a new
 * view model on each get().
 */
package priveria.kartela.architecture.viewmodels;

import dagger.internal.Factory;

public final class EmptyViewModelFactory implements Factory<EmptyViewModel> {

   /**
    * Holds no state, so one eager instance serves all callers.
    */
   private static final EmptyViewModelFactory INSTANCE = new EmptyViewModelFactory();

   @Override
   public EmptyViewModel get() {
      return new EmptyViewModel();
   }

   public static EmptyViewModelFactory getInstance() {
      return INSTANCE;
   }
}
