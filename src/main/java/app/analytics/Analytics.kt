package app.analytics

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import app.prefs.AppPreferences

/** Analytics and device checks that screens share. */
object Analytics {
    @JvmStatic
    fun logEvent(manager: AnalyticsManager, name: String) = manager.logEvent(name)

    /** Marks a first-open funnel step as passed; each step is logged once. */
    fun markPassed(manager: AnalyticsManager, step: String) = manager.logOnce(step)

    /** Until the app's first open has been counted. */
    fun isFirstLaunch(context: Context): Boolean = AppPreferences(context).isFirstOpen

    @Suppress("DEPRECATION")
    /** The language the app shows, as a tag ("en", "pt-BR"). */
    fun getLanguage(context: Context): String = context.resources.configuration.locales[0].toLanguageTag()

    /** The device's country (ISO code, upper case), for the ad places' tiers. */
    fun countryCode(context: Context): String = context.resources.configuration.locales[0].country

    /** The screen that asked for an ad is still there. */
    fun canShow(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed

    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Where the app was installed from; blank for an install no store made. */
    @Suppress("DEPRECATION")
    fun getInstallReferrer(context: Context): String {
        val packageManager = context.packageManager
        val installer = if (Build.VERSION.SDK_INT >= 30) {
            runCatching { packageManager.getInstallSourceInfo(context.packageName).initiatingPackageName }.getOrNull()
        } else {
            packageManager.getInstallerPackageName(context.packageName)
        }
        return installer ?: ""
    }
}
