/*
 * Writes the given ViewModelFactory into the viewModelFactory field of a SaveCardFragment.
 */
package priveria.kartela.architecture.fragments.main;

import priveria.kartela.viewmodel.ViewModelFactory;

public final class SaveCardFragmentInjector {
  public static void injectViewModelFactory(final SaveCardFragment fragment,
      final ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
