package notification

import android.content.Context

/** Posts the app's notifications on the channel that [ChannelHelper] sets up. */
class NotificationHelper(val context: Context)
