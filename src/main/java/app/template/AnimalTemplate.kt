/*
 * One template row, view type 1 by default; isUnlock is a var so callers flip it in place.
 */
package app.template

data class AnimalTemplate(
    override val id: Int,
    override val viewType: Int = 1,
    val resIcon: Int,
    val resLabel: Int,
    val fileName: String,
    val repeat: Int,
    var isUnlock: Boolean = false,
) : ListItem() {

}
