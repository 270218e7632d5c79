/*
 * Binds the introduction page that carries both an image and a start button, finding each by id
 * once. The page's code can then set the picture and react to the button through the fields.
 */
package com.elnetra.featurefirst.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.elnetra.featurefirst.R

/** A page of the second introduction (layout fragment_introduction_v2_page_3). */
class FragmentIntroductionV2Page3Binding private constructor(
    private val rootView: View,
    val ivIntroduction: AppCompatImageView,
    val btnStart: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Both ids must exist in the given layout, because the non-null fields reject a missing
         * view at this call.
         */
        fun bind(view: View) = FragmentIntroductionV2Page3Binding(
            view,
            view.findViewById(R.id.iv_introduction),
            view.findViewById(R.id.btn_start),
        )
    }
}
