/*
 * Wires the settings rows to navigation. Most taps post an action to a view model shared with the
 * host activity, and whatever observes that model decides how to carry the action out. The
 * language row is the one exception: it starts its activity directly.
 */
package feature

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.mainflow.PagerViewModel
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import featuremain.R
import mainflow.NavigateBackAction
import mainflow.OpenPrivacyPolicyAction
import mainflow.RateAppAction
import mainflow.ShareAppAction

/** The settings screen: the language, rate, share, the privacy policy, and back. */
class FeatureFragment : Fragment(R.layout.fragment_feature) {
    /**
     * activityViewModels returns the instance scoped to the activity, so navigate reaches the same
     * model the activity and its other fragments use.
     */
    private val viewModel: PagerViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivBack).setOnClickListener { viewModel.navigate(NavigateBackAction) }
        // The language screen in its other mode: Apply comes back here.
        view.findViewById<View>(R.id.tvLanguage).setOnClickListener { ChangeLanguageActivity.launch(requireActivity(), "", false, false) }
        // Passing true asks for the rate dialog rather than an in-app review.
        view.findViewById<View>(R.id.tvRate).setOnClickListener { viewModel.navigate(RateAppAction(true)) }
        view.findViewById<View>(R.id.tvShare).setOnClickListener { viewModel.navigate(ShareAppAction) }
        view.findViewById<View>(R.id.tvPrivacyPolicy).setOnClickListener { viewModel.navigate(OpenPrivacyPolicyAction) }
    }
}
