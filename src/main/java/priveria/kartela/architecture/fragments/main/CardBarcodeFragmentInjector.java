/*
 * Writes the given ViewModelFactory into the viewModelFactory field of a CardBarcodeFragment.
 */
package priveria.kartela.architecture.fragments.main;

import priveria.kartela.viewmodel.ViewModelFactory;

public final class CardBarcodeFragmentInjector {
  public static void injectViewModelFactory(final CardBarcodeFragment fragment,
      final ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
