/*
 * Builds the breed detail screen's binding from an already inflated root view, acting as a plain
 * `(View) -> FragmentBreedDetailBinding` function so it can be handed over wherever such a
 * function is expected. It looks up fourteen child views by id, one after another, and passes them
 * with the root to the binding constructor. The first lookup that finds nothing stops the sequence
 * and turns into a `NullPointerException` naming the missing id's resource. The lookups share only
 * the local `missingId`, which must be set before each lookup for the report to name the right
 * view.
 */
package breed.detail

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.elnetra.featuremain.R.id as IdRes
import com.google.android.material.textview.MaterialTextView
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.databinding.FragmentBreedDetailBinding
import com.elnetra.featuremain.ui.customview.ItemBreedDetailView

internal object BreedBindingFactory : (View) -> FragmentBreedDetailBinding {
    override fun invoke(view: View): FragmentBreedDetailBinding {
        // Holds the id of the view being looked up, so a missing one can be reported
        var missingId = IdRes.iv_photo
        // Any `?: return@run` leaves only this lambda, not `invoke`, so control drops to the throw
        // below with `missingId` still set to the failed lookup. For example, if
        // `layout_allow_foods` is absent, the two earlier lookups succeed and the error names
        // `layout_allow_foods`.
        run {
            val ivPhoto = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = IdRes.layout_advantages
            val layoutAdvantages = ViewBindings.findChildViewById<ItemBreedDetailView>(view, missingId) ?: return@run
            missingId = IdRes.layout_allow_foods
            val layoutAllowFoods = ViewBindings.findChildViewById<ItemBreedDetailView>(view, missingId) ?: return@run
            missingId = IdRes.layout_banner_native
            val layoutBannerNative =
                ViewBindings.findChildViewById<BannerNativeContainerLayout>(view, missingId) ?: return@run
            missingId = IdRes.layout_banner_native_inline
            val layoutBannerNativeInline =
                ViewBindings.findChildViewById<BannerNativeContainerLayout>(view, missingId) ?: return@run
            missingId = IdRes.layout_difficulties
            val layoutDifficulties = ViewBindings.findChildViewById<ItemBreedDetailView>(view, missingId) ?: return@run
            missingId = IdRes.layout_for_whom
            val layoutForWhom = ViewBindings.findChildViewById<ItemBreedDetailView>(view, missingId) ?: return@run
            missingId = IdRes.layout_funny_fact
            val layoutFunnyFact = ViewBindings.findChildViewById<ItemBreedDetailView>(view, missingId) ?: return@run
            missingId = IdRes.layout_lifespan
            val layoutLifespan = ViewBindings.findChildViewById<ItemBreedDetailView>(view, missingId) ?: return@run
            missingId = IdRes.layout_restricted_foods
            val layoutRestrictedFoods =
                ViewBindings.findChildViewById<ItemBreedDetailView>(view, missingId) ?: return@run
            missingId = IdRes.layout_temperament
            val layoutTemperament = ViewBindings.findChildViewById<ItemBreedDetailView>(view, missingId) ?: return@run
            missingId = IdRes.toolbar_layout
            val toolbarLayout = ViewBindings.findChildViewById<ToolbarLayout>(view, missingId) ?: return@run
            missingId = IdRes.tv_characteristic
            val tvCharacteristic = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = IdRes.tv_description
            val tvDescription = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run

            // Reached only when all fourteen lookups found a view. The arguments are positional,
            // so their order must match the binding constructor's parameter order. The root cast
            // throws `ClassCastException` if the layout's root is not a `LinearLayoutCompat`.
            return FragmentBreedDetailBinding(
                view as LinearLayoutCompat,
                ivPhoto,
                layoutAdvantages,
                layoutAllowFoods,
                layoutBannerNative,
                layoutBannerNativeInline,
                layoutDifficulties,
                layoutForWhom,
                layoutFunnyFact,
                layoutLifespan,
                layoutRestrictedFoods,
                layoutTemperament,
                toolbarLayout,
                tvCharacteristic,
                tvDescription,
            )
        }
        // Only runs after an early exit from `run`, because a successful lookup path returns from
        // `invoke` inside the block.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
