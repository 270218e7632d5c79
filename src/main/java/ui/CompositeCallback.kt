/*
 * One class implements many callback interfaces. kind picks the branch only in then, a and
 * apply(Any?), and every other method ignores it. With kind 1, then turns a successful task's
 * TaskResult value into a completed task and otherwise forwards the exception. a forwards
 * transition events chosen by kind. apply wraps a SoundsLazyFactory for kind 0 and encodes an
 * EventPayload to bytes for any other kind.
 */
package ui

import adapters.LazyFactoryAdapter
import android.text.Editable
import androidx.activity.result.ActivityResult
import androidx.transition.Transition
import androidx.transition.f0_2
import androidx.transition.g0_2
import callbacks.ResultCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.storage.o_2
import com.google.firebase.storage.w_2
import events.EventPayload
import functions.ValueFunction
import java.io.ByteArrayOutputStream
import java.io.IOException
import listeners.ValueListener
import providers.ValueProvider
import results.TaskResult
import serialization.PayloadSerialization
import support.PropertyRef

/** Callback whose behaviour is selected by [kind]. */
class CompositeCallback(@JvmField val kind: Int) : Continuation<Any?, Any?>, ValueFunction, g0_2,
    ResultCallback,
    ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter,
    w_2,
    ValueProvider, ValueListener {

    /**
     * Any kind other than 1 returns the Int 403 without looking at the task.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            1 -> {
                return if (task.isSuccessful) {
                    Tasks.forResult((task.result as TaskResult).value())
                } else {
                    Tasks.forException(task.exception!!)
                }
            }

            else -> {
                return 403
            }
        }
    }

    /**
     * Kinds 3 and 4 pass z on, while 5 and 6 drop it. Any other kind, such as 0 or 7, resumes the
     * transition.
     */
    override fun a(transitionListener: f0_2, transition: Transition, z: Boolean) {
        when (kind) {
            3 -> {
                transitionListener.onTransitionStart(transition, z)
            }

            4 -> {
                transitionListener.onTransitionEnd(transition, z)
            }

            5 -> {
                transitionListener.onTransitionCancel(transition)
            }

            6 -> {
                transitionListener.onTransitionPause(transition)
            }

            else -> {
                transitionListener.onTransitionResume(transition)
            }
        }
    }

    override fun apply(p0: CornerSize): CornerSize = MaskableFrameLayout.a(p0)

    override fun b(target: Any?, snapshot: Any?) {
        PropertyRef.consume(target)
        val storageSnapshot = snapshot as o_2?
        throw NullPointerException()
    }

    override fun onResult(result: Any?) {
        // Every kind ignores the returned activity result
        result as ActivityResult
    }

    override fun countLength(p0: Editable?) = TextInputLayout.b(p0)

    /**
     * Only casts the value: a non-String value throws ClassCastException.
     */
    override fun onValue(value: Any?) {
        value as String?
    }

    /**
     * Throws IllegalStateException on every call, whatever kind is.
     */
    override fun get(): Any? = throw IllegalStateException()

    override fun apply(t: Any?): Any? {
        when (kind) {
            0 -> {
                return LazyFactoryAdapter(t as SoundsLazyFactory)
            }

            else -> {
                val payload = t as EventPayload
                val encoder = PayloadSerialization.ENCODER

                val stream = ByteArrayOutputStream()
                try {
                    encoder.encode(payload, stream)
                } catch (exception: IOException) {
                }
                // If encode throws IOException, the exception is swallowed and the bytes written
                // before the failure are returned, possibly none.
                return stream.toByteArray()
            }
        }
    }
}
