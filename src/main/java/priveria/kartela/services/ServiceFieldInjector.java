/*
 * Sets the given AccountManager into the baseAccountManager field of a MyFirebaseMessagingService
 * instance, replacing whatever it held.
 */
package priveria.kartela.services;

import priveria.kartela.h.f.AccountManager;

public final class ServiceFieldInjector {

    public static void injectListener(MyFirebaseMessagingService service, AccountManager baseAccountManager) {
        service.baseAccountManager = baseAccountManager;
    }

}
