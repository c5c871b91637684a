/*
 * Fills the dependencies of a CameraFragment by writing its fields directly. The AccountManager
 * goes into baseAccountManager and the ViewModelFactory into preferenceStore, so both methods must
 * run before the fragment uses those fields.
 */
package priveria.kartela.architecture.fragments.main;

import priveria.kartela.h.f.AccountManager;
import priveria.kartela.viewmodel.ViewModelFactory;

public final class CameraFragmentInjector {
  public static void injectPresenter(final CameraFragment fragment,
      final AccountManager presenter) {
    fragment.baseAccountManager = presenter;
  }

  public static void injectViewModelFactory(final CameraFragment fragment,
      final ViewModelFactory viewModelFactory) {
    fragment.preferenceStore = viewModelFactory;
  }
}
