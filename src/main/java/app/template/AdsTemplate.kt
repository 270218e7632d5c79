package app.template

import ads.BannerUiResource

/**
 * Every AdsTemplate built without an explicit id shares the ID 100_000.
 */
data class AdsTemplate(
    private val id: Int = 100_000,
    private val viewType: Int = 2,
    var adsUiResource: BannerUiResource
) : TemplateItem() {

    override fun getId(): Int = id
    override fun getViewType(): Int = viewType
}
