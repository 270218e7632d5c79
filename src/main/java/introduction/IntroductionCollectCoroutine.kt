package introduction

import app.core.EventFlow
import com.elnetra.featurefirst.introduction.IntroductionActivity

class IntroductionCollectCoroutine(private val eventFlow: EventFlow, private val activity: IntroductionActivity) {
    suspend fun run() {
        // Kind 0 sends each emission to the banner branch.
        eventFlow.events.collect(IntroductionCollector(activity, 0))
    }
}
