/*
 * Packs one of many small actions into a single no-argument function object. The caller picks the
 * action with kind and passes the object it acts on as target, and invoke runs that action and
 * returns its result as Any?. Each case casts target to the type it needs, so a target of the
 * wrong type for its kind fails with ClassCastException when it is invoked, not when it is
 * constructed. Results range from config flags, iterators and inflaters to whatever the bind and
 * navigate calls return.
 */
package app.main

import app.analytics.Analytics
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import com.elnetra.base.customviews.LoadingView
import com.elnetra.base.customviews.ads.NativeFullCtaRightTopView
import com.elnetra.base.customviews.ads.NativeFullCtaRightView
import com.elnetra.base.customviews.ads.NativeFullCtaTopView
import com.elnetra.base.customviews.ads.NativeFullView
import com.elnetra.base.customviews.ads.NativeMediumCtaRightTopView
import com.elnetra.base.customviews.ads.NativeMediumCtaRightView
import com.elnetra.base.customviews.ads.NativeMediumCtaTopView
import com.elnetra.base.customviews.ads.NativeMediumMediaBottomView
import com.elnetra.base.customviews.ads.NativeMediumMediaLeftView
import com.elnetra.base.customviews.ads.NativeMediumMediaRightView
import com.elnetra.base.customviews.ads.NativeMediumMediaTopView
import com.elnetra.base.customviews.ads.NativeMediumView
import com.elnetra.base.customviews.ads.NativeSmallCtaRightView
import com.elnetra.base.customviews.ads.NativeSmallCtaTopView
import com.elnetra.base.customviews.ads.NativeSmallIconLeftView
import com.elnetra.base.customviews.ads.NativeSmallIconRightView
import com.elnetra.base.customviews.ads.NativeSmallView
import com.elnetra.featuremain.ui.customview.ItemBottomNavigationView
import com.elnetra.featuremain.ui.customview.ItemBreedDetailView
import introduction.IntroductionPageOneFragment
import introduction.IntroductionPageThreeFragment
import introduction.IntroductionPageTwoFragment
import app.layout.OkLayoutInflater
import mainflow.OpenFeatureAction
import app.soundplayer.SoundViewModel
import app.uninstall.ui.UninstallReasonFragment
import app.screen.BaseBottomSheetDialogFragment
import app.screen.BaseDialogFragment
import ui.mainflow.main.MainPagerFragment

/**
 * Holds no state beyond the two constructor values, so one instance may be invoked repeatedly, and
 * each call redoes its action.
 */
class ActionInvoker(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind outside 0 to 28, negative ones included, falls to the last branch and is
        // treated as a NativeSmallView bind.
        return when (kind) {
            // Kinds 0 to 2 read the same hideSystemBars flag, each through the config source its
            // own target type holds.
            0 -> (target as ScreenViewModel).appSettings.config().hideSystemBars
            1 -> (target as BaseBottomSheetDialogFragment).remoteConfigRepository.config().hideSystemBars
            2 -> (target as BaseDialogFragment).remoteConfigRepository.config().hideSystemBars
            3 -> (target as Array<*>).iterator()
            4 -> OkLayoutInflater(target as IntroductionPageOneFragment)
            5 -> OkLayoutInflater(target as IntroductionPageTwoFragment)
            6 -> OkLayoutInflater(target as IntroductionPageThreeFragment)
            7 -> {
                val fragment = target as UninstallReasonFragment
                // Logs one analytics event per reason before leaving the screen; with no reasons
                // nothing is logged and the settings screen still opens.
                fragment.reasons.forEach {
                    Analytics.logEvent(fragment.analyticsManager(), it)
                }
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Builds a package-scheme URI from the fragment's own package name, so the system
                // opens this app's details page; the fragment must be attached for requireContext
                // to succeed.
                intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                fragment.activityResultLauncher.launch(intent)
            }
            8 -> ItemBottomNavigationView.bind(target as ItemBottomNavigationView)
            9 -> ItemBreedDetailView.bind(target as ItemBreedDetailView)
            // Always sends the same OpenFeatureAction, whatever state the pager is in.
            10 -> (target as MainPagerFragment).viewModel.navigate(OpenFeatureAction)
            11 -> LoadingView.bind(target as LoadingView)
            12 -> {
                val viewModel = target as SoundViewModel
                // Example: on SDK 31 (S) or newer the default vibrator comes from VibratorManager;
                // on SDK 30 the older VIBRATOR_SERVICE lookup is used. Both paths return a
                // Vibrator taken from the view model's app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val vibratorManager = viewModel.app.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                    vibratorManager.defaultVibrator
                } else {
                    viewModel.app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                }
            }
            13 -> NativeFullCtaRightTopView.bind(target as NativeFullCtaRightTopView)
            14 -> NativeFullCtaRightView.bind(target as NativeFullCtaRightView)
            15 -> NativeFullCtaTopView.bind(target as NativeFullCtaTopView)
            16 -> NativeFullView.bind(target as NativeFullView)
            17 -> NativeMediumCtaRightTopView.bind(target as NativeMediumCtaRightTopView)
            18 -> NativeMediumCtaRightView.bind(target as NativeMediumCtaRightView)
            19 -> NativeMediumCtaTopView.bind(target as NativeMediumCtaTopView)
            20 -> NativeMediumMediaBottomView.bind(target as NativeMediumMediaBottomView)
            21 -> NativeMediumMediaLeftView.bind(target as NativeMediumMediaLeftView)
            22 -> NativeMediumMediaRightView.bind(target as NativeMediumMediaRightView)
            23 -> NativeMediumMediaTopView.bind(target as NativeMediumMediaTopView)
            24 -> NativeMediumView.bind(target as NativeMediumView)
            25 -> NativeSmallCtaRightView.bind(target as NativeSmallCtaRightView)
            26 -> NativeSmallCtaTopView.bind(target as NativeSmallCtaTopView)
            27 -> NativeSmallIconLeftView.bind(target as NativeSmallIconLeftView)
            28 -> NativeSmallIconRightView.bind(target as NativeSmallIconRightView)
            else -> NativeSmallView.bind(target as NativeSmallView)
        }
    }
}
