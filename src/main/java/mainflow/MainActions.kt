package mainflow

import app.mainflow.MainEvent
import app.screen.Screen

/** The main activity's own actions. */
object NavigateBackAction : MainEvent()

/** Opens the settings screen. */
object OpenFeatureAction : MainEvent()

object OpenPrivacyPolicyAction : MainEvent()

object ShareAppAction : MainEvent()

object BackToTranslateAction : MainEvent()

/** Opens the translator for [screenType] in the mode [translateType]. */
data class OpenTranslateAction(
    val screenType: Screen,
    val translateType: String,
    val payload: String = "",
    val detail: String = "",
    val option: String = "",
) : MainEvent()

/** The rate dialog when [showDialog], else an in-app review. */
data class RateAppAction(val showDialog: Boolean) : MainEvent()
