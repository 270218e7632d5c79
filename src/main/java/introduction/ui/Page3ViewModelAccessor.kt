/*
 * Returns the host activity's view model inputs by id for page three: 0 the store, 1 the creation
 * extras, any other id the factory.
 */
package introduction.ui

class Page3ViewModelAccessor(private val id: Int, private val fragment: IntroPageThreeFragment) : () -> Any {
    override fun invoke(): Any = when (id) {
      0 -> fragment.requireActivity().viewModelStore
      1 -> fragment.requireActivity().defaultViewModelCreationExtras
      else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
