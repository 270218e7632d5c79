package com.elnetra.base

import android.app.Application
import notification.NotificationHelper

/** Base of the app's Application: what every screen and receiver reaches through the app. */
abstract class BaseApp : Application() {
    val notificationHelper: NotificationHelper by lazy { NotificationHelper(this) }
}
