package databinding

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding

/** A page of the first introduction (layout fragment_introduction); [page] is its index. */
class PageBinding(
    private val rootView: LinearLayoutCompat,
    val ivIntroduction: AppCompatImageView,
    val page: Int,
) : ViewBinding {
    override fun getRoot(): LinearLayoutCompat = rootView

    /** The page's picture. */
    val background: AppCompatImageView get() = ivIntroduction
}
