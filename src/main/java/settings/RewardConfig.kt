package settings

/** What a rewarded ad gives: [remaining] more free translations; [isPermissionTipEnabled] shows the microphone tip. */
data class RewardConfig(
    val remaining: Int = 3,
    val isPermissionTipEnabled: Boolean = true,
)
