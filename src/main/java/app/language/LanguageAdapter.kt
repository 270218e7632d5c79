/*
 * Renders the rows of the language list shown by ChangeLanguageActivity. createBinding builds each
 * row's views once and applies the constructor's fixed style choices: compact text, flag or radio
 * button, and filled or stroke background. These choices therefore stay the same for every row.
 * bindItem then fills in each language's text, flag, direction, font and selected state, and
 * installs a click listener. onBindViewHolder handles the PAYLOAD_DESELECT payload by clearing the
 * selected state on its own and passes every other bind to the base adapter.
 */
package app.language

import adapter.BaseListAdapter
import adapter.BaseViewHolder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import config2.Filled
import config2.ItemBackgroundStyle
import config2.Stroke
import databinding.LanguageItemBinding
import app.concurrent.ExecutorProvider
import extensions.gone
import extensions.visible
import java.util.Locale

class LanguageAdapter(
    private val activity: ChangeLanguageActivity,
    executorProvider: ExecutorProvider,
    private val itemLanguageBackgroundStyle: ItemBackgroundStyle,
    private val flagFirst: Boolean,
    private val compact: Boolean,
) : BaseListAdapter<LanguageItemBinding, Language>(executorProvider, LanguageDiffCallback()) {

    /** Called on every row click. */
    var onItemClick: (() -> Unit)? = null

    /**
     * Binds the row's views by hand. missingId is updated before each lookup, so when a lookup
     * fails it still names the view that was not found. A successful run returns from the whole
     * function at the return inside the block, and any null lookup leaves the block through
     * return@run and falls through to the throw.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): LanguageItemBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_supported_language_v2, parent, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.iv_flag
        run {
            val ivFlag = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.radio_button
            val radioButton = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.tv_primary
            val tvPrimary = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.tv_secondary
            val tvSecondary = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            return LanguageItemBinding(
                view as LinearLayoutCompat,
                ivFlag,
                radioButton,
                tvPrimary,
                tvSecondary,
            ).apply {
                // Compact rows show the secondary locale name and use an 18dp primary size. Other
                // rows hide it and use 20dp. Both sizes are converted to pixels and applied with
                // COMPLEX_UNIT_PX.
                if (compact) {
                    tvSecondary.visible()
                    tvPrimary.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        activity.resources.getDimensionPixelSize(R.dimen._18dp).toFloat(),
                    )
                } else {
                    tvSecondary.gone()
                    tvPrimary.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        activity.resources.getDimensionPixelSize(R.dimen._20dp).toFloat(),
                    )
                }
                // flagFirst decides whether each row shows its flag or its radio button; the other
                // one is hidden.
                if (flagFirst) {
                    ivFlag.visible()
                    radioButton.gone()
                } else {
                    ivFlag.gone()
                    radioButton.visible()
                }
                // Each background style sets the row background, both text colours and the radio
                // image. Their selected look then depends on the isSelected flags set in bindItem
                // and onBindViewHolder.
                when (itemLanguageBackgroundStyle) {
                    Filled -> {
                        root.setBackgroundResource(R.drawable.bg_item_language)
                        tvPrimary.setTextColor(ContextCompat.getColor(activity, R.color.text_color_change_language_item))
                        tvSecondary.setTextColor(
                            ContextCompat.getColor(activity, R.color.text_color_change_language_secondary_item),
                        )
                        radioButton.setImageResource(R.drawable.ic_radio_button_language_selector)
                    }
                    Stroke -> {
                        root.setBackgroundResource(R.drawable.bg_item_language_stroke)
                        tvPrimary.setTextColor(
                            ContextCompat.getColor(activity, R.color.text_color_change_language_item_stroke),
                        )
                        tvSecondary.setTextColor(
                            ContextCompat.getColor(activity, R.color.text_color_change_language_secondary_item_stroke),
                        )
                        radioButton.setImageResource(R.drawable.ic_radio_button_language_stroke_selector)
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null, and missingId then holds the id
        // that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindItem(binding: LanguageItemBinding, item: Any, holder: BaseViewHolder) {
        with(binding) {
            // The cast throws ClassCastException if the list holds anything other than a Language.
            val language = item as Language
            // A row is laid out right to left only when getLayoutDirection returns
            // YesAnswer.INSTANCE; any other result gives left to right.
            root.layoutDirection =
                if (language.getLayoutDirection() == YesAnswer.INSTANCE) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            try {
                // The enabled language gets the semibold font and all others get medium. Any
                // exception from loading the font is swallowed, and the previous typeface stays.
                tvPrimary.typeface = when (language.enabled) {
                    true -> ResourcesCompat.getFont(activity, R.font.inter_semibold)
                    else -> ResourcesCompat.getFont(activity, R.font.inter_medium)
                }
            } catch (e: Exception) {
                // Keep the current typeface if the font cannot be loaded
            }
            ivFlag.setImageResource(language.flagResId)
            // The enabled flag sets the selected state on the root and all three child views
            // together, so the whole row shows the same state.
            root.isSelected = language.enabled
            tvPrimary.isSelected = language.enabled
            tvSecondary.isSelected = language.enabled
            radioButton.isSelected = language.enabled
            tvPrimary.text = language.displayName
            // The tag is split on "-". For "pt-BR" the name comes from Locale("pt", "BR"), while
            // "fr" uses Locale("fr"). With "zh-Hant-TW" only the first two parts are used, so
            // "Hant" is passed as the country.
            val localeName = language.languageTag.split("-").run {
                if (size > 1) {
                    Locale(
                        this[0],
                        this[1],
                    ).displayName
                } else {
                    Locale(language.languageTag).displayName
                }
            }
            tvSecondary.text = localeName
            // A new listener is set on every bind, so a recycled row never keeps the previous
            // language's listener.
            root.setOnClickListener(LanguageItemClickListener(this@LanguageAdapter, language, binding))
        }
    }

    /**
     * The stable id is the language tag's hashCode, so two tags with the same hash get the same
     * id.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position) as Language
        return item.languageTag.hashCode().toLong()
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val binding = holder.binding as LanguageItemBinding
        // Only the first payload is checked. An empty payload list gives null and goes to super.
        when (payloads.getOrNull(0)) {
            // Clears the selected state and resets the primary font to medium. Text, flag and
            // click listener are left unchanged.
            PAYLOAD_DESELECT -> {
                binding.root.isSelected = false
                binding.tvPrimary.isSelected = false
                binding.tvSecondary.isSelected = false
                binding.radioButton.isSelected = false
                try {
                    binding.tvPrimary.typeface =
                        ResourcesCompat.getFont(
                            binding.root.context,
                            R.font.inter_medium,
                        )
                } catch (e: Exception) {
                    // Keep the current typeface if the font cannot be loaded
                }
            }
            else -> {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    companion object {
        /**
         * Pass this as a change payload to deselect a row without a full rebind.
         */
        const val PAYLOAD_DESELECT = "PAYLOAD_DESELECT"
    }
}
