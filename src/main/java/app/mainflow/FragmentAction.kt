/*
 * Runs one of three actions on a config dialog, chosen by policyType: tracking, a dialog task then
 * tracking, or reading config.
 */
package app.mainflow

import analytics.Analytics
import app.shortcut.AppSettings
import dialogs.ConfigDialog
import mainhost.ConfigDialogTask
import app.reflect.typeimpl.I_2

// One callback class for several dialog callbacks; policyType picks which one runs.
internal class FragmentAction(
    private val fragment: ConfigDialog,
    private val policyType: Int
) : () -> Any {
    /**
     * Cases 0 and 1 return Unit; any other value casts the repository to AppSettings and throws
     * ClassCastException if it is another type.
     */
    override fun invoke(): Any {
        return when (policyType) {
            0 -> {
                Analytics.track(fragment.requireContext())
                Unit
            }
            1 -> {
                I_2.w(fragment, ConfigDialogTask(fragment, null))
                Analytics.track(fragment.requireContext())
                Unit
            }
            else -> (fragment.remoteConfigRepository as AppSettings).config()
        }
    }
}
