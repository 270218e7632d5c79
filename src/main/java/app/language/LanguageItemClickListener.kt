package app.language

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.elnetra.featurefirst.R
import databinding.LanguageItemBinding

class LanguageItemClickListener(
    private val adapter: LanguageAdapter,
    private val item: Language,
    private val binding: LanguageItemBinding
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The click callback runs on every click, even when this row is already selected.
        adapter.onItemClick?.invoke()

        // Clicking the row that is already selected changes nothing else.
        if (!item.enabled) {
            // At most one item stays enabled. The first enabled item is cleared and rebound with a
            // payload for a partial update.
            val index = adapter.currentList.indexOfFirst {
                it.enabled
            }
            if (index >= 0) {
                val oldItem = adapter.currentList[index]
                oldItem.enabled = false
                adapter.notifyItemChanged(index, LanguageAdapter.PAYLOAD_DESELECT)
            }
            // This row is updated in place here instead of through notifyItemChanged.
            binding.root.isSelected = true
            binding.tvPrimary.isSelected = true
            binding.radioButton.isSelected = true
            item.enabled = true
            try {
                binding.tvPrimary.typeface = ResourcesCompat.getFont(
                    binding.root.context,
                    R.font.inter_semibold
                )
            } catch (e: Exception) {
                // the title keeps its current typeface if the font can't be loaded
            }
        }
    }
}
