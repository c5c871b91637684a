/*
 * Static setters that write dependencies straight into MainActivity's public fields. They must be
 * called before the activity's onCreate, which reads both values.
 */
package priveria.kartela.architecture.activities.auth;

import priveria.kartela.h.f.AccountManager;
import priveria.kartela.viewmodel.ViewModelFactory;

public final class MainActivityInjector {

    public static void setViewModelFactory(MainActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void setBaseAccountManager(MainActivity activity, AccountManager baseAccountManager) {
        activity.baseAccountManager = baseAccountManager;
    }


}
