/*
 * Dagger factory for ErrorViewModel. One shared instance, returned by getInstance, creates a new
 * view model on each get().
 */
package priveria.kartela.architecture.viewmodels;

import dagger.internal.Factory;

public final class ErrorViewModelFactory implements Factory<ErrorViewModel> {

   /**
    * Holds no state, so one eager instance serves all callers.
    */
   private static final ErrorViewModelFactory INSTANCE = new ErrorViewModelFactory();

   @Override
   public ErrorViewModel get() {
      return new ErrorViewModel();
   }

   public static ErrorViewModelFactory getInstance() {
      return INSTANCE;
   }
}
