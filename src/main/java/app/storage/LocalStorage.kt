package app.storage

import android.content.Context

/** The app's files. */
class LocalStorage(val context: Context)
