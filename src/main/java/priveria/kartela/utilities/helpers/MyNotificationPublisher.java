/*
 * Broadcast receiver that posts a Notification carried in the incoming intent. It reads the
 * notification and its id from the extras named by the two static keys. On Android 8.0 and later
 * it first makes sure a high-importance channel exists, then posts. Senders must use these same
 * key strings.
 */
package priveria.kartela.utilities.helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class MyNotificationPublisher extends BroadcastReceiver {
    public static String NOTIFICATION_ID_KEY = "notification-id";
    public static String NOTIFICATION_KEY = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = intent.getParcelableExtra(NOTIFICATION_KEY);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel with an id that already exists does not duplicate it, so this can
            // safely run on every broadcast.
            NotificationChannel notificationChannel = new NotificationChannel("10001", "NOTIFICATION_CHANNEL_NAME", importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // A missing id falls back to 0, so notifications sent without one replace each other.
        int id = intent.getIntExtra(NOTIFICATION_ID_KEY, 0);
        notificationManager.notify(id, notification);
    }
}
