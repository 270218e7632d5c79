package shortcuts

import android.content.Context
import config2.AppShortcutConfig
import tier.CountryTier

/** Reads the app shortcuts' switches for the device's country tier. */
class ShortcutHelper(val context: Context, val tierSource: CountryTier) {
    companion object {
        /** Every shortcut on, when the remote config has no switches. */
        val DEFAULT = AppShortcutConfig()
    }
}
