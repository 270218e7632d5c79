package app.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shortcut.AppSettings
import base.UiEvent
import event.ScreenEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models: the screen's state as its activity or fragment sees it, the
 * events it sends them, and the remote settings.
 */
abstract class ScreenViewModel(
    val remoteConfigRepository: AppSettings,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val appSettings: AppSettings get() = remoteConfigRepository

    /** The last event sent to the screen, replayed when it could not be handled at once. */
    var currentEvent: ScreenEvent = ScreenEvent.None

    /** The screen is resumed (Java sees setResumed). */
    var isResumed = false

    /** An event arrived before the screen was ready. */
    var hasPendingEvent = false

    /** The screen's views are set up. */
    var isReady = false

    var isNetworkOnline = true

    private val events = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    /** Events for the screen ([ScreenEvent]). */
    val eventFlow: SharedFlow<Any?> get() = events

    /** The window's layout (folds), as a [SuccessResult] once known. */
    val windowLayoutFlow = MutableStateFlow<LoadResult>(LoadingResult())

    /** The ads shown on the screen. */
    val uiResources = MutableSharedFlow<Any>(replay = 1)

    open fun canShowAds(): Boolean = remoteConfigRepository.adConfig().enabled

    open fun isEnabled(): Boolean = canShowAds()

    /** The screen draws under the navigation bar. */
    open fun isBottomPaddingDisabled(): Boolean = false

    /** Handles what the screen sends. */
    open fun handleEvent(event: UiEvent) {}

    /** Sends [event] to the screen. */
    fun sendEffect(event: ScreenEvent) {
        currentEvent = event
        viewModelScope.launch { events.emit(event) }
    }

    fun emit(event: ScreenEvent) = sendEffect(event)

    fun navigate(event: ScreenEvent) = sendEffect(event)
}
