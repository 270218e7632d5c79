package app.mainflow

import androidx.lifecycle.SavedStateHandle
import app.main.ScreenViewModel
import app.sound.AnimalSoundItem
import app.template.AnimalTemplate
import base.UiEvent
import breed.detail.BreedDetailSource
import app.shortcut.AppSettings
import javax.inject.Inject

class PagerViewModel @Inject constructor(
    remoteConfigRepository: AppSettings,
    handle: SavedStateHandle
) : ScreenViewModel(remoteConfigRepository, handle) {

    var currentPage: Int = 0

    init {
        // Restore the page that was shown before the process was recreated.
        val currentPage: Int? = handle.get<Int>(KEY_CURRENT_PAGE_POSITION)
        // With no saved value, paging starts at 0. Going through updateCurrentPage writes the page
        // straight back to saved state.
        updateCurrentPage(currentPage ?: 0)
    }

    override fun handleEvent(event: UiEvent) {
        // The cast throws for any event that is not a MainEvent. Every MainEvent sends the same
        // MainEffect.
        event as MainEvent
        sendEffect(MainEffect)
    }

    /**
     * Change pages through here so the saved copy always matches currentPage.
     */
    fun updateCurrentPage(page: Int) {
        currentPage = page
        savedStateHandle[KEY_CURRENT_PAGE_POSITION] = currentPage
    }

    /** The template chosen on the templates page, and whether it is on the dog tab. */
    var selectedTemplate: AnimalTemplate? = null
    var selectedTemplateIsDog: Boolean = false
    /** The sound clicked while offline, kept for the retry. */
    var pendingSound: AnimalSoundItem? = null
    var isFirstBannerLoad: Boolean = true
    /** The breeds of the document store that the breeds page shows. */
    var dataSource: BreedDetailSource? = null

    companion object {
        const val KEY_CURRENT_PAGE_POSITION = "key_current_page_position"
    }
}
