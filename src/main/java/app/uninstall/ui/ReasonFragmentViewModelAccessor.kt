/*
 * Returns the hosting activity's view-model store for kind 0, creation extras for kind 1, and
 * provider factory for any other kind, read fresh on each call.
 */
package app.uninstall.ui

class ReasonFragmentViewModelAccessor(val fragment: UninstallReasonFragment, val kind: Int):()->Any{
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
