package common

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.analytics.AnalyticsManager

/** The tag of the language the user chose for the app, or "" while none is chosen. */
fun getSavedLanguageTag(context: Context): String = AppCompatDelegate.getApplicationLocales()[0]?.toLanguageTag() ?: ""

fun logEvent(analytics: AnalyticsManager, name: String) = analytics.logEvent(name)
