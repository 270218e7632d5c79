package tier

/** The group of countries the device is in, for the places' tier settings. */
sealed class CountryTier

object TierOne : CountryTier()

object TierTwo : CountryTier()

object TierThree : CountryTier()
