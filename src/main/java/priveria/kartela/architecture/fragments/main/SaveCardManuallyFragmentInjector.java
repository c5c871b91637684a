/*
 * Fills a SaveCardManuallyFragment's dependencies by writing its fields directly: the
 * AccountManager into baseAccountManager and the ViewModelFactory into viewModelFactory. Both
 * methods must run before the fragment reads those fields.
 */
package priveria.kartela.architecture.fragments.main;

import priveria.kartela.h.f.AccountManager;
import priveria.kartela.viewmodel.ViewModelFactory;

public final class SaveCardManuallyFragmentInjector {
  public static void injectPresenter(final SaveCardManuallyFragment fragment,
      final AccountManager presenter) {
    fragment.baseAccountManager = presenter;
  }

  public static void injectViewModelFactory(final SaveCardManuallyFragment fragment,
      final ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
