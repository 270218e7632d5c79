package sounds

/** The device's country tier (1 to 3), which picks the tiered remote config values. */
class TierLevel(val tier: Int)
