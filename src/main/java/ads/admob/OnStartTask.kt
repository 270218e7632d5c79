package ads.admob

import kotlinx.coroutines.CoroutineScope

/** The app came back: it is no longer in the background, and an ad click that left it is forgotten. */
class OnStartTask(private val manager: AppOpenAdManager, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.adsManager.inBackground = false
        ConsentDelayTask(manager).run()
    }
}
