package priveria.kartela.architecture.activities.introduction;

import priveria.kartela.h.f.AccountManager;

// Sets the account manager field of the introduction screen
public final class IntroductionAccountInjector {

    /**
     * This must run before onCreate, which dereferences the field.
     */
    public static void injectAccountManagers(IntroductionActivity activity, AccountManager baseAccountManager) {
        activity.baseAccountManager = baseAccountManager;
    }
}
