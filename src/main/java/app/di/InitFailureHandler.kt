/*
 * Reports a failed task to Firebase Crashlytics in a way chosen by kind. Kind 0 records a new
 * Throwable built from the message with a "TfLiteAudio" prefix and logs a debug line. Kind 1
 * records the original exception, and any other kind does nothing.
 */
package app.di

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class InitFailureHandler(@JvmField val kind: Int) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        when (kind) {
            0 -> {
                exception.run {
                    Firebase.crashlytics.recordException(Throwable("TfLiteAudio " + this.message))
                    Log.d("TfLiteAudio", " initialize failure")
                }
            }

            1 -> {
                exception.run {
                    FirebaseCrashlytics.getInstance().recordException(this)
                }
            }
        }
    }
}
