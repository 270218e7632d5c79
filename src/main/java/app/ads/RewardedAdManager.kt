package app.ads

import com.google.android.gms.ads.rewarded.RewardedAd

/** A loaded rewarded ad of one placement, and the reward that its show earned. */
class RewardedAdManager(val ad: RewardedAd) {
    var rewardEarned = false
    var rewardAmount = 0
}
