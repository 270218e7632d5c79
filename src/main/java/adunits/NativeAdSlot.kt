package adunits

import adplace.AdPlace
import com.google.android.gms.ads.nativead.NativeAd

/** A native place being loaded for slot [position], and its ad once loaded. */
class NativeAdSlot(@JvmField val adPlace: AdPlace, val position: Int) {
    var nativeAd: NativeAd? = null
}
