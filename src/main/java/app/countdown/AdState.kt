package app.countdown

import adplace.AdPlace
import adunits.AdHolder
import com.google.android.gms.ads.appopen.AppOpenAd

/** The app-open ad of one place: loading or loaded, its reloads, and whether it shows once loaded. */
class AdState(val adPlace: AdPlace) : AdHolder {
    var appOpenAd: AppOpenAd? = null
    var isLoading = false
    var retryCount = 0
    var showWhenLoaded = false

    override fun reset() {
        appOpenAd = null
        isLoading = false
        retryCount = 0
        showWhenLoaded = false
    }
}
