package app.sound

import kotlin.jvm.functions.Function0

/**
 * type selects what invoke returns from the activity: 0 its ViewModelStore, 1 its default creation
 * extras, any other value its default factory.
 */
class ActivityViewModelSource(val f: SoundsFragment, val type : Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val activity = f.requireActivity()
                return activity.viewModelStore
            }
            1 -> {
                val activity = f.requireActivity()
                return activity.defaultViewModelCreationExtras
            }
            else -> {
                val activity = f.requireActivity()
                return activity.defaultViewModelProviderFactory
            }
        }
    }
}
