package introduction

import com.elnetra.featurefirst.introduction.IntroductionActivity

class IntroductionViewModelProvider(private val activity: IntroductionActivity, private val kind: Int) : () -> Any {
    /**
     * Kind 0 returns the factory, kind 1 the store, and any other value the creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
