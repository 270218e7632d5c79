/*
 * Inflates a template row and looks up its picture, name and video-ad icon, so a list adapter
 * keeps these references for the row's lifetime.
 */
package com.elnetra.featuremain.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.elnetra.featuremain.R
import com.google.android.material.textview.MaterialTextView

/** A template row (layout item_template). */
class ItemTemplateBinding private constructor(
    private val rootView: View,
    val ivPhoto: AppCompatImageView,
    val tvName: MaterialTextView,
    val ivVideoAds: AppCompatImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemTemplateBinding {
            val view = inflater.inflate(R.layout.item_template, parent, attachToParent)
            // The lookups are positional, and the photo and the video-ad icon are both
            // AppCompatImageView, so swapping those two ids would still compile.
            return ItemTemplateBinding(view, view.findViewById(R.id.iv_photo), view.findViewById(R.id.tv_name), view.findViewById(R.id.iv_video_ads))
        }
    }
}
