package mapper

import consent.EuConsentConfig

object EuConsentMapper {
    /** No debug geography and no test devices. */
    val DEFAULT = EuConsentConfig(debugIsEea = false, testDeviceHashedIds = emptyList())
}
