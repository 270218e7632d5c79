package app.analytics

/** Logs the app's analytics events. */
interface AnalyticsManager
