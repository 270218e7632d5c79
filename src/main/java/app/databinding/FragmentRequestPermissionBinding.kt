/*
 * Looks up the permission screen's views by id once, in bind. The screen then reads its recording
 * and notification switches, its buttons and its ad slot as typed fields.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import app.R
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout

/** The permission screen (layout fragment_request_permission). */
class FragmentRequestPermissionBinding private constructor(
    private val rootView: View,
    val ivCancel: View,
    val cvRecording: View,
    val swRecording: SwitchCompat,
    val cvNotification: View,
    val swNotification: SwitchCompat,
    val tvContinue: View,
    val layoutBannerNative: BannerNativeContainerLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The arguments are matched to the constructor by position, so they must stay in the order
         * of its parameters.
         */
        fun bind(view: View) = FragmentRequestPermissionBinding(
            view,
            view.findViewById(R.id.ivCancel),
            view.findViewById(R.id.cvRecording),
            view.findViewById(R.id.swRecording),
            view.findViewById(R.id.cvNotification),
            view.findViewById(R.id.swNotification),
            view.findViewById(R.id.tvContinue),
            view.findViewById(R.id.layout_banner_native),
        )
    }
}
