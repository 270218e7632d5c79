package holder

import adplace.AdPlace
import com.google.android.gms.ads.AdView

/** A banner place being loaded for slot [position]: its view, and how often it was requested. */
class BannerAdHolder(val adPlace: AdPlace, val position: Int, val adView: AdView?) {
    var loadCount = 0
}
