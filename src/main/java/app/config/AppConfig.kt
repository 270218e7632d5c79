/*
 * Holds the app's fallback remote settings and default ad places in a companion object, so they
 * can be read without an instance; the constructor keeps the country tier as a property and takes
 * the context without storing it.
 */
package app.config

import android.content.Context
import com.elnetra.base.config.remote.model.adplaces.AdPlaceModel
import settings.RemoteSettings
import sounds.TierLevel

class AppConfig(applicationContext: Context, val countryTier: TierLevel) {

    companion object {
        /**
         * Fields given here override any defaults RemoteSettings declares; languages holds only
         * "en".
         */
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

        /** The places whose ad grants a reward (unlocks), while the remote config sets up no places. */
        val defaultAdPlaces = listOf("action_unlock_template", "action_unlock_timer", "action_get_more_translation")
            .map { AdPlaceModel(name = it, adType = "rewarded") }
    }
}
