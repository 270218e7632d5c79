/*
 * Checks the App's start-up work: the DI component returns the same preferences instance on each
 * get, a single reminder channel exists, and the one cached start-up task completes successfully
 * and sets StartupState.initialized. A second test feeds an exception to InitFailureHandler and
 * reads the last message recorded by Crashlytics.
 */
package com.elnetra.android

import android.app.NotificationManager
import android.os.Looper
import app.di.InitFailureHandler
import app.prefs.AppPreferences
import app.startup2.StartupState
import cache.CachedTask
import cache.TaskCache
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun startCreatesTheChannelAndInitializesAudio() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val preferences = (app as App).component.appPreferences.get()
        assertTrue(preferences is AppPreferences)
        // Two get calls on the component's provider must return the same object.
        assertSame(preferences, app.component.appPreferences.get())
        val channel = app.getSystemService(NotificationManager::class.java).notificationChannels.single()
        assertEquals("Reminders", channel.name)
        assertEquals("Daily reminders from the app", channel.description)

        // The cache is read under its own lock, and it must hold exactly one CachedTask.
        val task = synchronized(TaskCache.cache) { TaskCache.cache.values.map { (it as CachedTask).task }.single() }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls wall time for up to 10 000 ms, then idles the main looper, so that listeners
        // posted there run before the checks.
        while (!task.isComplete && System.currentTimeMillis() < deadline) Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(task.isSuccessful)
        assertTrue(StartupState.initialized.get())
    }

    @Test
    fun initFailureReachesTheCrashReporter() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Only records added after this point are checked, so earlier records from start-up are
        // ignored.
        val before = crashlytics.recorded.size
        InitFailureHandler(0).onFailure(IllegalStateException("no runtime"))
        // The recorded message is the exception's message with "TfLiteAudio " in front of it.
        assertEquals("TfLiteAudio no runtime", crashlytics.recorded.drop(before).single().message)
    }
}
