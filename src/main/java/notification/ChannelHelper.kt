package notification

import android.app.NotificationChannel
import android.app.NotificationManager

/** Builds the app's notification channel (API 26+), step by step as App.onCreate calls it. */
object ChannelHelper {
    const val CHANNEL_ID = "app_notification_channel"

    /** Nothing is needed before the channel object exists. */
    fun prepareChannel() {}

    fun createChannel(name: String): NotificationChannel =
        NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)

    fun configureChannel(channel: NotificationChannel) {
        channel.enableVibration(true)
    }

    fun completeChannel(channel: NotificationChannel) {
        channel.setShowBadge(true)
    }
}
