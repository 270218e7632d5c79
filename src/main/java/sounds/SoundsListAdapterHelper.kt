package sounds

/** The device's country tier (1 to 3), which picks the tiered remote config values. */
class SoundsListAdapterHelper(val tier: Int)
