/*
 * Looks up a system service by its class, or gives null if there is none.
 */
package app.content

import android.content.Context
import androidx.core.content.ContextCompat

object SystemServices {
    fun <T : Any> get(context: Context, type: Class<T>): T? = ContextCompat.getSystemService(context, type)
}
