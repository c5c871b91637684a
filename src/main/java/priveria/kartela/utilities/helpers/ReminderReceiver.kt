/*
 * Shows a promotional reminder notification for each broadcast it receives, using the same channel
 * id as the push messaging service. After a boot-completed broadcast it first asks AlarmScheduler
 * to schedule new reminders, then posts a notification just as it does for an alarm. Tapping the
 * notification opens IntroductionActivity in a cleared task, and the text is a random entry from
 * AppConfig's promo messages.
 */
package priveria.kartela.utilities.helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import java.util.Random

import priveria.kartela.R
import priveria.kartela.architecture.activities.introduction.IntroductionActivity
import priveria.kartela.settings.AppConfig

class ReminderReceiver : BroadcastReceiver() {

    /**
     * la fonction onReceive reçoit l'alarme de rappel (ou le démarrage de l'appareil,
     * qui replanifie les rappels), puis déclenche l'affichage de la notification
     */
    override fun onReceive(p0: Context?, p1: Intent?) {

        if (Intent.ACTION_BOOT_COMPLETED == p1?.action) {
            // Alarms are cleared on reboot, so the boot broadcast is where reminders are scheduled
            // again; execution then continues and a notification is posted for this broadcast too.
            AlarmScheduler.scheduleReminders()
        }

        // A random id in 0..59999 lets reminders usually stack instead of replacing each other.
        val rand = Random(); val notificationId = rand.nextInt(60000)
        val notificationManager = p0?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelId = p0.getString(R.string.message_notification_channel_id)
        var defaultSoundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // This repeats the push service's create-or-update channel setup, so both paths share one
        // channel with the same settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val name = p0.getString((R.string.message_notification_channel_name))
            val description = p0.getString(R.string.message_notification_channel_name)

            /* Create or update. */
            val mChannel = NotificationChannel(channelId, name, importance)
            mChannel.description = description
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            if (defaultSoundUri != null) {
                mChannel.setSound(
                    defaultSoundUri,
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                )
            }
            mChannel.lightColor = Color.parseColor("#501450")
            notificationManager.createNotificationChannel(mChannel)
        }

        val intent = Intent(p0, IntroductionActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The timestamp action keeps each reminder's PendingIntent distinct even though every one
        // uses request code 0.
        intent.action = "actionString" + System.currentTimeMillis()
        val pendingIntent =
            PendingIntent.getActivity(p0, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        // random() throws on an empty collection, so promoMessages must hold at least one message.
        val message = AppConfig.instance.promoMessages.random()

        // No title is set; setContentText gives the collapsed line and BigTextStyle shows the
        // whole message when expanded.
        val notificationBuilder = NotificationCompat.Builder(p0, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setColor(Color.parseColor("#501450"))
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setVibrate(longArrayOf())


        notificationManager.notify(
            notificationId, notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent).build()
        )
    }
}
