/*
 * Waits one second in the calling coroutine, then calls loadTranslation again.
 */
package app.translate

import kotlinx.coroutines.delay

internal suspend fun TranslateResultFragment.reloadAfterDelay() {
    delay(1000)
    loadTranslation()
}
