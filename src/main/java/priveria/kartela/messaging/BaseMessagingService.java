/*
 * Base Firebase messaging service that lets Dagger inject its members before the superclass's
 * onCreate runs.
 */
package priveria.kartela.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;

public abstract class BaseMessagingService extends FirebaseMessagingService  {

    @Override
    public void onCreate() {
        dagger.android.AndroidInjection.inject(this);
        super.onCreate();
    }

}
