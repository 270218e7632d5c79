/*
 * Returns activity-scoped lifecycle objects by branch: 0 the view-model store, 1 the creation
 * extras, 2 the provider factory. Any other branch returns the fragment itself.
 */
package translate.result

class ActivityOwnerProvider(
    private val fragment: TemplateResultFragment,
    private val branch: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (branch) {
            0 -> fragment.requireActivity().viewModelStore

            1 -> fragment.requireActivity().defaultViewModelCreationExtras

            2 -> fragment.requireActivity().defaultViewModelProviderFactory

            else -> return fragment
        }
    }
}
