/*
 * Feeds each filled-place value to the activity handler, which passes it on as an ad placement.
 */
package app.main

import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.SharedFlow

internal suspend inline fun collectFilledPlaces(flow: SharedFlow<Any?>, activity: BaseFeatureActivity<*, *>) {
    flow.collect(ActivityEventHandler(activity, 4))
}
