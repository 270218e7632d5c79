/*
 * Fetches the cat meaning on the IO dispatcher, then marks it loaded and publishes SuccessResult.
 */
package app.translate

import app.main.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TranslateResultViewModel.loadCatMeaning() {
    withContext(Dispatchers.IO) {
        catMeaning()
    }.let {
        isLoaded = true
        meaningState.value = SuccessResult(it)
    }
}
