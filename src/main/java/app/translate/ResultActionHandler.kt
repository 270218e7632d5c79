/*
 * Performs a result-screen action chosen by index and returns its value: Unit for navigation and
 * event actions, the parent fragment for 1, and the system AudioManager for 2. Indexes 0, 3 and 4
 * only navigate back. Any index above 6 logs analytics, asks the host to translate again and then
 * navigates back.
 */
package app.translate

import android.content.Context
import android.media.AudioManager
import app.analytics.Analytics
import app.main.SuccessResult
import app.sound.AnimalSoundItem
import mainhost.SoundEvent

class ResultActionHandler(
    private val fragment: TranslateResultFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                fragment.navigateBack()
                Unit
            }

            1 -> {
                fragment.requireParentFragment()
            }

            2 -> {
                fragment.requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }

            3 -> {
                fragment.navigateBack()
                Unit
            }

            4 -> {
                fragment.navigateBack()
                Unit
            }

            5 -> {
                // ResultStateHandler index 2 reads this flag, so back navigation returns home
                // instead of going one step back.
                fragment.goHomeOnBack = true
                fragment.navigateBack()
                Unit
            }

            6 -> {
                Analytics.logEvent(
                    fragment.analytics(), "translate_result_sounds_now"
                )
                val uiResource = fragment.resultViewModel.humanStateFlow.value
                // Only a successful result has a sound to open; in any other state, only the
                // analytics event is logged.
                if (uiResource is SuccessResult) {
                    val sound = uiResource.data as AnimalSoundItem
                    fragment.hostViewModel.emit(
                        SoundEvent(
                            soundResId = -1,
                            soundFileName = sound.fileName,
                            title = fragment.getString(sound.resLabel),
                            isOpenFromResult = true
                        )
                    )
                }
                Unit
            }

            else -> {
                Analytics.logEvent(
                    fragment.analytics(), "translate_result_translate_again"
                )
                fragment.hostViewModel.translateAgainRequested = true
                fragment.navigateBack()
                Unit
            }
        }
    }
}
