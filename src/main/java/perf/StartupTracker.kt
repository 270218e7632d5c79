package perf

/** The app's start-up measurement, which the start-up callbacks belong to. */
class StartupTracker
