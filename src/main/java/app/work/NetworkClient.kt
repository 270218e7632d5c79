package app.work

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** Follows the device's network connection. */
class NetworkClient(val context: Context, val scope: CoroutineScope)
