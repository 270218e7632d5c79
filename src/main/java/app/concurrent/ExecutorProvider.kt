/*
 * Holds two executors created per instance: one runs tasks serially in submission order, the other
 * runs them on three threads.
 */
package app.concurrent

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

class ExecutorProvider @Inject constructor() {

    val singleThreadExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    val workerPool: ExecutorService = Executors.newFixedThreadPool(3)

    init {
        MainThreadExecutor()
    }

}
