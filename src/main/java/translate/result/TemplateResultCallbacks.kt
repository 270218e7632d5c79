/*
 * Provides zero-argument callbacks for the template result screen, chosen by branch. Branches 0,
 * 1, 4, 5 and 6 end in handleBack: branch 0 first logs analytics and flags a translate-again
 * request, and branch 6 first sets hasStarted. Branches 2 and 3 return the parent fragment and the
 * system audio manager. Any other branch runs the sound-now flow. Branches with side effects
 * return Unit.
 */
package translate.result

import app.analytics.Analytics
import android.content.Context
import android.media.AudioManager
import app.main.SuccessResult
import mainhost.SoundEvent

class TemplateResultCallbacks(
    private val fragment: TemplateResultFragment,
    private val branch: Int
) : () -> Any {
    override fun invoke(): Any {
        when (branch) {
            0 -> {
                Analytics.logEvent(fragment.analytics(), "translate_result_translate_again")
                // The flag is set before handleBack, so the request is already in place when the
                // screen leaves.
                fragment.hostViewModel.translateAgainRequested = true
                fragment.handleBack()
                return Unit
            }

            1 -> {
                fragment.handleBack()
                return Unit
            }

            2 -> {
                val parentFragment = fragment.requireParentFragment()
                return parentFragment
            }

            3 -> {
                // The cast assumes AUDIO_SERVICE returns an AudioManager; getSystemService is
                // platform-defined for this key.
                val audioManager =
                    fragment.requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                return audioManager
            }

            4 -> {
                fragment.handleBack()
                return Unit
            }

            5 -> {
                fragment.handleBack()
                return Unit
            }

            6 -> {
                // This is set first, so any check of hasStarted made during handleBack sees true.
                fragment.hasStarted = true
                fragment.handleBack()
                return Unit
            }

            else -> {
                Analytics.logEvent(fragment.analytics(), "translate_result_sounds_now")
                // The sound event is emitted only after a successful load; before that, a tap only
                // logs analytics.
                if (fragment.resultViewModel.uiStateFlow.value is SuccessResult) {
                    val fileName = fragment.fileNameState
                    val currentIconState = fragment.resIconState
                    fragment.hostViewModel.emit(
                        SoundEvent(
                            soundResId = currentIconState,
                            soundFileName = fileName,
                            title = fragment.getString(fragment.resLabelState),
                            isOpenFromResult = true
                        )
                    )
                }
                return Unit
            }
        }
    }
}
