/*
 * Runs filled-place collection while the first activity is at least CREATED and stops it below
 * that state; the values are handled on the second activity.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.SharedFlow

internal suspend fun collectFilledPlacesWhileCreated(
    activity: BaseFeatureActivity<*, *>, flow: SharedFlow<Any?>, collectActivity: BaseFeatureActivity<*, *>
) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectFilledPlaces(flow, collectActivity)
    }
}
