package app.media

import android.content.Context
import app.prefs.AppPreferences

/** The flash and vibration alerts of the sound player. */
class MediaPlayerController(val context: Context, val preferences: AppPreferences)
