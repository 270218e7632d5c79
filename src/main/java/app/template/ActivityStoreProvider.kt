/*
 * Index 0, 1 or 2 yields the host activity's view model store, default creation extras or default
 * factory; any other index yields the fragment itself.
 */
package app.template

internal class ActivityStoreProvider(val fragment: TemplatePagerFragment, val index: Int) : () -> Any? {
    override operator fun invoke(): Any? = when (index) {
        0 -> {
            fragment.requireActivity().viewModelStore
        }
        1 -> {
            fragment.requireActivity().defaultViewModelCreationExtras
        }
        2 -> {
            fragment.requireActivity().defaultViewModelProviderFactory
        }
        else -> fragment
    }

}
