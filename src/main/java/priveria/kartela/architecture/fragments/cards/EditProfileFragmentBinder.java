/*
 * Writes a ViewModelFactory and an AccountManager directly into a MyProfileFragment's fields; each
 * setter works alone and replaces any earlier value.
 */
package priveria.kartela.architecture.fragments.cards;

import priveria.kartela.viewmodel.ViewModelFactory;
import priveria.kartela.h.f.AccountManager;

public final class EditProfileFragmentBinder {
    public static void setViewModelFactory(MyProfileFragment myProfileFragment, ViewModelFactory viewModelFactory) {
        myProfileFragment.viewModelFactory = viewModelFactory;
    }
    public static void setSessionManager(MyProfileFragment myProfileFragment, AccountManager accountManager) {
       myProfileFragment.baseAccountManager = accountManager;
    }
}
