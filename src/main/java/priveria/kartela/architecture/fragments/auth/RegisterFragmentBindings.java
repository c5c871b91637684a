/*
 * Static setters that write an AccountManager and a ViewModelFactory straight into a
 * RegisterFragment's fields, which therefore must be non-private and in this package.
 */
package priveria.kartela.architecture.fragments.auth;

import priveria.kartela.viewmodel.ViewModelFactory;
import priveria.kartela.h.f.AccountManager;

public final class RegisterFragmentBindings {
  public static void setBaseAccountManager(RegisterFragment fragment, AccountManager baseAccountManager) {
    fragment.baseAccountManager = baseAccountManager;
  }

  public static void setViewModelFactory(RegisterFragment fragment, ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
