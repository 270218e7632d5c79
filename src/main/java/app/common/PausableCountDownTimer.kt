/*
 * Makes Android's CountDownTimer pausable. Pause cancels the running timer, and resume starts a
 * new one from the time last reported by a tick. Pause only acts while running, and resume only
 * acts while paused.
 */
package app.common

import android.os.CountDownTimer

/** A countdown that can be paused and resumed where it stopped. */
abstract class PausableCountDownTimer(private val millisInFuture: Long, private val interval: Long) {
    private var timer: CountDownTimer? = null
    /**
     * This is updated on each tick, so resume restarts from the last tick. For example, with 10 s
     * and 1 s ticks, a pause at 6.4 s left resumes with about 7 s.
     */
    private var remaining = millisInFuture

    var isPaused = false
        private set
    var isRunning = false
        private set

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    @Synchronized
    fun start(): PausableCountDownTimer {
        remaining = millisInFuture
        isPaused = false
        run()
        return this
    }

    @Synchronized
    fun pause() {
        if (!isRunning) return
        timer?.cancel()
        isRunning = false
        isPaused = true
    }

    @Synchronized
    fun resume() {
        if (!isPaused) return
        isPaused = false
        run()
    }

    @Synchronized
    fun cancel() {
        timer?.cancel()
        isRunning = false
        isPaused = false
    }

    private fun run() {
        // This cancels the previous timer so that restarting never leaves two timers running.
        timer?.cancel()
        isRunning = true
        timer = object : CountDownTimer(remaining, interval) {
            override fun onTick(millisUntilFinished: Long) {
                remaining = millisUntilFinished
                this@PausableCountDownTimer.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                remaining = 0
                isRunning = false
                this@PausableCountDownTimer.onFinish()
            }
        }.start()
    }
}
