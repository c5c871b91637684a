/*
 * Writes the given ViewModelFactory into the viewModelFactory field of a CardDetailsFragment.
 */
package priveria.kartela.architecture.fragments.main;

import priveria.kartela.viewmodel.ViewModelFactory;

public final class CardDetailsFragmentInjector {
  public static void injectViewModelFactory(final CardDetailsFragment fragment,
      final ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
