/*
 * Applies one kind of screen update to the translate result fragment, chosen by index. Index 0
 * shows the no-connection dialog, 1 binds the back action, 2 performs the back navigation, and 3
 * fills both banner slots. Index 4 renders the animal sound result with its shimmer, image and
 * player, and higher indexes render the human message and image. Handlers chain: the bound back
 * action runs a new index 2 handler, and the dialog's cancel runs ResultActionHandler index 3,
 * which navigates back.
 */
package app.translate

import androidx.lifecycle.lifecycleScope
import com.elnetra.featuremain.R.dimen as BaseDimenRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.storage.storage
import app.util.imagePath
import app.main.ErrorResult
import app.main.LoadResult
import app.main.LoadingResult
import app.main.SuccessResult
import mainflow.RateAppAction
import app.mainflow.BackToHomeAction
import com.elnetra.featuremain.R.bool as BoolRes
import com.elnetra.featuremain.R.dimen as DimenRes
import app.sound.AnimalSoundItem
import adstate.ActionEvent
import adstate.BannerUiResource
import com.google.firebase.Firebase
import kotlinx.coroutines.launch

/**
 * Callback chosen by index. Index 1 expects an ActionEvent, 3 a BannerUiResource, and 4 and above
 * a LoadResult. Indexes 0 and 2 ignore value.
 */
class ResultStateHandler(
    private val fragment: TranslateResultFragment, val index: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // The dialog is shown only while the screen is active. Otherwise the reload is
                // recorded through needsRefresh and runs on resume.
                if (fragment.resultViewModel.isScreenActive) {
                    val dialog = TranslateNoConnectionDialog()
                    // Reconnect launches reloadAfterDelay in the view lifecycle scope, so the
                    // reload is cancelled if the view is destroyed first; cancel navigates back.
                    dialog.onReconnect = { fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.reloadAfterDelay() } }
                    dialog.onCancel = ResultActionHandler(fragment, 3)
                    dialog.show(
                        fragment.childFragmentManager,
                        TranslateNoConnectionDialog::class.java.simpleName
                    )
                } else fragment.resultViewModel.needsRefresh = true
            }
            1 -> {
                // These casts throw ClassCastException when the value is not of the type this
                // index expects.
                value as ActionEvent
                // The callback builds a new index 2 handler and passes null, since index 2 ignores
                // its value.
                fragment.bindAction(value, "action_back_in_translate_result") {
                    ResultStateHandler(fragment, 2)(null)
                }
            }
            2 -> {
                // Playback pending (set by action 5) returns to home with RateAppAction(false).
                // Otherwise MainHostEvent(0) is sent through the sound view model.
                if (fragment.goHomeOnBack) {
                    fragment.pagerViewModel.navigate(BackToHomeAction(RateAppAction(false)))
                } else {
                    fragment.hostViewModel.navigateBack(
                        null)
                }
            }
            3 -> {
                value as BannerUiResource
                // The same banner resource is offered to the inline slot and the bottom slot, each
                // with its own placement name.
                fragment.showBanner(
                    fragment.binding.layoutBannerNativeInline, value, "translate_result_inline"
                )
                fragment.showBanner(
                    fragment.binding.layoutBannerNativeBottom, value, "translate_result_anchored_bottom"
                )
            }
            4 -> {
                value as LoadResult
                when (value) {
                    is LoadingResult -> {
                        with(fragment.binding) {
                            // In the LoadingResult state the result layout shimmers, and success
                            // reverses both shimmers.
                            layoutResult.startShimmer()
                            layoutLoading.stopShimmer()
                        }
                    }

                    is ErrorResult -> {
                        // An error renders nothing here. It only reports the missing connection
                        // through the view model, launched in the view lifecycle scope.
                        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.resultViewModel.reportNoConnection() }
                    }

                    is SuccessResult -> {

                        with(fragment.binding) {
                            layoutResult.stopShimmer()
                            layoutLoading.showContent()
                            val isTablet = fragment.resources.getBoolean(
                                BoolRes.is_tablet
                            )
                            val density = fragment.resources.displayMetrics.densityDpi
                            // Tablets use the image one density bucket above the screen's own
                            val dpi = when {
                                // Example: a densityDpi of 420 falls in 321..480, giving xxhdpi on
                                // a phone and xxxhdpi on a tablet; anything above 480 uses xxxhdpi
                                // on both.
                                density in 0..160 -> if (isTablet) "hdpi" else "mdpi"
                                density in 161..240 -> if (isTablet) "xhdpi" else "hdpi"
                                density in 241..320 -> if (isTablet) "xxhdpi" else "xhdpi"
                                density in 321..480 -> if (isTablet) "xxxhdpi" else "xxhdpi"
                                else -> "xxxhdpi"
                            }
                            // The image comes from Firebase Storage at imagePath for the file name
                            // and density bucket. DATA caching keeps the downloaded original on
                            // disk, and the corner radius is the 12dp dimension in pixels.
                            Glide.with(ivAnimal)
                                .load(
                                    Firebase.storage.reference.child(
                                        imagePath(
                                            (value.data as AnimalSoundItem).fileName,
                                            dpi
                                        )
                                    )
                                )
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .dontAnimate()
                                .apply(
                                    RequestOptions.bitmapTransform(
                                        RoundedCorners(
                                            ivAnimal.resources.getDimensionPixelSize(DimenRes._12dp)
                                        )
                                    )
                                )
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(ivAnimal)
                        }
                        // initPlayer runs in the view lifecycle scope and is cancelled along with
                        // the view.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.initPlayer(
                                value
                            )
                        }
                    }
                }
            }
            else -> {
                // For the human result, only success changes the screen; the loading and error
                // states are ignored.
                value as LoadResult
                when (value) {
                    is LoadingResult -> {

                    }
                    is ErrorResult -> {

                    }
                    is SuccessResult -> {
                        val animalToHuman = value.data as AnimalToHuman
                        with(fragment.binding) {
                            // The message is a string resource id, so setText resolves it from
                            // resources.
                            tvMessage.setText(animalToHuman.messageResId)
                            // This request is bound to the fragment rather than the view. The path
                            // is built directly as dog-to-human-image/<name>.webp, and
                            // optionalTransform applies the rounded corners only where Glide can
                            // transform the loaded type.
                            Glide.with(fragment)
                                .load(
                                    Firebase.storage.reference.child(
                                        "dog-to-human-image/" + animalToHuman.imageFileName + ".webp"
                                    )
                                )
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .centerCrop()
                                .dontAnimate()
                                .optionalTransform(
                                    RoundedCorners(
                                        fragment.resources.getDimensionPixelSize(BaseDimenRes._12dp)
                                    )
                                )
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(ivHuman)
                        }
                    }
                }
            }
        }
    }
}
