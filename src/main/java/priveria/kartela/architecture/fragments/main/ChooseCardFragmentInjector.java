/*
 * Writes the given ViewModelFactory into the viewModelFactory field of a ChooseCardFragment.
 */
package priveria.kartela.architecture.fragments.main;

import priveria.kartela.viewmodel.ViewModelFactory;

public final class ChooseCardFragmentInjector {
  public static void injectViewModelFactory(final ChooseCardFragment fragment,
      final ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
