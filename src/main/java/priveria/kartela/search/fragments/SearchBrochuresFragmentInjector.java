/*
 * Gives a SearchBrochuresFragment its view model factory by writing its public field directly.
 */
package priveria.kartela.search.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class SearchBrochuresFragmentInjector {
    public static void setViewModelFactory(SearchBrochuresFragment injectedField, ViewModelProvider.Factory value) {
        injectedField.viewModelFactory = value;
    }
}
