package app.activity

import androidx.activity.ComponentActivity

/** Injects an activity once its context is available. */
fun interface ActivityReadyListener {
    fun inject(it: ComponentActivity)
}
