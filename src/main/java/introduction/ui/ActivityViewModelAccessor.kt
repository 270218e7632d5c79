/*
 * Returns one of the activity's view model inputs by id: 0 the default factory, 1 the store, any
 * other id the creation extras.
 */
package introduction.ui

import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity

class ActivityViewModelAccessor(private val id: Int, private val activity: IntroductionV2Activity) : () -> Any {
    override fun invoke(): Any = when (id) {
      0 -> activity.defaultViewModelProviderFactory
      1 -> activity.viewModelStore
      else -> activity.defaultViewModelCreationExtras
    }
}
