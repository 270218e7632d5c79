/*
 * The list's ad row, with id 100000 and view type 2, holding a banner state that can be swapped.
 */
package app.sound

import adstate.BannerUiResource

data class AdsSoundItem(
    override val soundId: Int = 100000,
    override val viewType: Int = 2,
    var adsUiResource: BannerUiResource
) : SoundListItem() {

    override fun toString(): String =
        "AdsSound(id=$soundId, viewType=$viewType, adsUiResource=$adsUiResource)"
}
