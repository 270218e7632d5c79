/*
 * Builds and posts auto-cancelling notifications on a channel the caller names, each opening the
 * caller's pending intent when tapped; the fixed id and channel constants let scheduled posts
 * reuse one slot.
 */
package notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import res.R

/** Posts the app's notifications on the channel that [ChannelHelper] sets up. */
class NotificationHelper(val context: Context) {
    /** Flags of the notifications' pending intents. */
    val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The channel of the scheduled (daily) notifications. */
    val scheduledNotification = ChannelHelper.CHANNEL_ID

    fun createNotification(title: String, description: String, id: Int, channelId: String, contentIntent: PendingIntent) {
        // On API 26 and later the channel must already exist, as ChannelHelper's channel does, or
        // the system drops the notification.
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(description)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // Posting again with the same id replaces the shown notification instead of adding another
        // one.
        context.getSystemService(NotificationManager::class.java).notify(id, notification)
    }

    companion object {
        const val SCHEDULED_NOTIFICATION_ID = 1001
    }
}
