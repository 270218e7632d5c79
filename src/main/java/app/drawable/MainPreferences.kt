package app.drawable

/** The in-app review manager. */
class MainPreferences
