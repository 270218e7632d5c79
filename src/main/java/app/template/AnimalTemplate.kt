package app.template

/**
 * viewType defaults to 1, separate from AdsTemplate's default of 2.
 */
data class AnimalTemplate(
    private val id: Int,
    private val viewType: Int = 1,
    val resIcon: Int,
    val resLabel: Int,
    val fileName: String,
    val repeat: Int,
    var isUnlock: Boolean = false,
) : TemplateItem() {

    override fun getId() = this.id

    override fun getViewType() = this.viewType

}
