package app.template

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder
import app.ads.BannerAds
import app.ads.CollapsibleBannerAds
import app.ads.HiddenAds
import app.ads.NativeAds
import app.ads.NativeBannerAds
import app.base.R
import app.click.ClickDebounce
import app.concurrent.ExecutorProvider
import app.databinding.AdsItemBinding
import app.databinding.ItemTemplateBinding
import app.extensions.setVisibleOrGone
import app.glide.GlideApp
import app.glide.RoundedCornerTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class TemplateAdapter(
    provider: ExecutorProvider,
    callback: DiffUtil.ItemCallback<ListItem>,
) : BaseListAdapter<ListItem, BaseViewHolder>(provider, callback) {

    var callback: TemplateCallbacks? = null
    var showLockedBadge = false
    override fun bindViewHolder(
        binding: ViewBinding,
        item: ListItem,
        holder: BaseViewHolder,
    ) {
        when (binding) {
            is ItemTemplateBinding -> {
                // Throws ClassCastException if a row with view type 1 holds anything other than a
                // TemplateItem.
                item as TemplateItem
                // The badge shows only for locked items while showLockedBadge is set. Changing the
                // flag takes effect on the next bind, because nothing here asks for a rebind.
                binding.ivVideoAds.setVisibleOrGone(!item.isUnlock && showLockedBadge)
                // The callback is read at click time, so one set later is still used. While it is
                // null, clicks do nothing.
                ClickDebounce.of(binding.root).onClick {
                    callback?.onTemplateSelect(item)
                }
                binding.tvName.setText(item.resLabel)
                val ivPhoto = binding.ivPhoto
                GlideApp.with(ivPhoto)
                    .load(item.resIcon)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCornerTransformation(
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
                // Hidden and unknown ad resources shrink the slot to zero height rather than
                // removing the row, so positions and ids stay unchanged.
                when (val uiResource = item.adsUiResource) {
                    is HiddenAds -> {
                        layoutParams.height = 0
                    }

                    is NativeAds -> {
                        // Recycled holders may still carry height 0 from a hidden slot, so every
                        // visible branch resets the height.
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        banner.showNativeAd(uiResource.ad, uiResource.style)
                    }

                    is BannerAds -> {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        banner.setAdSize(uiResource.adSize)
                    }

                    is CollapsibleBannerAds -> {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        banner.setAdSize(uiResource.adSize)
                    }

                    is NativeBannerAds -> {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        banner.showNativeBannerAd(uiResource.ad, uiResource.style)
                    }

                    else -> {
                        layoutParams.height = 0
                    }
                }
                // Reassigning the params makes the view lay out again. Changing the height alone
                // would not.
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
            AdsItemBinding.inflate(layoutInflater, parent)
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids come straight from each item, so items sharing an id cannot be told apart by id.
        return getItem(position).id
    }

    override fun getItemViewType(position: Int): Int {
        // createBinding treats 1 as a template row and every other value as an ad slot.
        return getItem(position).viewType
    }
}
