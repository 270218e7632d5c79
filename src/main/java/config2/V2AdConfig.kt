/*
 * Value holder: enabled switch, interval, page positions, count cap and when-to-show flags.
 */
package config2

data class V2AdConfig(
    val enabled: Boolean,
    val interval: Int,
    val showOnFirstOpen: Boolean,
    val showOnResume: Boolean,
    val v2AdPagePositions: List<Int>,
    val showAtEnd: Boolean,
    val maxCount: Int
)
