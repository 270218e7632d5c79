package app.prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's stored settings and counters, over SharedPreferences. */
class AppPreferences(val context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    companion object {
        const val NAME = "app_preferences"
    }
}
