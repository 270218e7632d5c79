package events

/** The rewarded ad of a place granted its reward. */
data class RewardedEvent(val placeName: String)
