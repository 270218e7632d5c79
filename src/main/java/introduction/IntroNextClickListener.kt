/*
 * Handles taps on an introduction control, either moving the activity's pager forward or passing
 * the introduction. Both kinds share the activity's getStartLogged flag, so across both the two
 * get-start events are logged at most once while it stays set. They are skipped entirely while
 * IntroductionActivity.hasBeenDestroyed is set.
 */
package introduction

import app.analytics.Analytics
import android.view.View
import com.elnetra.featurefirst.introduction.IntroductionActivity

/**
 * Kind 0 pages forward until the last page; any other value finishes the intro on every tap.
 */
class IntroNextClickListener(private val activity: IntroductionActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (kind) {
            0 -> with(activity) {
                                    // Items 0 and 1 advance with a smooth scroll, and from item 2
                                    // on the tap passes the intro. For example, currentItem 1
                                    // moves to 2, then a tap at 2 logs the events and calls
                                    // handleAction.
                                    if (binding.viewPager.currentItem < 2) {
                                        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
                                    } else {
                                        // getStartLogged limits the two get-start events to one logging
                                        // while it stays set. handleAction below still runs on
                                        // every tap.
                                        if (!IntroductionActivity.hasBeenDestroyed && !getStartLogged) {
                                            getStartLogged = true
                                            Analytics.logEvent(analytics, "first_open_3_intro_get_start")
                                            Analytics.logEvent(analytics, "first_open_3_intro_get_start_manual")
                                        }
                                        adsManager.handleAction(this, "action_pass_intro")
                                    }
                                }
            else -> with(activity) {
                                    // This is the same guard and the same events as kind 0's
                                    // final-page branch, but with no page check, so the first tap
                                    // passes the intro from any page.
                                    if (!IntroductionActivity.hasBeenDestroyed && !getStartLogged) {
                                        getStartLogged = true
                                        Analytics.logEvent(analytics, "first_open_3_intro_get_start")
                                        Analytics.logEvent(analytics, "first_open_3_intro_get_start_manual")
                                    }
                                    adsManager.handleAction(this, "action_pass_intro")
                                }
        }
    }
}
