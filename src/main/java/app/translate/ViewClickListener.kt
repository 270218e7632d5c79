/*
 * Toggles the result screen's player and keeps the progress ticker, the button icon and the view
 * model's isPlaying flag in step.
 */
package app.translate

import android.view.View
import app.soundplayer.ProgressTimer
import com.elnetra.featuremain.R

/** A view of the result screen was clicked; [kind] 6: the play button plays or pauses the output. */
class ViewClickListener(private val fragment: TranslateResultFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind != 6) return
        val viewModel = fragment.resultViewModel
        // Without a player nothing changes, not even isPlaying.
        val player = fragment.mediaPlayer ?: return
        if (viewModel.isPlaying) {
            player.pause()
            fragment.progressTicker?.pause()
            fragment.binding.btnPlay.setImageResource(R.drawable.ic_play_circle)
        } else {
            // Wraps the stored position into the track: 7000 in a 5000 track seeks to 2000. The
            // floor of 1 avoids dividing by zero.
            player.seekTo((viewModel.currentPosition % player.duration.coerceAtLeast(1)).toInt())
            player.start()
            val ticker = fragment.progressTicker
                ?: ProgressTimer(fragment, viewModel.totalDuration, 2).also { fragment.progressTicker = it }
            if (ticker.isPaused) ticker.resume() else if (!ticker.isRunning) ticker.start()
            fragment.binding.btnPlay.setImageResource(R.drawable.ic_pause_circle)
        }
        viewModel.isPlaying = !viewModel.isPlaying
    }
}
