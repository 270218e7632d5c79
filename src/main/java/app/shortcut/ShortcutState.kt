package app.shortcut

/** Whether the remote config has been fetched, so that the splash can go on. */
sealed class ShortcutState {
    object Idle : ShortcutState()

    data class Triggered(val success: Boolean) : ShortcutState()
}
