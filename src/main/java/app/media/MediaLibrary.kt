package app.media

import android.content.Context

/** Downloads and keeps the app's media files. */
class MediaLibrary(val context: Context)
