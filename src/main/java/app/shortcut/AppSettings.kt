package app.shortcut

import android.content.Context
import app.analytics.AnalyticsManager
import app.config.SettingsRepository
import app.data.RemoteRepository

/** The remote config: fetched values over the app's defaults. */
class AppSettings(
    val context: Context,
    val analytics: AnalyticsManager,
    val remoteConfig: RemoteRepository,
) : SettingsRepository
