/*
 * Starts the UMP consent flow from the splash activity. The config is loaded on IO first, which
 * also sets manager.consentInformation. Then ConsentRequestStarted is emitted and a consent update
 * is requested with debug settings built from the config. Ads are initialized after the form is
 * dismissed, when the update fails, and right away if consent already allows requests.
 */
package ads.admob

import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import android.app.Activity
import events.ConsentRequestStarted
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RequestConsentInfo(
    private val manager: ActionControllerImpl,
    private val splashActivity: Activity
) {
    suspend fun run() {
        val config = withContext(Dispatchers.IO) {
            LoadConsentConfig(manager).run()
        }
        manager.splashEvents.emit(ConsentRequestStarted)
        val debugSettings = ConsentDebugSettings.Builder(manager.context)
        // A debugIsEea of true maps to geography value 1, and false maps to 0.
        debugSettings.setDebugGeography(if (config.debugIsEea) 1 else 0)
        debugSettings.addTestDeviceHashedId("2E7FE44315F4E872E9038913CA5184D9")
        for (hashedId in config.testDeviceHashedIds) {
            debugSettings.addTestDeviceHashedId(hashedId)
        }
        val rootParams = ConsentRequestParameters.Builder()
        rootParams.setConsentDebugSettings(debugSettings.build())
        val finalParams = rootParams.build()
        
        manager.consentInformation.requestConsentInfoUpdate(
            splashActivity,
            finalParams,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    splashActivity,
                    ConsentFormDismissedListener(manager)
                )
            },
            { ActionControllerImpl.initializeAds(manager) }
        )

        // This check runs right after the update starts, so it uses the consent state
        // consentInformation already holds.
        if (manager.consentInformation.canRequestAds()) {
            ActionControllerImpl.initializeAds(manager)
        }
    }
}
