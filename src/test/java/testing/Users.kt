package testing

import android.app.Application
import android.app.LocaleManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.LocaleList
import org.robolectric.Shadows.shadowOf

/** The app came from the store (the splash's install check). */
fun installedFromTheStore(app: Application) =
    shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")

/** Installed from the store, with a language chosen before: the splash sends this user home. */
fun returningUserWithALanguage(app: Application) {
    installedFromTheStore(app)
    // Where the system keeps the app's language (AppCompat reads it through an activity on SDK 35);
    // a returning user's AppCompat has already moved its own stored language there once.
    app.getSystemService(LocaleManager::class.java).applicationLocales = LocaleList.forLanguageTags("en")
    app.packageManager.setComponentEnabledSetting(
        ComponentName(app, "androidx.appcompat.app.AppLocalesMetadataHolderService"),
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP,
    )
}
