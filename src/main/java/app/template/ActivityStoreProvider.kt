package app.template

internal class ActivityStoreProvider(val f: SoundPagerFragment, val index: Int) : Function0<Any?> {
    /**
     * 0, 1 and 2 return the activity's store, creation extras and factory. Any other index returns
     * the fragment.
     */
    override operator fun invoke(): Any? = when (index) {
        0 -> {
            f.requireActivity().viewModelStore
        }
        1 -> {
            f.requireActivity().defaultViewModelCreationExtras
        }
        2 -> {
            f.requireActivity().defaultViewModelProviderFactory
        }
        else -> f
    }

}
