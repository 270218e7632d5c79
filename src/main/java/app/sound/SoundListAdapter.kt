package app.sound

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import ads.admob.BannerUiResource
import app.adapter.BaseListAdapter
import app.adapter.BindingViewHolder
import app.click.DebounceClick
import app.concurrent.ExecutorProvider
import app.glide.GlideApp
import app.glide.transformation.RoundCornerTransformation
import app.util.imagePath
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.Firebase
import com.google.firebase.storage.storage
import com.elnetra.base.R as BaseR
import com.elnetra.featuremain.databinding.ItemSoundAdsBinding
import com.elnetra.featuremain.databinding.ItemSoundBinding

// sound list
class SoundListAdapter(
    executorProvider: ExecutorProvider,
    diffCallback: DiffUtil.ItemCallback<SoundListItem>
) : BaseListAdapter<SoundListItem, ViewBinding>(executorProvider, diffCallback) {

    /**
     * Passed with fileName to imagePath to build the storage reference, so it must be set before
     * rows bind.
     */
    var soundBaseUrl: String? = null
    var selectionHandler: ((AnimalSoundItem) -> Unit)? = null
    /**
     * Side of the square photo in pixels, used for both the inflated layout and Glide's decode
     * size; rows created before it is set keep the old size.
     */
    var imageSize: Int = 0

    /**
     * Sound ids double as item ids, so they must not collide with each other or with the ad row's
     * 100000.
     */
    override fun getItemId(position: Int): Long {
        return differ.currentList[position].soundId.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].viewType
    }

    /**
     * The casts rely on viewType: an item whose viewType is not 1 gets the ad binding, and unless
     * it is an AdsSoundItem the cast throws.
     */
    override fun bindItem(binding: ViewBinding, item: SoundListItem, holder: BindingViewHolder) {
        when (binding) {
            is ItemSoundBinding -> {
                item as AnimalSoundItem
                DebounceClick.with(binding.ivPhoto).onClick { selectionHandler?.invoke(item) }
                binding.tvName.setText(item.resLabel)
                val storageRef = Firebase.storage.reference.child(imagePath(item.fileName, soundBaseUrl))
                val cornerRadius: Int = binding.ivPhoto.resources.getDimensionPixelSize(BaseR.dimen._12dp)
                // DATA caches the fetched source bytes rather than the resized result, so a
                // different imageSize reuses the cached download.
                GlideApp.with(binding.ivPhoto)
                    .load(storageRef)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .dontAnimate()
                    .apply(RequestOptions.bitmapTransform(RoundCornerTransformation(cornerRadius)))
                    .override(imageSize, imageSize)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.ivPhoto)
            }
            is ItemSoundAdsBinding -> {
                item as AdsSoundItem
                val root = binding.root
                val layoutParams = root.layoutParams
                // Failed and unknown states collapse the row to height 0 so the slot leaves no
                // gap; loading states keep WRAP_CONTENT and call setAdSize before any ad arrives.
                when (val uiResource = item.adsUiResource) {
                    is BannerUiResource.Failed -> layoutParams.height = 0
                    is BannerUiResource.NativeLoaded -> {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.adsContainer.bindNativeAd(uiResource.ad, uiResource.adUnit)
                    }
                    is BannerUiResource.NativeLoading -> {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.adsContainer.setAdSize(uiResource.adUnit)
                    }
                    is BannerUiResource.BannerLoading -> {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.adsContainer.setAdSize(uiResource.adUnit)
                    }
                    is BannerUiResource.BannerLoaded -> {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.adsContainer.bindBannerAd(uiResource.ad, uiResource.adUnit)
                    }
                    else -> layoutParams.height = 0
                }
                // Reassigning the params makes the view lay out again, which is needed when a
                // recycled row changes height.
                root.layoutParams = layoutParams
            }
        }
    }

    /**
     * Only 1 maps to the sound tile; every other value inflates the ad row.
     */
    override fun createItemView(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            1 -> {
                ItemSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
                    // Tile width and the square photo frame both follow imageSize, matching the
                    // Glide override.
                    it.root.layoutParams =
                        LinearLayoutCompat.LayoutParams(imageSize, ViewGroup.LayoutParams.WRAP_CONTENT)
                    it.layoutPhoto.layoutParams = LinearLayoutCompat.LayoutParams(imageSize, imageSize)
                }
            }
            else -> {
                ItemSoundAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
    }
}
