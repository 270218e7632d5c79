package util

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.analytics.FirebaseAnalytics

/** The language the user chose for the app, or "" while none is chosen. */
fun getLanguageCode(context: Context): String =
    AppCompatDelegate.getApplicationLocales()[0]?.language ?: ""

fun logEvent(context: Context, name: String) {
    FirebaseAnalytics.getInstance(context).logEvent(name, null)
}
