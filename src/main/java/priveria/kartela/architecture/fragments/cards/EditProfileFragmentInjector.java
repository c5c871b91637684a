/*
 * Writes an AccountManager and a ViewModelFactory directly into an EditProfileFragment's fields;
 * the two setters are independent and can run in either order.
 */
package priveria.kartela.architecture.fragments.cards;

import priveria.kartela.viewmodel.ViewModelFactory;
import priveria.kartela.h.f.AccountManager;

public final class EditProfileFragmentInjector {
    public static void setSessionManager(EditProfileFragment fragment, AccountManager sessionManager) {
        fragment.baseAccountManager = sessionManager;
    }

    public static void setViewModelFactory(EditProfileFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
