/*
 * Shows one breed's detail screen: the title and photo come from arguments, the text sections from
 * `BreedDetailViewModel`, and two native banners plus a back-action ad come through the action
 * controller. `bindViews` starts the fetch and the photo load, `observeFlows` fills the views as
 * results arrive, `loadAds` requests the ads, and the back paths either go straight to
 * `navigateBack` or through the ad action. The placement names used in `loadAds` must match the
 * names used in `observeFlows` and `onBackPressed`.
 */
package breed.detail

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import adstate.ActionEvent
import adstate.BannerUiResource
import app.ads.AdsHelper
import ads.admob.ActionControllerImpl
import breed.detail.BaseFragment
import com.elnetra.featuremain.R.dimen as DimenIds
import extensions.setOnSafeClickListener
import app.flow.FlowObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.main.ErrorResult
import app.main.LoadingResult
import app.main.ScreenViewModel
import app.main.SuccessResult
import android.view.View
import com.elnetra.featuremain.R.bool as BoolRes
import com.elnetra.featuremain.R.layout as LayoutRes
import app.screen.RequiredArgumentDelegate
import app.screen.Screen
import breed.data.BreedDetailData
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.Firebase
import com.google.firebase.storage.storage
import com.elnetra.featuremain.databinding.FragmentBreedDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import mainhost.MainHostViewModel

@AndroidEntryPoint
class BreedDetailFragment : BaseFragment<FragmentBreedDetailBinding, MainHostViewModel>(
  LayoutRes.fragment_breed_detail,
  0,
) {

  /**
   * Navigation goes through a view model scoped to the parent fragment, so the screen is shared
   * with its host. `requireParentFragment()` throws if this fragment has no parent.
   * `breedViewModel` is scoped to this fragment alone.
   */
  override val viewModel by viewModels<MainHostViewModel>(ownerProducer = { requireParentFragment() })
  private val breedViewModel by viewModels<BreedDetailViewModel>()

  var breedStringId: String by RequiredArgumentDelegate()
  var breedName: String by RequiredArgumentDelegate()

  override val bindingInflater: (View) -> FragmentBreedDetailBinding get() = BreedBindingFactory

  fun provideState(): ScreenViewModel {
    return viewModel
  }

  override val screenType get() = Screen.BREED_DETAIL

  override fun bindViews() {
    binding.toolbarLayout.tvTitle.text = breedName
    breedViewModel.loadBreed(breedStringId)

    // Worked example: a phone at 420 dpi falls in 321..480 and gets "xxhdpi", so the path becomes
    // `breed-image/xxhdpi/dog_<breedStringId>.webp`. Above 480 dpi both phones and tablets get
    // "xxxhdpi".
    val isTabletValue = resources.getBoolean(BoolRes.is_tablet)
    val density = resources.displayMetrics.densityDpi
    // Tablets use the image folder one density step above phones
    val imageAssetFolder = when (density) {
      in 0..160 -> if (isTabletValue) "hdpi" else "mdpi"
      in 161..240 -> if (isTabletValue) "xhdpi" else "hdpi"
      in 241..320 -> if (isTabletValue) "xxhdpi" else "xhdpi"
      in 321..480 -> if (isTabletValue) "xxxhdpi" else "xxhdpi"
      else -> "xxxhdpi"
    }
    // Load the breed photo from Firebase Cloud Storage with Glide
    Glide.with(binding.ivPhoto).load(
      Firebase.storage.reference.child("breed-image/$imageAssetFolder/dog_${breedStringId}.webp")
    ).centerCrop()
      .diskCacheStrategy(DiskCacheStrategy.ALL)
      .apply(
        RequestOptions.bitmapTransform(
          RoundedCorners(
            binding.ivPhoto.resources.getDimensionPixelSize(
              DimenIds._12dp
            )
          )
        )
      )
      .transition(DrawableTransitionOptions.withCrossFade())
      .into(binding.ivPhoto)
  }

  /**
   * Back is not handled here directly. It hands the "action_back_breed_detail" action to the
   * controller, and the actual `navigateBack` runs in the `adEventFlow` observer once `bindAction`
   * matches that same name.
   */
  override fun onBackPressed() {
    (actionController() as ActionControllerImpl).handleAction(requireActivity(), "action_back_breed_detail")
  }

  override fun observeFlows() {
    super.observeFlows()
    // All three observers collect from `Lifecycle.State.CREATED`. Loading and error states leave
    // the views as they are, so a failed fetch shows only the title and photo.
    FlowObserver.observe(
      this, breedViewModel.detailFlow, Lifecycle.State.CREATED
    ) { result ->
      when (result) {
        is LoadingResult -> {
          // loading
        }

        is ErrorResult -> {
          // nothing is shown on failure
        }

        is SuccessResult -> {
          // The cast throws if a `SuccessResult` carries anything other than `BreedDetailData`.
          // `BreedDetailViewModel` only ever emits that type.
          val detail = result.data as BreedDetailData

          // Binding data
          binding.tvCharacteristic.text = detail.characteristic
          binding.tvDescription.text = detail.description
          // Sections
          binding.layoutLifespan.setValue(detail.lifespan)
          binding.layoutTemperament.setValue(detail.temperament)
          binding.layoutForWhom.setValue(detail.forWhom)
          binding.layoutAdvantages.setValue(detail.advantages)
          binding.layoutDifficulties.setValue(detail.difficulties)
          binding.layoutAllowFoods.setValue(detail.allowFoods)
          binding.layoutRestrictedFoods.setValue(detail.restrictedFoods)
          binding.layoutFunnyFact.setValue(detail.funnyFact)
        }
      }
    }
    // Each banner resource is passed to both containers, each with its own placement name. These
    // names match the two banners requested in `loadAds`.
    FlowObserver.observe(
      this, (actionController() as ActionControllerImpl).adEvents, Lifecycle.State.CREATED
    ) { banner: BannerUiResource ->
      showBanner(binding.layoutBannerNativeInline, banner, "breed_detail_inline")
      showBanner(binding.layoutBannerNative, banner, "breed_detail_bottom")
    }
    FlowObserver.observe(
      this, (actionController() as ActionControllerImpl).adEventFlow, Lifecycle.State.CREATED
    ) { action: ActionEvent ->
      bindAction(action, "action_back_breed_detail") {
        viewModel.navigateBack(null)
      }
    }
  }

  /**
   * Requests both banners and prepares the back-action ad, using the same three names that
   * `observeFlows` and `onBackPressed` rely on.
   */
  override fun loadAds() {
    AdsHelper.loadBanner(
      actionController(),
      requireActivity(),
      "breed_detail_inline",
    )
    AdsHelper.loadBanner(
      actionController(),
      requireActivity(),
      "breed_detail_bottom",
    )
    AdsHelper.prepareAd(
      actionController(),
      requireActivity(),
      "action_back_breed_detail",
    )
  }

  /**
   * The toolbar's back icon and title both call `navigateBack` directly, skipping the ad action
   * that the system back press goes through.
   */
  override fun bindListeners() {
    with(binding) {
      toolbarLayout.ivLeft.setOnSafeClickListener { viewModel.navigateBack(null) }
      toolbarLayout.tvTitle.setOnSafeClickListener { viewModel.navigateBack(null) }
    }
  }
}
