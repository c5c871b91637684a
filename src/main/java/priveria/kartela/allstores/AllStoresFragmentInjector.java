/*
 * Gives an AllStoresFragment its view model factory by writing its public field directly.
 */
package priveria.kartela.allstores;

import priveria.kartela.viewmodel.ViewModelFactory;

public final class AllStoresFragmentInjector {
    public static void setViewModelFactory(AllStoresFragment injectedField, ViewModelFactory value) {
        injectedField.viewModelFactory = value;
    }
}
