package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import androidx.appcompat.app.AppCompatDelegate
import app.di.PrefKeyResolver

/**
 * The app's stored settings and counters, over SharedPreferences. Keys that [PrefKeyResolver]
 * names are read through it, so stored values keep their names.
 */
class AppPreferences(val context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    private fun key(kind: Int) = PrefKeyResolver(kind)(null) as String

    private fun long(key: String, default: Long = 0L) = prefs.getLong(key, default)
    private fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    private fun int(key: String, default: Int = 0) = prefs.getInt(key, default)
    private fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    private fun bool(key: String, default: Boolean = false) = prefs.getBoolean(key, default)
    private fun putBool(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /** The screen the splash opens for a returning user; empty for the default. */
    var nextScreen: String
        get() = prefs.getString("KEY_NEXT_SCREEN", "") ?: ""
        set(value) = prefs.edit().putString("KEY_NEXT_SCREEN", value).apply()

    var shouldShowAboutDetective: Boolean
        get() = bool("KEY_SHOULD_SHOW_ABOUT_DETECTIVE")
        set(value) = putBool("KEY_SHOULD_SHOW_ABOUT_DETECTIVE", value)

    /** The user paid to remove the ads. */
    fun isPremium(): Boolean = bool(key(14))

    /** No permission banner for a paying user. */
    fun skipsPermissionBanner(): Boolean = isPremium()

    /** A paying user's home banner is always the flexible kind. */
    fun forcesBannerFlex(): Boolean = isPremium()

    /** The sound player's longer timers are open: paid for, or unlocked with an ad. */
    fun isTimerUnlocked(): Boolean = isPremium() || bool(key(23))

    /** Free translations left; three to start with. */
    fun remainingCount(): Int = int(key(25), 3)

    fun addTranslations(count: Int) = putInt(key(25), remainingCount() + count)

    fun useTranslation() = putInt(key(25), remainingCount() - 1)

    fun isSubscribed(): Boolean = isPremium()

    /** The translator's animal is a dog (else a cat). */
    fun isDogMode(): Boolean = bool(key(7))

    fun setDogMode(dog: Boolean) = putBool(key(7), dog)

    /** The players' volume: the one stored, else the music stream's now. */
    fun getVolume(): Float = prefs.getFloat(key(3),
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC).toFloat())

    fun setVolume(volume: Float) = prefs.edit().putFloat(key(3), volume).apply()

    /** An ad was watched for the longer timers. */
    fun unlockTimer() = putBool(key(23), true)

    /** The sound player vibrates. */
    fun isVibrationOn(): Boolean = bool(key(24), true)

    /** The sound player flashes the torch. */
    fun isSoundOn(): Boolean = bool(key(1), true)

    /** Ids of the templates unlocked with an ad, comma-separated. */
    var unlockedTemplateIds: String
        get() = prefs.getString(key(8), "") ?: ""
        set(value) = prefs.edit().putString(key(8), value).apply()

    /** Denials of the microphone permission since its last grant. */
    var microRequestCount: Int
        get() = int(key(9))
        set(value) = putInt(key(9), value)

    /** Denials of the notification permission since its last grant. */
    var notificationRequestCount: Int
        get() = int(key(10))
        set(value) = putInt(key(10), value)

    fun requestCount(): Int = notificationRequestCount

    /** The user rated the app. */
    var isRated: Boolean
        get() = bool(key(11))
        set(value) = putBool(key(11), value)

    /** Translations and template results shown so far. */
    val resultCount: Int
        get() = int(key(5))

    fun increaseResultCount() = putInt(key(5), resultCount + 1)

    /** A language was chosen: the app's locales are set. */
    val isLanguageSaved: Boolean
        get() = !AppCompatDelegate.getApplicationLocales().isEmpty

    var openCount: Int
        get() = int(key(15))
        set(value) = putInt(key(15), value)

    /** Until the first open has been counted. */
    val isFirstOpen: Boolean
        get() = openCount <= 1

    var flashCameraId: Int
        get() = int(key(4), -1)
        set(value) = putInt(key(4), value)

    /** When the app last went to the background; 0 while it is in use. */
    var lastStopTime: Long
        get() = long(key(2))
        set(value) = putLong(key(2), value)

    val lastBackgroundTime: Long
        get() = lastStopTime

    var launchCount: Int
        get() = int("KEY_LAUNCH_COUNT")
        set(value) = putInt("KEY_LAUNCH_COUNT", value)

    var scheduleEnabled: Boolean
        get() = bool(key(18))
        set(value) = putBool(key(18), value)

    // The daily reminder's schedule, copied from the remote config: the first reminder after this
    // many days, at this hour and minute, then every this many days.
    var scheduleHourly: Int
        get() = int(key(19))
        set(value) = putInt(key(19), value)

    var scheduleWeekly: Int
        get() = int(key(20))
        set(value) = putInt(key(20), value)

    var scheduleMonthly: Int
        get() = int(key(21))
        set(value) = putInt(key(21), value)

    var scheduleYearly: Int
        get() = int(key(22))
        set(value) = putInt(key(22), value)

    /** Which of the ten reminder texts the next reminder shows (1 to 10). */
    var scheduleDailyIndex: Int
        get() = int("KEY_SCHEDULE_DAILY_INDEX", 1)
        set(value) = putInt("KEY_SCHEDULE_DAILY_INDEX", value)

    /** The daily reminder was scheduled once. */
    var uninstallShortcutShown: Boolean
        get() = bool(key(16))
        set(value) = putBool(key(16), value)

    /** The permission screen has been shown (once, on the home's first start). */
    var isShowPermissionScreen: Boolean
        get() = bool(key(12))
        set(value) = putBool(key(12), value)

    /** The daily reminder is scheduled (the same key, as the boot receiver names it). */
    var reminderEnabled: Boolean
        get() = uninstallShortcutShown
        set(value) {
            uninstallShortcutShown = value
        }

    /** The old background work was cancelled once. */
    var shortcutsCreated: Boolean
        get() = bool(key(13))
        set(value) = putBool(key(13), value)

    // Until when each ad format is not requested, after a load found no ad (no fill) or failed.
    var bannerNoFillBlockedUntil: Long
        get() = long("KEY_BANNER_NO_FILL_BLOCKED_UNTIL")
        set(value) = putLong("KEY_BANNER_NO_FILL_BLOCKED_UNTIL", value)

    var bannerErrorBlockedUntil: Long
        get() = long("KEY_BANNER_ERROR_BLOCKED_UNTIL")
        set(value) = putLong("KEY_BANNER_ERROR_BLOCKED_UNTIL", value)

    var nativeNoFillBlockedUntil: Long
        get() = long("KEY_NATIVE_NO_FILL_BLOCKED_UNTIL")
        set(value) = putLong("KEY_NATIVE_NO_FILL_BLOCKED_UNTIL", value)

    var nativeErrorBlockedUntil: Long
        get() = long("KEY_NATIVE_ERROR_BLOCKED_UNTIL")
        set(value) = putLong("KEY_NATIVE_ERROR_BLOCKED_UNTIL", value)

    var interstitialNoFillBlockedUntil: Long
        get() = long("KEY_INTERSTITIAL_NO_FILL_BLOCKED_UNTIL")
        set(value) = putLong("KEY_INTERSTITIAL_NO_FILL_BLOCKED_UNTIL", value)

    var interstitialErrorBlockedUntil: Long
        get() = long("KEY_INTERSTITIAL_ERROR_BLOCKED_UNTIL")
        set(value) = putLong("KEY_INTERSTITIAL_ERROR_BLOCKED_UNTIL", value)

    var rewardedNoFillBlockedUntil: Long
        get() = long("KEY_REWARDED_NO_FILL_BLOCKED_UNTIL")
        set(value) = putLong("KEY_REWARDED_NO_FILL_BLOCKED_UNTIL", value)

    var rewardedErrorBlockedUntil: Long
        get() = long("KEY_REWARDED_ERROR_BLOCKED_UNTIL")
        set(value) = putLong("KEY_REWARDED_ERROR_BLOCKED_UNTIL", value)

    var rewardedInterstitialNoFillBlockedUntil: Long
        get() = long("KEY_REWARDED_INTERSTITIAL_NO_FILL_BLOCKED_UNTIL")
        set(value) = putLong("KEY_REWARDED_INTERSTITIAL_NO_FILL_BLOCKED_UNTIL", value)

    var rewardedInterstitialErrorBlockedUntil: Long
        get() = long("KEY_REWARDED_INTERSTITIAL_ERROR_BLOCKED_UNTIL")
        set(value) = putLong("KEY_REWARDED_INTERSTITIAL_ERROR_BLOCKED_UNTIL", value)

    var appOpenNoFillBlockedUntil: Long
        get() = long("KEY_APP_OPEN_NO_FILL_BLOCKED_UNTIL")
        set(value) = putLong("KEY_APP_OPEN_NO_FILL_BLOCKED_UNTIL", value)

    var appOpenErrorBlockedUntil: Long
        get() = long("KEY_APP_OPEN_ERROR_BLOCKED_UNTIL")
        set(value) = putLong("KEY_APP_OPEN_ERROR_BLOCKED_UNTIL", value)

    /** The user left the app through an ad's click. */
    var adClicked: Boolean
        get() = bool("KEY_AD_CLICKED")
        set(value) = putBool("KEY_AD_CLICKED", value)

    companion object {
        const val NAME = "app_preferences"
    }
}
