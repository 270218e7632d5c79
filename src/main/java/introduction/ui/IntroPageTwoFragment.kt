/*
 * Shows the second introduction's second page on the shared screen base, with the banner turned
 * off and no screen type. It reads the activity-scoped IntroductionV2ViewModel, so every page
 * shares one instance. It loads its background with Glide through the binding held by the base
 * class, and it logs an opening event at most once per fragment instance, on resume.
 */
package introduction.ui

import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import app.main.ScreenViewModel
import app.screen.Screen
import app.screen.ScreenBaseFragment
import com.bumptech.glide.Glide
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentIntroductionV2Binding
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity
import introductionv2.IntroductionV2ViewModel

/** The second introduction's second page. */
class IntroPageTwoFragment : ScreenBaseFragment(R.layout.fragment_introduction_v2) {
    /**
     * The activity's store, factory and extras give the same instance that activityViewModels
     * would. The model is created on first access, which has to come after attach, because
     * requireActivity throws before then.
     */
    private val sharedViewModel: IntroductionV2ViewModel by ViewModelLazy(
        IntroductionV2ViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras },
    )

    /**
     * The flag is per instance and not saved, so a recreated fragment can log the event again.
     */
    private var openedTracked = false

    override fun isBannerEnabled(): Boolean = false

    override val viewModel: ScreenViewModel get() = sharedViewModel

    override fun defaultScreenType(): Screen = Screen.NONE

    override fun getBindingFactory(): (View) -> ViewBinding = FragmentIntroBindingFactory

    override fun loadBackground() {
        // The cast throws unless getBindingFactory produced a FragmentIntroductionV2Binding.
        val binding = binding() as FragmentIntroductionV2Binding
        Glide.with(this).load(R.drawable.bg_introduction_page_two).centerCrop().dontAnimate().into(binding.ivIntroduction)
    }

    override fun onResume() {
        super.onResume()
        // Nothing is logged once the activity's destroyed flag is set. Otherwise openedTracked
        // limits repeated resumes to a single log.
        if (!IntroductionV2Activity.destroyed && !openedTracked) {
            openedTracked = true
            analyticsManager().logEvent("first_open_3_intro_in_page_2")
        }
    }
}
