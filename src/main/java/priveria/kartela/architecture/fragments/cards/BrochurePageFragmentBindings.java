/*
 * Static setter that stores the given ViewModelFactory in a BrochurePageFragment's
 * viewModelFactory field.
 */
package priveria.kartela.architecture.fragments.cards;

import priveria.kartela.viewmodel.ViewModelFactory;

public final class BrochurePageFragmentBindings {
  public static void setPageEntity(BrochurePageFragment fragment, ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
