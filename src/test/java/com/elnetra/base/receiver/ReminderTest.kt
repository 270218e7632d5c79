/*
 * Starts the app through its splash and checks the reminder alarm in the AlarmManager shadow.
 * Sending the alarm's PendingIntent must post a notification that opens the splash with the daily
 * flag, and must schedule the next alarm. A boot broadcast must set the alarm again. A remote
 * config that turns the reminder off must leave no alarm and no notification. Tests clear the
 * scheduled alarms before each action, so that the counts reflect only what that action scheduled.
 */
package com.elnetra.base.receiver

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.elnetra.featurefirst.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testing.until
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Calendar

/** The daily reminder: scheduled by the first start, posted by its alarm, set again after a reboot. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the shadow of the current AlarmManager.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @After
    fun noFile() {
        // The property is process-wide and only the third test sets it.
        System.clearProperty("remoteconfig.file")
    }

    @Test
    fun theFirstStartSchedulesTheReminderWhichPostsAndSetsTheNext() {
        startTheApp()
        // The first start must leave exactly one alarm.
        val alarm = alarms.scheduledAlarms.single()
        // The default schedule: one day after the start, at 20:00.
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, at.get(Calendar.MINUTE))

        // Emptied so that the single alarm counted later is the one the receiver sets.
        alarms.scheduledAlarms.clear()
        alarm.operation!!.send()
        until { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull() }
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // savedIntent is the Intent wrapped in the notification's content PendingIntent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertTrue(tap.getBooleanExtra("EXTRA_SCHEDULE_DAILY_NOTIFICATION", false))
        // Posting the reminder also schedules the next one.
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    @Test
    fun aRebootSetsTheReminderAgain() {
        startTheApp()
        alarms.scheduledAlarms.clear()
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    @Test
    fun aReminderTurnedOffInTheRemoteConfigSetsNoAlarm() {
        // The reminder setting is itself a JSON string with enabled false, escaped inside the
        // outer object.
        val file = File.createTempFile("remote", ".json").apply { writeText("""{"config_schedule_daily": "{\"enabled\": false}"}""") }
        System.setProperty("remoteconfig.file", file.path)
        startTheApp()
        assertTrue(alarms.scheduledAlarms.isEmpty())
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        // An alarm set before the switch went off posts nothing.
        app.sendBroadcast(Intent(app, ReminderReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        // 300 ms of real time let any work off the main looper finish before the empty checks.
        Thread.sleep(300)
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    /** Starts the app from its launcher and runs it until the splash has fetched its config and moved on. */
    private fun startTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Waits until the splash has started its next activity.
        until { shadowOf(splash).nextStartedActivity }
    }
}
