/*
 * Assigns the ViewModelFactory field of a ForgotPasswordFragment, which the fragment later uses to
 * build its view model.
 */
package priveria.kartela.architecture.fragments.auth;

import priveria.kartela.viewmodel.ViewModelFactory;

public final class ForgotPasswordFragmentInjector {
    public static void injectViewModelFactory(ForgotPasswordFragment fragment, ViewModelFactory factory) {
        fragment.viewModelFactory = factory;
    }
}
