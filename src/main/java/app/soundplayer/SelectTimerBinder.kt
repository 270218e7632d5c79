/*
 * Builds a DialogSelectTimerBinding from an inflated root by looking up eight MaterialTextView
 * children in a fixed order, stopping at the first one missing. The id variable always holds the
 * id last looked up, so the NullPointerException thrown after a null lookup names that view's
 * resource. The root is cast to LinearLayout, so any other root type throws ClassCastException.
 */
package app.soundplayer

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.elnetra.featuremain.R.id as IdRes
import com.google.android.material.textview.MaterialTextView
import com.elnetra.featuremain.databinding.DialogSelectTimerBinding

object SelectTimerBinder : (View) -> DialogSelectTimerBinding {

    override fun invoke(view: View): DialogSelectTimerBinding {
        var id = IdRes.tv_15_second
        val view1 = ViewBindings.findChildViewById<MaterialTextView>(view, id)

        if (view1 != null) {
            id = IdRes.tv_1_minute

            val view2 = ViewBindings.findChildViewById<MaterialTextView>(view, id)

            if (view2 != null) {
                id = IdRes.tv_2_minutes

                val view3 = ViewBindings.findChildViewById<MaterialTextView>(view, id)

                if (view3 != null) {
                    id = IdRes.tv_30_second

                    val view4 = ViewBindings.findChildViewById<MaterialTextView>(view, id)

                    if (view4 != null) {
                        id = IdRes.tv_45_second

                        val view5 = ViewBindings.findChildViewById<MaterialTextView>(view, id)

                        if (view5 != null) {
                            id = IdRes.tv_5_minutes

                            val view6 = ViewBindings.findChildViewById<MaterialTextView>(view, id)

                            if (view6 != null) {
                                id = IdRes.tv_5_second

                                val view7 = ViewBindings.findChildViewById<MaterialTextView>(view, id)

                                if (view7 != null) {
                                    id = IdRes.tv_off

                                    val view8 = ViewBindings.findChildViewById<MaterialTextView>(view, id)

                                    if (view8 != null) {
                                        // Views are passed in lookup order, which follows the id
                                        // names alphabetically rather than the durations; this
                                        // must match the binding constructor's parameter order.
                                        return DialogSelectTimerBinding(view as LinearLayout, view1, view2, view3, view4, view5, view6, view7, view8)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the stored id into a
        // name of the form package:id/tv_off.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)

    }
}
