/*
 * Writes the view model factory into CardNavigationActivity's public field. It must run before
 * onCreate, which uses it.
 */
package priveria.kartela.architecture.activities.card;

import priveria.kartela.viewmodel.ViewModelFactory;

public final class CardNavigationActivityInjector {

    public static void setViewModelFactory(CardNavigationActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
