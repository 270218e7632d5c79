/*
 * Every pair counts as the same item, so DiffUtil reports only content changes, decided by
 * languageTag equality.
 */
package app.language

import androidx.recyclerview.widget.DiffUtil

class LanguageDiffCallback : DiffUtil.ItemCallback<Language>() {
    override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean {
        return oldItem.languageTag == newItem.languageTag
    }
}
