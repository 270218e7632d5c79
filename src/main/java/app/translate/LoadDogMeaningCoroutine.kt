/*
 * Fetches the dog meaning on the IO dispatcher, then marks it loaded and publishes SuccessResult.
 */
package app.translate

import app.main.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TranslateResultViewModel.loadDogMeaning() {
    withContext(Dispatchers.IO) {
        dogMeaning()
    }.let {
        isLoaded = true
        meaningState.value = SuccessResult(it)
    }
}
