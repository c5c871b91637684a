/*
 * Static setters for a StartFragment, putting the given AccountManager and ViewModelFactory
 * directly into its matching fields, one field per method.
 */
package priveria.kartela.architecture.fragments.auth;

import priveria.kartela.viewmodel.ViewModelFactory;
import priveria.kartela.h.f.AccountManager;

public final class StartFragmentBindings {
  public static void setBaseAccountManager(StartFragment fragment, AccountManager baseAccountManager) {
    fragment.baseAccountManager = baseAccountManager;
  }

  public static void setViewModelFactory(StartFragment fragment, ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
