/*
 * Immutable value holder: four long timings, two ad types and an enabled flag.
 */
package config2

import ads.AdType

data class AdTypeConfig(
    val timeoutMs: Long,
    val reloadIntervalMs: Long,
    val cacheDurationMs: Long,
    val adTypeFirstOpen: AdType,
    val adType: AdType,
    val delayMs: Long,
    val isEnabled: Boolean,
)
