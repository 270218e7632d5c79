/*
 * Registered as FragmentManager callbacks, it forwards five lifecycle stages of each fragment the
 * manager reports to FragmentTracking.track, each tagged with a fixed name. All other callbacks
 * keep the base class's empty behaviour.
 */
package lifecycle

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import appstate.FragmentTracking

/** Reports each fragment's lifecycle to [tracking]. */
class FragmentLifecycleTracker(private val tracking: FragmentTracking) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) = tracking.track(f, "onAttach")

    /**
     * savedInstanceState is ignored, so a restored view sends the same tag as a fresh one.
     */
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) =
        tracking.track(f, "onViewCreated")

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = tracking.track(f, "onResume")

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) = tracking.track(f, "onPause")

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) = tracking.track(f, "onDestroy")
}
