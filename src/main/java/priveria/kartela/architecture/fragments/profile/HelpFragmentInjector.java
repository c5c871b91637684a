/*
 * Wires a ViewModelFactory into a HelpFragment by assigning it straight to the fragment's
 * viewModelFactory field.
 */
package priveria.kartela.architecture.fragments.profile;

import priveria.kartela.viewmodel.ViewModelFactory;

public final class HelpFragmentInjector {
    public static void injectNavigator(final HelpFragment fragment, final ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
