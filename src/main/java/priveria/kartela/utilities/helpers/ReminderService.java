/*
 * Service that, when the app's task is removed, calls AlarmScheduler.INSTANCE.scheduleReminders
 * and then stops itself.
 */
package priveria.kartela.utilities.helpers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class ReminderService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service runs only when started.
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        AlarmScheduler.INSTANCE.scheduleReminders();
        stopSelf();
    }
}
