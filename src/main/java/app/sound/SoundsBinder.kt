/*
 * Binding factory that wraps an inflated sounds page view in FragmentSoundsBinding.
 */
package app.sound

import android.view.View
import com.elnetra.featuremain.databinding.FragmentSoundsBinding

object SoundsBinder : (View) -> FragmentSoundsBinding {
    override fun invoke(view: View): FragmentSoundsBinding {
        return FragmentSoundsBinding.bind(view)
    }
}
