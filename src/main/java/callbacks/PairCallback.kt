package callbacks

import ads.admob.ActionControllerImpl
import ads.admob.EmitNativeAdEvent
import com.google.android.gms.ads.nativead.NativeAd
import adunits.NativeAdSlot
import kotlinx.coroutines.launch

/** A callback holding two values; [kind] 2: a native ad of slot [first] loaded for the controller [second]. */
class PairCallback(private val kind: Int, private val first: Any?, private val second: Any?) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        val slot = first as NativeAdSlot
        val owner = second as ActionControllerImpl
        slot.nativeAd = ad
        owner.scope.launch { EmitNativeAdEvent(slot, owner).run() }
    }
}
