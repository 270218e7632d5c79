package app.util

/** The stored photo of a sound: its file name's stem as a webp, in the folder of a screen density bucket. */
fun imagePath(fileName: String, density: String?) = "sound-image/$density/${fileName.substringBeforeLast('.')}.webp"
