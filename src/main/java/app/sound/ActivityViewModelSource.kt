/*
 * Returns one of the host activity's view-model pieces, chosen by type: 0 the store, 1 the
 * creation extras, any other value the provider factory.
 */
package app.sound


class ActivityViewModelSource(val fragment: SoundsFragment, val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
