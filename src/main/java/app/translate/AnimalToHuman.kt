/*
 * Result of a translation to human: a message string resource and an image name in storage.
 */
package app.translate

data class AnimalToHuman(
    val messageResId: Int,
    val imageFileName: String
)
