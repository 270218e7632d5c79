/*
 * A sound tile with view type 1; its fileName builds the image path and decides the dog or non-dog
 * page.
 */
package app.sound

data class AnimalSoundItem(
    override val soundId: Int,
    override val viewType: Int = 1,
    val resIcon: Int = -1,
    val resLabel: Int,
    val fileName: String
) : SoundListItem() {

    override fun toString(): String =
        "AnimalSound(id=$soundId, viewType=$viewType, resIcon=$resIcon, resLabel=$resLabel, fileName=$fileName)"
}
