package helper

import android.app.Activity
import android.app.Dialog
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Hides the status and navigation bars; a swipe shows them for a moment. */
fun Activity.hideSystemBars() = window.hideSystemBars()

/** The same over a dialog. */
fun Dialog.hideSystemBars() = window?.hideSystemBars()

fun Window.hideSystemBars() {
    val controller = WindowCompat.getInsetsController(this, decorView)
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    controller.hide(WindowInsetsCompat.Type.systemBars())
}

/** Runs [block] in the owner's lifecycle scope. */
fun LifecycleOwner.launchInLifecycle(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch(block = block)
}
