package app.translate

import androidx.lifecycle.lifecycleScope
import app.dispatch.showContent
import app.dispatch.startShimmer
import app.dispatch.stopShimmer
import app.drawable.BaseDimenRes
import app.glide.GlideApp
import app.main.ErrorResult
import app.main.NonInstantiableBase
import app.main.ObjectHolder
import app.main.SuccessResult
import app.mainflow.BackEvent
import app.mainflow.BackToHomeAction
import app.res.BoolRes
import app.res.DimenRes
import app.sound.AnimalSoundItem
import app.uiresource.ActionEvent
import app.uiresource.BannerUiResource
import com.google.firebase.Firebase
import kotlinx.coroutines.launch
import mainhost.MainHostEvent
import mainhost.MainHostEventWrapper

/**
 * Callback chosen by index. Index 1 expects an ActionEvent, 3 a BannerUiResource, and 4 and above
 * a NonInstantiableBase. Indexes 0 and 2 ignore p1.
 */
class ResultStateHandler(
    private val fragment: TranslateResultFragment, val index: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // The dialog is shown only when isOnline is true. Otherwise the reconnect is
                // recorded through reconnectPending.
                if (fragment.translateViewModel.isOnline) {
                    val dialog = TranslateNoConnectionDialog()
                    dialog.onReconnect = { fragment.translateViewModel.reconnect() }
                    // Cancel reuses action 3, which navigates back.
                    dialog.onCancel = ResultActionHandler(fragment, 3)
                    dialog.show(
                        fragment.childFragmentManager,
                        TranslateNoConnectionDialog::class.java.simpleName
                    )
                } else fragment.translateViewModel.reconnectPending = true
            }
            1 -> {
                // A payload that does not match the index throws ClassCastException.
                p1 as ActionEvent
                // Handler index 2 decides where back leads.
                fragment.handleAction(p1, "action_back_in_translate_result",
                    ResultStateHandler(fragment, 2)
                )
            }
            2 -> {
                // Playback pending (set by action 5) returns to home with BackEvent(false).
                // Otherwise MainHostEvent(0) is sent through the sound view model.
                if (fragment.isPlaybackPending) {
                    fragment.mainViewModel.handleEvent(BackToHomeAction(BackEvent(false)))
                } else {
                    fragment.soundViewModel.sendEvent(
                        MainHostEventWrapper(MainHostEvent(0)))
                }
            }
            3 -> {
                p1 as BannerUiResource
                // One banner resource fills both the inline and the bottom slot, each under its
                // own placement key.
                fragment.loadBanner(
                    fragment.binding.layoutBannerNativeInline, p1, "translate_result_inline"
                )
                fragment.loadBanner(
                    fragment.binding.layoutBannerNativeBottom, p1, "translate_result_anchored_bottom"
                )
            }
            4 -> {
                p1 as NonInstantiableBase
                when (p1) {
                    is ObjectHolder -> {
                        with(fragment.binding) {
                            // In the ObjectHolder state the result layout shimmers, and success
                            // reverses both shimmers.
                            layoutResult.startShimmer()
                            layoutLoading.stopShimmer()
                        }
                    }

                    is ErrorResult -> {
                        fragment.soundViewModel.showError(null)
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
                                density in 0..160 -> if (isTablet) "hdpi" else "mdpi"
                                density in 161..240 -> if (isTablet) "xhdpi" else "hdpi"
                                density in 241..320 -> if (isTablet) "xxhdpi" else "xhdpi"
                                density in 321..480 -> if (isTablet) "xxxhdpi" else "xxhdpi"
                                else -> "xxxhdpi"
                            }
                            // The image name comes from the sound file name plus the density
                            // bucket chosen above.
                            GlideApp.with(ivAnimal)
                                .load(
                                    app.reflect.typeimpl.I_2.p(Firebase).b().a(
                                        com.google.android.play.core.appupdate.d_2.q(
                                            (p1.data as AnimalSoundItem).fileName,
                                            dpi
                                        )
                                    )
                                )
                                .S()
                                .P(K1.t_2.c)
                                .O()
                                .apply(
                                    a2.g_2.C(
                                        G5.b_2(
                                            ivAnimal.resources.getDimensionPixelSize(DimenRes._12dp)
                                        )
                                    )
                                )
                                .transition(T1.c_2.b())
                                .into(ivAnimal)
                        }
                        // Runs in the view lifecycle scope, so player setup is cancelled once the
                        // view is destroyed.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            InitPlayerCoroutine(
                                fragment,
                                p1
                            )()
                        }
                    }
                }
            }
            else -> {
                p1 as NonInstantiableBase
                when (p1) {
                    is ObjectHolder -> {

                    }
                    is ErrorResult -> {

                    }
                    is SuccessResult -> {
                        val animalToHuman = p1.data as AnimalToHuman
                        with(fragment.binding) {
                            tvMessage.setText(animalToHuman.messageResId)
                            // Path example: imageFileName "a" loads "dog-to-human-image/a.webp".
                            GlideApp.with(fragment)
                                .load(
                                    app.reflect.typeimpl.I_2.p(Firebase).b().a(
                                        "dog-to-human-image/" + animalToHuman.imageFileName + ".webp"
                                    )
                                )
                                .P(K1.t_2.c)
                                .S()
                                .O()
                                .optionalTransform(
                                    G5.b_2(
                                        fragment.resources.getDimensionPixelSize(BaseDimenRes._12dp)
                                    )
                                )
                                .transition(T1.c_2.b())
                                .into(ivHuman)
                        }
                    }
                }
            }
        }
    }
}
