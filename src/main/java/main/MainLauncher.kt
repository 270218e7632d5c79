package main

import android.content.Context
import android.content.Intent
import com.elnetra.featuremain.ui.MainActivity

/** Opens home in a new task, for the first-run screens that hand over to it. */
object MainLauncher {
    const val EXTRA_ENTRY_POINT = "KEY_SHORTCUT_TARGET_SCREEN"

    fun start(context: Context, entryPoint: String) {
        context.startActivity(
            Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_ENTRY_POINT, entryPoint)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
