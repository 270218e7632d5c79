/*
 * Returns values for IntroductionV2Activity by id: 0 the target-screen string extra, 1 the
 * change-language boolean extra, each throwing IllegalArgumentException when missing or of another
 * type. Any other id inflates a fresh activity_introduction_v2 layout with no parent and binds it.
 */
package introduction.ui

import com.elnetra.featurefirst.R
import databinding.IntroductionV2Binding
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity

class IntroductionExtraProvider(private val id: Int, private val activity: IntroductionV2Activity) : () -> Any {
    override fun invoke(): Any = when (id) {
      0 -> {
        val bundle = activity.intent?.extras
        bundle?.get("KEY_SHORTCUT_TARGET_SCREEN") as? String
            ?: throw IllegalArgumentException("KEY_SHORTCUT_TARGET_SCREEN")
      }
      1 -> {
        val bundle = activity.intent?.extras
        bundle?.get("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE") as? Boolean
            ?: throw IllegalArgumentException("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE")
      }
      else -> {
        IntroductionV2Binding.bind(activity.layoutInflater.inflate(R.layout.activity_introduction_v2, null, false))
      }
    }
}
