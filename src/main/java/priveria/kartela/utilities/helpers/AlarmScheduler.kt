/*
 * Schedules and cancels local reminder alarms that fire ReminderReceiver. scheduleReminders sets
 * one wake-up alarm 2 days from now and one 10 days from now, then stores their days of the month
 * as JSON in AppSettings. cancelReminders reads that list back, rebuilds the matching
 * PendingIntents, cancels them and clears the list. The day of the month serves as each alarm's
 * request code, since the Intents are otherwise identical.
 */
package priveria.kartela.utilities.helpers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.google.gson.Gson

import java.util.ArrayList
import java.util.Calendar

import priveria.kartela.application.AFApplication
import priveria.kartela.settings.AppSettings

object AlarmScheduler {

    private val alarmManager =
        AFApplication.appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

     fun cancelReminders() {
        val intent = Intent(AFApplication.appContext, ReminderReceiver::class.java)
        val oldSchedule = AppSettings.instance.getSelectedDays()
        val oldScheduledDays = Gson().fromJson(oldSchedule, Array<Int>::class.java) ?: emptyArray<Int>()
        for (day in oldScheduledDays) {

            // The Intent and request code match those used in scheduleAlarm, so this lookup finds
            // the scheduled alarm's PendingIntent.
            val pendingIntent = PendingIntent.getBroadcast(AFApplication.appContext, day, intent, 0)

            alarmManager.cancel(pendingIntent)
        }

        AppSettings.instance.setSelectedDays("")

    }

     fun scheduleReminders() {
        val scheduledDays = arrayListOf<Int>()
        // At 14:03:27 on the 25th of a 31-day month, the alarms fall on the 27th and on the 4th of
        // the next month at 14:03:00, keeping the current milliseconds, and [27, 4] is stored.
        val days = intArrayOf(2, 10)

        val now = Calendar.getInstance()

        for (day in days) {
            val reminderDate = now.clone() as Calendar
            reminderDate.add(Calendar.DAY_OF_MONTH, day)
            reminderDate[Calendar.SECOND] = 0
            scheduledDays.add(reminderDate.get(Calendar.DAY_OF_MONTH))
            scheduleAlarm(reminderDate)
        }
        AppSettings.instance.setSelectedDays(Gson().toJson(scheduledDays, ArrayList::class.java))
    }

     fun scheduleAlarm(calendar: Calendar) {
        val intent = Intent(AFApplication.appContext, ReminderReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(AFApplication.appContext, calendar.get(Calendar.DAY_OF_MONTH), intent, 0)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        }else{
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        }
    }
}
