package app.di

import android.util.Log
import com.google.android.gms.internal.ads.aT
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics

class InitFailureHandler(@JvmField val kind: Int) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // Kinds other than 0 and 1 ignore the failure.
        when (kind) {
            0 -> {
                exception.run {
                    // Only the message is kept; the recorded Throwable's stack is this handler's,
                    // not the exception's.
                    p4.a_2.a.crashlytics.recordException(Throwable(aT.t("TfLiteAudio ", this.message)))
                    Log.d("TfLiteAudio", " initialize failure")
                }
            }

            1 -> {
                exception.run {
                    FirebaseCrashlytics.a(this)
                }
            }
        }
    }
}
