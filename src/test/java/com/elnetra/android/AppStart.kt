package com.elnetra.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in its host, Robolectric, as the README says (`mvn -Pstart test`); not a test.
 * Robolectric creates the Application from the manifest; this launches the manifest's launcher
 * activity, runs the main looper, follows each activity that the app starts, and for each screen
 * reached writes target/start/NN-Name.png and NN-Name.txt (the visible views: id, class, text).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val out = File("target/start").apply { deleteRecursively(); mkdirs() }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Started ${app.javaClass.name}")
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent == null) {
            println("The manifest has no launcher activity in the build yet")
            return
        }
        var screen = 0
        while (intent != null && screen < 12) {
            val activity = launch(intent)
            screen++
            write(screen, activity)
            intent = shadowOf(activity).nextStartedActivity
                ?: shadowOf(app).nextStartedActivity
        }
    }

    private fun launch(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        println("Launching ${cls.name}")
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // Layouts inflate on a worker thread: each step gives it real time before the looper runs.
        repeat(20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        }
        return activity
    }

    private fun write(n: Int, activity: Activity) {
        val name = "%02d-%s".format(n, activity.javaClass.simpleName)
        val root = activity.window.decorView
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val dump = StringBuilder()
        dump(root, 0, dump)
        File(out, "$name.txt").writeText(dump.toString())
        println("Screen $name:\n$dump")
    }

    private fun dump(view: View, depth: Int, into: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        into.append("  ".repeat(depth)).append(id ?: "-").append(' ').append(view.javaClass.simpleName)
        if (view is TextView && view.text.isNotEmpty()) into.append(" \"").append(view.text).append('"')
        into.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, into)
    }
}
