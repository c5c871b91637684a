/*
 * Gives a SubscribedStoresFragment its ViewModelProvider.Factory by writing it into the fragment's
 * public viewModelFactory field.
 */
package priveria.kartela.architecture.fragments.profile;

import androidx.lifecycle.ViewModelProvider;

public final class SubscribedStoresFragmentInjector {
    public static void injectViewModelFactory(final SubscribedStoresFragment fragment, final ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
