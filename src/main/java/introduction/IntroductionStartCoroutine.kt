package introduction

import app.core.EventFlow
import com.elnetra.featurefirst.introduction.IntroductionActivity

class IntroductionStartCoroutine(private val eventFlow: EventFlow, private val activity: IntroductionActivity) {
    suspend fun run() {
        // Kind 1 sends each emission to the action-event branch.
        eventFlow.events.collect(IntroductionCollector(activity, 1))
    }
}
