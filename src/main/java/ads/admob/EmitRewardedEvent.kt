package ads.admob

import events.RewardedEvent

internal class EmitRewardedEvent(
    private val manager: AdsManager,
    private val placeName: String
) {
    /**
     * Suspends until rewardedAdEvents accepts the RewardedEvent for placeName.
     */
    suspend fun run() {
        manager.rewardedAdEvents.emit(RewardedEvent(placeName))
    }
}
