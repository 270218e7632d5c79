package app.analytics

import app.prefs.AppPreferences

class AnalyticsManagerImpl(val preferences: AppPreferences) : AnalyticsManager
