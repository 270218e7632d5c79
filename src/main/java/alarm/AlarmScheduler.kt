package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.prefs.AppPreferences
import com.elnetra.base.receiver.ReminderReceiver
import java.util.Calendar

/** The daily reminder's alarm, from the schedule kept in [AppPreferences]. */
object AlarmScheduler {
    private const val REQUEST_CODE = 115

    fun pendingIntent(context: Context): PendingIntent = PendingIntent.getBroadcast(
        context, REQUEST_CODE, Intent(context, ReminderReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    /** The first reminder: after the configured number of days, at the configured time. */
    fun schedule(context: Context) = set(context, AppPreferences(context).scheduleHourly)

    /** The next reminder, one interval after today, with the next of the ten texts. */
    fun reschedule(context: Context) {
        val preferences = AppPreferences(context)
        preferences.scheduleDailyIndex = preferences.scheduleDailyIndex % 10 + 1
        set(context, preferences.scheduleYearly.coerceAtLeast(1))
    }

    private fun set(context: Context, afterDays: Int) {
        val preferences = AppPreferences(context)
        if (!preferences.scheduleEnabled) return
        val at = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, afterDays)
            set(Calendar.HOUR_OF_DAY, preferences.scheduleWeekly)
            set(Calendar.MINUTE, preferences.scheduleMonthly)
            set(Calendar.SECOND, 0)
        }
        val alarmManager = context.getSystemService(AlarmManager::class.java)
        alarmManager.set(AlarmManager.RTC_WAKEUP, at.timeInMillis, pendingIntent(context))
    }
}
