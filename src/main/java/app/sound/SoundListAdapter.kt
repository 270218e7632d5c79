/*
 * Binds the sounds grid, which mixes photo tiles with at most one ad row whose height follows the
 * ad state. The item's viewType picks the layout in createBinding and the branch in bindItem.
 * Photo tiles load an image from Firebase Storage through Glide at imageSize. Ad rows collapse to
 * zero height unless an ad is loading or loaded. updateAdsItem rebuilds the list with the ad row
 * moved to a given index.
 */
package app.sound

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import adstate.BannerUiResource
import adapter.BaseListAdapter
import adapter.BaseViewHolder
import extensions.setOnSafeClickListener
import app.concurrent.ExecutorProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util.imagePath
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.Firebase
import com.google.firebase.storage.storage
import com.elnetra.base.R as BaseR
import com.elnetra.featuremain.databinding.ItemSoundAdsBinding
import com.elnetra.featuremain.databinding.ItemSoundBinding

/** The sounds grid: a tile a sound, and the inline ad row. */
class SoundListAdapter(
    executorProvider: ExecutorProvider,
    diffCallback: DiffUtil.ItemCallback<SoundListItem>
) : BaseListAdapter<ViewBinding, SoundListItem>(executorProvider, diffCallback) {

    /**
     * The screen's density bucket, passed with fileName to imagePath to build the storage
     * reference, so it must be set before rows bind.
     */
    var densityBucket: String? = null
    /**
     * Receives the tapped sound from the photo's click listener; while null, taps do nothing.
     */
    var selectionHandler: ((AnimalSoundItem) -> Unit)? = null
    /**
     * Tile side in pixels, read by createBinding and by the Glide override, so it must be set
     * before rows are created.
     */
    var imageSize: Int = 0

    /**
     * Ids come from soundId, so every AdsSoundItem built with the default shares id 100000.
     */
    override fun getItemId(position: Int): Long {
        return currentList[position].soundId.toLong()
    }

    /**
     * By the item defaults this is 1 for sound tiles and 2 for the ad row, and createBinding
     * receives it.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType
    }

    override fun bindItem(binding: ViewBinding, item: Any, holder: BaseViewHolder) {
        when (binding) {
            is ItemSoundBinding -> {
                // The cast holds only while each item's viewType matches its class, since viewType
                // chose this binding.
                item as AnimalSoundItem
                binding.ivPhoto.setOnSafeClickListener { selectionHandler?.invoke(item) }
                binding.tvName.setText(item.resLabel)
                // The path is built from fileName and densityBucket, and Glide loads this
                // reference below.
                val storageRef = Firebase.storage.reference.child(imagePath(item.fileName, densityBucket))
                val cornerRadius: Int = binding.ivPhoto.resources.getDimensionPixelSize(BaseR.dimen._12dp)
                // DATA caching keeps the downloaded file, and the corners are rounded on a bitmap
                // sized to imageSize.
                Glide.with(binding.ivPhoto)
                    .load(storageRef)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .dontAnimate()
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(cornerRadius)))
                    .override(imageSize, imageSize)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.ivPhoto)
            }
            is ItemSoundAdsBinding -> {
                item as AdsSoundItem
                val root = binding.root
                // The row's existing params are changed and then reassigned at the end.
                val layoutParams = root.layoutParams
                // Loading states reserve space with setAdSize, loaded states show the ad, and any
                // other state hides the row.
                when (val uiResource = item.adsUiResource) {
                    is BannerUiResource.AdUnavailable -> layoutParams.height = 0
                    is BannerUiResource.NativeLoaded -> {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.adsContainer.showNative(uiResource.adResource, uiResource.place)
                    }
                    is BannerUiResource.NativeLoading -> {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.adsContainer.setAdSize(uiResource.place)
                    }
                    is BannerUiResource.BannerLoading -> {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.adsContainer.setAdSize(uiResource.place)
                    }
                    is BannerUiResource.BannerLoaded -> {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.adsContainer.showBanner(uiResource.adResource, uiResource.place)
                    }
                    else -> layoutParams.height = 0
                }
                // Reassigning the params makes the view lay out again with the new height.
                root.layoutParams = layoutParams
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            1 -> {
                // The tile is imageSize wide and the photo box is square at imageSize, matching
                // the Glide override.
                ItemSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
                    it.root.layoutParams =
                        LinearLayoutCompat.LayoutParams(imageSize, ViewGroup.LayoutParams.WRAP_CONTENT)
                    it.layoutPhoto.layoutParams = LinearLayoutCompat.LayoutParams(imageSize, imageSize)
                }
            }
            else -> {
                // Any view type other than 1 gets the ad layout.
                ItemSoundAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
    }
}

/** Puts the ad row with [resource] at [position] of the list, in place of the one there. */
fun updateAdsItem(adapter: SoundListAdapter, position: Int, resource: BannerUiResource) {
    // Every ad row is stripped first, so the result holds at most one.
    val rows = adapter.currentList.filter { it !is AdsSoundItem }.toMutableList()
    // The ad row is added only if position is at most the sound count. With 4 sounds and position
    // 4 it goes last; with 3 sounds it is dropped, so the ad row disappears.
    if (rows.size >= position) rows.add(position, AdsSoundItem(adsUiResource = resource))
    adapter.submitList(rows)
}
