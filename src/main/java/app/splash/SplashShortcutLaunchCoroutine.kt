/*
 * Moves setupShortcuts onto the IO dispatcher, and the caller suspends until it finishes.
 */
package app.splash

import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [setupShortcuts] on the IO dispatcher.
 */
suspend fun setupShortcutsInBackground(activity: SplashActivity) {
    withContext(Dispatchers.IO) {
        // The preference writes and the shortcut manager calls run on this dispatcher.
        setupShortcuts(activity)
    }
}
