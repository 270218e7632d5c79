package introduction

import com.elnetra.featurefirst.introduction.IntroductionActivity

class IntroductionViewModelProvider(private val activity: IntroductionActivity, private val lambdaType: Int) : () -> Any {
    /**
     * Type 0 returns the factory, type 1 the store, and any other value the creation extras.
     */
    override fun invoke(): Any = when (lambdaType) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
