/*
 * Feeds the event flow to the banner branch while the activity is at least CREATED.
 * repeatOnLifecycle cancels collection below that state and returns once the activity is
 * destroyed.
 */
package introduction

import app.core.EventFlow
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import com.elnetra.featurefirst.introduction.IntroductionActivity

class IntroductionLifecycleCoroutine(private val activity: IntroductionActivity, private val eventFlow: EventFlow, private val targetActivity: IntroductionActivity) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            IntroductionCollectCoroutine(eventFlow, targetActivity).run()
        }
    }
}
