package app.sound

import androidx.recyclerview.widget.DiffUtil

/** Tells the sound grid's tiles apart by id. */
class SoundDiffCallback : DiffUtil.ItemCallback<SoundListItem>() {
    override fun areItemsTheSame(oldItem: SoundListItem, newItem: SoundListItem) = oldItem.soundId == newItem.soundId

    override fun areContentsTheSame(oldItem: SoundListItem, newItem: SoundListItem) = oldItem == newItem
}
