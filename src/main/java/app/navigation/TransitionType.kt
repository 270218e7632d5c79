package app.navigation

import androidx.fragment.app.FragmentTransaction
import com.elnetra.base.R

/** How a screen slides in over another. */
enum class TransitionType {
    NONE,
    DETAIL,
    MODAL;

    /** Sets the transaction's animations for this transition. */
    fun applyTo(transaction: FragmentTransaction) {
        when (this) {
            NONE -> {}
            DETAIL -> transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_right)
            MODAL -> transaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom)
        }
    }
}
