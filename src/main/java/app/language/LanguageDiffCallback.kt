package app.language

import androidx.recyclerview.widget.DiffUtil

class LanguageDiffCallback : DiffUtil.ItemCallback<LanguageItem>() {
    /**
     * Every pair counts as the same item, so differing lists are bound as in-place updates.
     */
    override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem): Boolean {
        return true
    }

    /**
     * Only languageTag decides content equality, so changes to enabled alone do not cause a
     * rebind.
     */
    override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem): Boolean {
        return oldItem.languageTag == newItem.languageTag
    }
}
