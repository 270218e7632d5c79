/*
 * Handles a sounds page's events, picked by kind. A rebuild keeps only this page's sounds, inserts
 * an ad row if an ad state is known, and requests the inline ad once per fragment through
 * inlineAdRequested. An ad update for this page's placement moves the ad row with updateAdsItem,
 * first marking loaded ads as shown. A tap stores the sound as pending, then plays it or, when
 * offline, shows a dialog whose retry runs the delayed connectivity check.
 */
package app.sound

import adstate.BannerUiResource
import ads.admob.ActionControllerImpl
import dialog.NoInternetDialog
import app.analytics.Analytics.isNetworkAvailable
import app.ads.AdsHelper

// 0: rebuilds the sound list, 1: applies an ad resource update, else: handles a sound click
class SoundPagerHandler(val fragment: SoundsFragment, val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A sound whose fileName contains "dog" goes to the dog page, and every other
                // sound goes to the page where isDog is false.
                val sounds: List<AnimalSoundItem> = fragment.soundsViewModel.soundsState.value
                    .filter { it.fileName.contains("dog") == fragment.isDog }
                // An empty page gets no ad request and no list submit.
                if (sounds.isNotEmpty()) {
                    val newList: ArrayList<SoundListItem> = ArrayList()
                    newList.addAll(sounds)
                    // A known ad state for this placement is reused, so a rebuilt list keeps its
                    // ad row.
                    val uiResource: BannerUiResource? = AdsHelper.getInlineAdResource(
                        fragment.actionController,
                        fragment.inlinePlacement
                    )
                    if (uiResource != null) {
                        // A banner that is already loaded counts as requested, so no load is
                        // issued below.
                        if (uiResource is BannerUiResource.BannerLoaded) {
                            fragment.inlineAdRequested = true
                        }
                        val adsItem = AdsSoundItem(adsUiResource = uiResource)
                        // The ad goes in at index spacing, as updateAdsItem places it, and only
                        // when the page has that many sounds; with 6 sounds and spacing 4 it
                        // becomes the fifth row.
                        if (newList.size >= fragment.spanCount) newList.add(fragment.spanCount, adsItem)
                    }
                    // Only the first rebuild without a loaded banner requests an ad; the flag
                    // stops repeats.
                    if (!fragment.inlineAdRequested) {
                        AdsHelper.loadAd(
                            fragment.actionController,
                            fragment.requireActivity(),
                            fragment.inlinePlacement
                        )
                        fragment.inlineAdRequested = true
                    }
                    fragment.soundAdapter.submitList(newList)
                }
            }
            1 -> {
                // For kind 1, value must be a BannerUiResource, or the cast throws.
                val uiResource = value as BannerUiResource
                when (uiResource) {
                    is BannerUiResource.NativeLoading -> {
                        // States for another placement, such as the other page's, are ignored.
                        if (uiResource.place.placement == fragment.inlinePlacement) {
                            updateAdsItem(fragment.soundAdapter, fragment.spanCount, uiResource)
                        }
                    }
                    is BannerUiResource.BannerLoading -> {
                        if (uiResource.place.placement == fragment.inlinePlacement) {
                            updateAdsItem(fragment.soundAdapter, fragment.spanCount, uiResource)
                        }
                    }
                    is BannerUiResource.AdUnavailable -> {
                        // AdUnavailable is matched by its name, since it has no place.
                        if (uiResource.name == fragment.inlinePlacement) {
                            updateAdsItem(fragment.soundAdapter, fragment.spanCount, uiResource)
                        }
                    }
                    is BannerUiResource.NativeLoaded -> {
                        // A loaded ad is marked shown with its index before its row is updated.
                        val adUnit = uiResource.place
                        if (adUnit.placement == fragment.inlinePlacement) {
                            (fragment.actionController as ActionControllerImpl).markShown(adUnit, uiResource.index)
                            updateAdsItem(fragment.soundAdapter, fragment.spanCount, uiResource)
                        }
                    }
                    is BannerUiResource.BannerLoaded -> {
                        val adUnit = uiResource.place
                        if (adUnit.placement == fragment.inlinePlacement) {
                            (fragment.actionController as ActionControllerImpl).markShown(adUnit, uiResource.index)
                            updateAdsItem(fragment.soundAdapter, fragment.spanCount, uiResource)
                        }
                    }
                }
            }
            else -> {
                // The tap is stored before the network check, so the retry path can read it later.
                val clickedSound: AnimalSoundItem = value as AnimalSoundItem
                fragment.sharedViewModel.pendingSound = clickedSound
                if (!isNetworkAvailable(fragment.requireActivity())) {
                    val dialog = NoInternetDialog()
                    // Retry starts SoundPagerSupplier kind 4, which waits 1.7 seconds and then
                    // plays the sound or opens connectivity settings.
                    dialog.setOnRetryListener { SoundPagerSupplier(fragment, 4)() }
                    dialog.show(fragment.childFragmentManager, NoInternetDialog::class.java.simpleName)
                } else {
                    fragment.onSoundClicked(clickedSound)
                }
            }
        }
    }
}
