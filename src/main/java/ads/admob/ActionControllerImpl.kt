package ads.admob

import android.content.Context
import app.analytics.AnalyticsManager
import app.config.SettingsRepository
import app.control.ActionController
import app.prefs.AppPreferences

class ActionControllerImpl(
    val context: Context,
    val configSource: SettingsRepository,
    val analytics: AnalyticsManager,
    val preferences: AppPreferences,
) : ActionController
