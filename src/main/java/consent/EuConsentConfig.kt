package consent

/** Debug settings of the consent request. */
data class EuConsentConfig(
    val debugIsEea: Boolean,
    val testDeviceHashedIds: List<String>,
)
