package app.tasks

import android.app.job.JobScheduler

/** Cancels the background work that older versions of the app scheduled. */
class CancelOldJobsTask(private val manager: TaskManager) : Runnable {
    override fun run() {
        manager.context.getSystemService(JobScheduler::class.java)?.cancelAll()
    }
}
