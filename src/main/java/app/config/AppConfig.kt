package app.config

import android.content.Context
import settings.RemoteSettings
import sounds.SoundsListAdapterHelper

/**
 * Every AppConfig shares this one companion instance, built once per process. Only
 * enableNativeLanguage is off, and languages holds just "en".
 */
class AppConfig(applicationContext: Context, val countryTier: SoundsListAdapterHelper) {

    companion object {
        val defaultSettings = RemoteSettings(
            enableAds = true,
            enableNativeAds = true,
            enableNativeLanguage = false,
            enableNativeCounter = true,
            nativeCounterInterval = 2,
            nativeAdsInterval = 1,
            onboardFinishWithDiscount = true,
            limitCreations = true,
            countdownDiscount = 300,
            enableGPSLocation = true,
            showAllSubs = true,
            languages = listOf("en")
        )
    }
}
