/*
 * Holds a language row's flag, selection image, and primary and secondary labels; radioButton is
 * an AppCompatImageView, not a RadioButton, so it has no checked state of its own.
 */
package databinding

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/** A row of the language list (layout item_supported_language_v2). */
class LanguageItemBinding(
    private val rootView: LinearLayoutCompat,
    val ivFlag: AppCompatImageView,
    val radioButton: AppCompatImageView,
    val tvPrimary: MaterialTextView,
    val tvSecondary: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): LinearLayoutCompat = rootView
}
