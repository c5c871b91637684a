/*
 * Sets CardsFragment's view model factory directly; it must run before onActivityCreated, which
 * throws if the factory is unset.
 */
package priveria.kartela.architecture.fragments.cards;

import priveria.kartela.viewmodel.ViewModelFactory;

public final class CardsFragmentInjector {
    public static void setViewModelFactory(CardsFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
