package app.analytics

/** Logs the app's analytics events. */
interface AnalyticsManager {
    fun logEvent(name: String)

    /** Logs [name] the first time only, for funnel steps. */
    fun logOnce(name: String)
}
