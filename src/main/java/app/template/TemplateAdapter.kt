/*
 * Shows template tiles and inline ad rows in one list adapter. createBinding picks the layout from
 * the view type each item reports, and bindItem then casts the item to match that binding.
 * Template tiles load their icon with rounded corners and report taps through callback. onAdLoaded
 * rebuilds the current list without ad rows, inserts one new ad row, keeps the resource in
 * adResource and submits the list.
 */
package app.template

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import adapter.BaseListAdapter
import adapter.BaseViewHolder
import adstate.BannerUiResource
import app.base.R
import extensions.setOnSafeClickListener
import app.concurrent.ExecutorProvider
import com.elnetra.featuremain.databinding.AdsItemBinding
import com.elnetra.featuremain.databinding.ItemTemplateBinding
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class TemplateAdapter(
    provider: ExecutorProvider,
    callback: DiffUtil.ItemCallback<ListItem>,
) : BaseListAdapter<ViewBinding, ListItem>(provider, callback) {

    /**
     * Receives the template whose row was tapped; while null, taps do nothing.
     */
    var callback: ((AnimalTemplate) -> Unit)? = null

    /** The inline ad's latest state, kept for the next list the page submits. */
    var adResource: BannerUiResource? = null
    /**
     * Read only during binding, so a change affects rows bound afterwards; setting it triggers no
     * rebind by itself.
     */
    var showLockedBadge = false
    override fun bindItem(
        binding: ViewBinding,
        item: Any,
        holder: BaseViewHolder,
    ) {
        when (binding) {
            is ItemTemplateBinding -> {
                // Throws ClassCastException if a row with view type 1 holds anything other than a
                // AnimalTemplate.
                item as AnimalTemplate
                // The badge shows only for a locked template while showLockedBadge is true:
                // isUnlock false with showLockedBadge true gives visible, and every other pair
                // hides it.
                binding.ivVideoAds.isVisible = !item.isUnlock && showLockedBadge
                binding.root.setOnSafeClickListener {
                    callback?.invoke(item)
                }
                binding.tvName.setText(item.resLabel)
                val ivPhoto = binding.ivPhoto
                Glide.with(ivPhoto)
                    .load(item.resIcon)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                ivPhoto.resources.getDimensionPixelSize(R.dimen._12dp)
                            )
                        )
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivPhoto)
            }

            is AdsItemBinding -> {
                item as AdsTemplate
                val banner = binding.banner
                val layoutParams = binding.root.layoutParams
                // Loaded native or banner ads let the row wrap its content; unavailable and every
                // other state collapse it to zero height.
                when (val uiResource = item.adsUiResource) {
                    is BannerUiResource.AdUnavailable -> {
                        layoutParams.height = 0
                    }

                    is BannerUiResource.NativeLoaded -> {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        banner.showNative(uiResource.adResource, uiResource.place)
                    }

                    is BannerUiResource.BannerLoaded -> {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        banner.setAdSize(uiResource.place)
                    }

                    else -> {
                        layoutParams.height = 0
                    }
                }
                // Assigning the params back makes the view request a new layout, so the height
                // change takes effect.
                binding.root.layoutParams = layoutParams
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val layoutInflater = LayoutInflater.from(parent.context)
        // View type 1 is a template item; every other type is an ad slot.
        return if (viewType == 1) {
            ItemTemplateBinding.inflate(layoutInflater, parent, false)
        } else {
            AdsItemBinding.inflate(layoutInflater, parent, false)
        }
    }

    /**
     * Items that share an id give the same row id.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /** The inline ad's state arrived: its row stands at [position] of the list. */
    fun onAdLoaded(position: Int, resource: BannerUiResource) {
        adResource = resource
        // Dropping old ad rows first leaves at most one ad row. Example: [A, ad, B, C] with
        // position 2 becomes [A, B, C] and then [A, B, ad, C]; a position beyond the remaining
        // size submits the list with no ad row.
        val rows = currentList.filter { it !is AdsTemplate }.toMutableList<ListItem>()
        if (rows.size >= position) rows.add(position, AdsTemplate(adsUiResource = resource))
        submitList(rows)
    }
}
