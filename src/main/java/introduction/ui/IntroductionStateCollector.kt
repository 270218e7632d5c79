package introduction.ui

import app.ads.AdsHelper
import androidx.lifecycle.Lifecycle
import app.core.EventFlow
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity

/**
 * Collects [events] into [hostActivity] while [owner] is at least created.
 */
class IntroductionStateCollector(
    private val owner: IntroductionV2Activity,
    private val events: EventFlow,
    private val hostActivity: IntroductionV2Activity
) {
    /**
     * Each value from events is bound into the host activity while collection runs at the
     * owner's CREATED level.
     */
    suspend fun collect() {
        AdsHelper.repeatOnLifecycle(owner, Lifecycle.State.CREATED) {
            events.collect { value -> hostActivity.bindState(value) }
        }
    }
}
