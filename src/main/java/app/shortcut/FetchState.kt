package app.shortcut

/** Whether the remote config has been fetched, so that the splash can go on. */
sealed class FetchState {
    object Idle : FetchState()

    data class Completed(val success: Boolean) : FetchState()
}
