package ads.admob

import adtypes.NativeFormat
import android.app.Activity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import adunits.NativeAdSlot

/** The listener of a native load: a failure leaves the slot without an ad; a click is reported by place. */
class NativeAdListener(private val owner: ActionControllerImpl, private val slot: NativeAdSlot, private val activity: Activity) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.onLoadFailed(slot.adPlace.name, NativeFormat, error)
        owner.reportFailure(slot.adPlace.name, slot.position)
    }

    override fun onAdClicked() {
        owner.placeAdClicks.tryEmit(slot.adPlace.name)
    }
}
