/*
 * Injectable ViewModel with no state or behavior.
 */
package priveria.kartela.offers2;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public final class BrochureListViewModel extends ViewModel {
   @Inject
   public BrochureListViewModel() {
   }
}
