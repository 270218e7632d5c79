package com.elnetra.base.receiver

import alarm.AlarmScheduler
import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.prefs.AppPreferences

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val appContext = context ?: return

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Cancels any alarm registered with the same PendingIntent first, so rescheduling leaves
        // only one pending.
        alarmManager.cancel(AlarmScheduler.pendingIntent(appContext))
        // Marks the reminder scheduled again; the scheduler still skips it while the remote config
        // turns it off.
        AppPreferences(appContext).reminderEnabled = true
        AlarmScheduler.reschedule(appContext)
    }
}
