/*
 * List item holding a banner resource, with default id 100000 and view type 2.
 */
package app.template

import adstate.BannerUiResource

data class AdsTemplate(
    override val id: Int = 100_000,
    override val viewType: Int = 2,
    var adsUiResource: BannerUiResource
) : ListItem() {
}
