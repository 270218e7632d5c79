/*
 * Retries a pending sound tap after a pause. It waits 1.7 seconds, then plays the shared view
 * model's pending sound if the network is up, or opens the connectivity settings if not. With no
 * pending sound it returns without doing anything.
 */
package app.sound

import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.analytics.Analytics.isNetworkAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SoundConnectivityCoroutine(private val fragment: SoundsFragment) {

    suspend fun run() {
        // Only the delay runs on IO; run resumes on the caller's context before touching the
        // fragment.
        withContext(Dispatchers.IO) {
            SoundDelayCoroutine().run()
        }
        if (isNetworkAvailable(fragment.requireActivity())) {
            val clicked: AnimalSoundItem = fragment.sharedViewModel.pendingSound ?: return
            fragment.onSoundClicked(clicked)
        } else {
            try {
                // API 29 and up get the connectivity panel; older versions get the wireless
                // settings screen.
                fragment.startActivityLauncher.launch(
                    if (Build.VERSION.SDK_INT >= 29) Intent("android.settings.panel.action.INTERNET_CONNECTIVITY") else Intent(
                        Settings.ACTION_WIRELESS_SETTINGS
                    )
                )
            } catch (e: Exception) {
                // If launching settings throws, the pending sound is played anyway.
                val clicked: AnimalSoundItem = fragment.sharedViewModel.pendingSound ?: return
                fragment.onSoundClicked(clicked)
            }
        }
    }

}
