/*
 * Injectable ViewModel with no state or behavior.
 */
package priveria.kartela.architecture.viewmodels;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public final class EmptyViewModel extends ViewModel {
   @Inject
   public EmptyViewModel() {
   }
}
