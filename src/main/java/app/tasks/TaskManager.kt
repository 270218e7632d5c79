/*
 * Keeps one TaskManager per process, which holds the application context and a single-thread
 * executor, so submitted tasks run one after another in submission order.
 */
package app.tasks

import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs the app's one-off background tasks, one at a time. */
class TaskManager private constructor(val context: Context) {
    val taskExecutor: Executor = Executors.newSingleThreadExecutor()

    companion object {
        @Volatile
        private var instance: TaskManager? = null

        // Double-checked locking: @Volatile makes a published instance visible, and the second
        // check stops two threads from each creating one; later context arguments are ignored.
        fun getInstance(context: Context): TaskManager = instance ?: synchronized(this) {
            instance ?: TaskManager(context.applicationContext).also { instance = it }
        }
    }
}
