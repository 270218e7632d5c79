package base

/** What a screen sends to its view model (a click, a navigation request). */
abstract class UiEvent
