/*
 * Gives a FavoriteBrochuresFragment its ViewModelProvider.Factory by writing it into the
 * fragment's viewModelFactory field.
 */
package priveria.kartela.architecture.fragments.profile;

import androidx.lifecycle.ViewModelProvider;

public final class FavoriteBrochuresFragmentInjector {
    public static void injectViewModelFactory(final FavoriteBrochuresFragment fragment, final ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
