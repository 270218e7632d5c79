package app.sound

/** A tile of the sounds grid: a sound, or an ad row. */
abstract class SoundListItem {
    abstract val soundId: Int

    abstract val viewType: Int
}
