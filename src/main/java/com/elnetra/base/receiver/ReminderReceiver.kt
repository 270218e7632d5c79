/*
 * Posts the daily reminder notification when its alarm fires, then sets the next alarm. The stored
 * daily index, 1 to 10, picks a title and description string pair. Any other index posts nothing
 * but still reschedules. The notification opens the launch screen with a boolean extra. It is
 * created in the notification helper's coroutine scope while goAsync keeps the broadcast open.
 */
package com.elnetra.base.receiver

import alarm.AlarmScheduler
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elnetra.base.BaseApp
import com.elnetra.base.R
import kotlinx.coroutines.launch
import navigation.LaunchScreen
import notification.NotificationHelper
import app.prefs.AppPreferences

class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val appContext = context ?: return
        // A reminder that the remote config turned off posts nothing and sets no next alarm.
        if (!AppPreferences(appContext).scheduleEnabled) return
        val notificationHelper = (appContext.applicationContext as BaseApp).notificationHelper
        // The index maps one to one onto string pairs: index 3 gives title_3 and des_3, while 0 or
        // 11 gives null, so the let block below is skipped.
        val strings = when(AppPreferences(notificationHelper.context).scheduleDailyIndex) {
            1 -> R.string.schedule_daily_title_1 to R.string.schedule_daily_des_1
            2 -> R.string.schedule_daily_title_2 to R.string.schedule_daily_des_2
            3 -> R.string.schedule_daily_title_3 to R.string.schedule_daily_des_3
            4 -> R.string.schedule_daily_title_4 to R.string.schedule_daily_des_4
            5 -> R.string.schedule_daily_title_5 to R.string.schedule_daily_des_5
            6 -> R.string.schedule_daily_title_6 to R.string.schedule_daily_des_6
            7 -> R.string.schedule_daily_title_7 to R.string.schedule_daily_des_7
            8 -> R.string.schedule_daily_title_8 to R.string.schedule_daily_des_8
            9 -> R.string.schedule_daily_title_9 to R.string.schedule_daily_des_9
            10 -> R.string.schedule_daily_title_10 to R.string.schedule_daily_des_10
            else -> null
        }
        // Assigned inside the let block; they stay empty only when no string pair was chosen, and
        // then they are never used.
        var scheduleTitle = ""
        var scheduleDescription = ""
        val ctx = notificationHelper.context
        strings?.let { (titleRes, desRes) ->
            scheduleTitle = ctx.getString(titleRes)
            scheduleDescription = ctx.getString(desRes)
            val contentIntent = LaunchScreen
                .intent(ctx)
                .apply {
                    putExtras(Bundle().apply {
                        putBoolean("EXTRA_SCHEDULE_DAILY_NOTIFICATION", true)
                    })
                    // CLEAR_TASK only works together with NEW_TASK. Together they start the launch
                    // screen in a fresh task and drop any screens of the app that are already
                    // open.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            val pendingIntent = PendingIntent.getActivity(
                ctx, 114,
                contentIntent, notificationHelper.flags
            )
            // Posted asynchronously in the helper's scope; the broadcast is kept alive until the
            // notification is created.
            val pending = goAsync()
            notificationHelper.scope.launch {
                try {
                    notificationHelper.createNotification(
                        scheduleTitle,
                        scheduleDescription,
                        NotificationHelper.SCHEDULED_NOTIFICATION_ID,
                        notificationHelper.scheduledNotification,
                        pendingIntent
                    )
                } finally {
                    // finish runs in finally so the broadcast is released even if creating the
                    // notification throws; otherwise it would stay pending until the system times
                    // it out.
                    pending.finish()
                }
            }
        }
        // Runs outside the let block, so the next alarm is set even for an unknown index. It also
        // runs right away, possibly before the launched coroutine has posted the notification.
        AlarmScheduler.reschedule(appContext)
    }
}
