package app.action

import android.content.Context
import app.analytics.AnalyticsManager
import app.config.SettingsRepository
import app.control.ActionController
import app.prefs.AppPreferences

/** The app-open ad manager. */
class ActionScheduler(
    val context: Context,
    val appSettings: SettingsRepository,
    val analytics: AnalyticsManager,
    val adController: ActionController,
    val preferences: AppPreferences,
)
