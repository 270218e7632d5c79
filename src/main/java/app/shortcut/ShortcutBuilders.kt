/*
 * Hands out shortcut builders that carry only a fixed id and publishes built shortcuts; a caller
 * still sets a label and an intent on each builder before build().
 */
package app.shortcut

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager

/** The app's dynamic shortcuts (API 25+). */
object ShortcutBuilders {
    fun uninstallBuilder(context: Context) = ShortcutInfo.Builder(context, "uninstall")

    fun translateBuilder(context: Context) = ShortcutInfo.Builder(context, "translate")

    /**
     * A shortcut whose id is already published is updated, not added twice.
     */
    fun addDynamicShortcuts(manager: ShortcutManager, shortcuts: List<ShortcutInfo>) {
        manager.addDynamicShortcuts(shortcuts)
    }
}
