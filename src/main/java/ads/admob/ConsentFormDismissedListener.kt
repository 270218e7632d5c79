/*
 * Handles dismissal of the UMP consent form. A form error is only logged with its code and
 * message, and ads are initialized either way.
 */
package ads.admob

import android.util.Log

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

internal class ConsentFormDismissedListener(
    private val manager: ActionControllerImpl
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            Log.e("AdmobManager", "LoadAndShowError ${formError.errorCode}: ${formError.message}")
        }
        ActionControllerImpl.initializeAds(manager)
    }
}
