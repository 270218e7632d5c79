package transition

import androidx.annotation.AnimRes
import androidx.fragment.app.FragmentTransaction

/** The animations of a fragment transaction. */
data class AnimationSpec(
    @AnimRes val enter: Int,
    @AnimRes val exit: Int,
    @AnimRes val popEnter: Int = 0,
    @AnimRes val popExit: Int = 0,
)

fun FragmentTransaction.withAnimation(spec: AnimationSpec): FragmentTransaction =
    setCustomAnimations(spec.enter, spec.exit, spec.popEnter, spec.popExit)
