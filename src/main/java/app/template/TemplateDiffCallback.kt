package app.template

import androidx.recyclerview.widget.DiffUtil

/** Tells the templates list's rows apart by id; a template's lock state is its content. */
class TemplateDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
}
