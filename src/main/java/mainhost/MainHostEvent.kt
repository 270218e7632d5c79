package mainhost

import event.ScreenEvent

/** What the main host is asked to show over its pages. */
sealed class MainHostEvent : ScreenEvent()

/** Closes the screen on top, then handles [nextEvent]. */
data class NextEvent(val nextEvent: MainHostEvent?) : MainHostEvent()

object PermissionEvent : MainHostEvent()

data class ResultEvent(
    val isFromHuman: Boolean,
    val inputDuration: Long,
    val useAltScreen: Boolean = false,
) : MainHostEvent()

data class TranslateEvent(val translateType: String) : MainHostEvent()

data class SoundEvent(
    val soundFileName: String,
    val soundResId: Int,
    val isOpenFromResult: Boolean,
    val title: String,
) : MainHostEvent()

data class BreedEvent(val breedStringId: String, val breedName: String) : MainHostEvent()

data class TemplateEvent(
    val dogState: Boolean,
    val repeatState: Int,
    val resIconState: Int,
    val resLabelState: Int,
    val fileName: String,
) : MainHostEvent()

/** The exit dialog, or else an in-app review request. */
data class DialogEvent(val showExitDialog: Boolean) : MainHostEvent()
