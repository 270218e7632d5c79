package app.audio

import android.content.Context

/** Plays the app's sounds. */
class AudioEngine(val context: Context)
