/*
 * Inflates a sound tile and looks up its photo frame, picture and name once, so a list adapter can
 * hold them per row instead of searching on each bind.
 */
package com.elnetra.featuremain.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.elnetra.featuremain.R
import com.google.android.material.textview.MaterialTextView

/** A sound tile (layout item_sound). */
class ItemSoundBinding private constructor(
    private val rootView: View,
    val layoutPhoto: FrameLayout,
    val ivPhoto: AppCompatImageView,
    val tvName: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSoundBinding {
            val view = inflater.inflate(R.layout.item_sound, parent, attachToParent)
            // When attachToParent is false, the lookups run only inside the new tile, and the
            // parent just supplies layout parameters.
            return ItemSoundBinding(view, view.findViewById(R.id.layout_photo), view.findViewById(R.id.iv_photo), view.findViewById(R.id.tv_name))
        }
    }
}
