/*
 * Drives the splash progress bar from a pausable countdown and decides when to move on. It moves
 * on after an awaited ad once finishAtMillis is reached, after minimumMillis while timerRunning is
 * set, or when the countdown ends.
 */
package app.splash

import app.ads.AdsHelper
import app.common.PausableCountDownTimer
import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SplashCountDownTimer(
    private val activity: SplashActivity,
    private val finishAtMillis: Long,
    totalMillis: Long,
) : PausableCountDownTimer(totalMillis, 100) {

    override fun onTick(millisUntilFinished: Long): Unit = with(activity) {
        viewModel.elapsedMillis = viewModel.totalMillis - millisUntilFinished
        // Progress wraps every tickIntervalMillis + 100 ms: with 900 and 1500 ms elapsed it shows
        // 500, and a value of 0 is set without animation.
        val progress = viewModel.elapsedMillis.toInt() % (viewModel.tickIntervalMillis.toInt() + 100)
        binding.progressIndicator.setProgressCompat(progress, progress != 0)
        when {
            viewModel.waitingForAd -> {
                if (viewModel.elapsedMillis >= finishAtMillis) {
                    // Cleared first so that later ticks cannot launch the post-ad navigation
                    // again.
                    viewModel.waitingForAd = false
                    AdsHelper.launchInLifecycle(activity) {
                        if (viewModel.timerResumed) {
                            // Stop the timer when it is about to run out on its own
                            if (viewModel.elapsedMillis > viewModel.totalMillis - 5) {
                                progressTimer?.cancel()
                            }
                            // When the timer was resumed, navigation waits a further 1.5 s after
                            // the ad point.
                            withContext(Dispatchers.IO) { delay(1500L) }
                        }
                        SplashActivity.navigateAfterAd(activity)
                    }
                }
            }

            viewModel.elapsedMillis >= viewModel.minimumMillis && viewModel.timerRunning
                -> navigateWhenReady()
        }
    }

    override fun onFinish(): Unit = with(activity) {
        viewModel.timerFinished = true
        navigateWhenReady()
    }
}
