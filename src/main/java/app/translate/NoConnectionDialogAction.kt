/*
 * Runs the dialog's cancel callback for index 0 and its reconnect callback for any other index,
 * then always dismisses the dialog.
 */
package app.translate

class NoConnectionDialogAction(
    private val dialog: TranslateNoConnectionDialog,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> dialog.onCancel?.invoke()
            else -> dialog.onReconnect?.invoke()
        }
        dialog.dismiss()
    }
}
