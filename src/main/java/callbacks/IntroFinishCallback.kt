package callbacks

import com.elnetra.featurefirst.introduction.IntroductionActivity
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity

/**
 * What follows a finished "action_pass_intro" ad: kind 10 leaves the first introduction, any
 * other kind the second.
 */
class IntroFinishCallback(private val activity: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (kind) {
            10 -> (activity as IntroductionActivity).finishIntroduction(false)
            else -> (activity as IntroductionV2Activity).finishIntroduction(false)
        }
    }
}
