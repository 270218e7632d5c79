// Part of the Firebase Crashlytics stand-in: the Kotlin accessor of the main module.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
