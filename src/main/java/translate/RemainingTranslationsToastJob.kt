/*
 * After RemainingTranslationsBlock runs on the IO dispatcher, refreshes the remaining-count label,
 * toasts the rewarded remaining count from the reward config, and then starts the translation.
 */
package translate

import android.widget.Toast
import com.elnetra.featuremain.R.string as StringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemainingTranslationsToastJob(private val fragment: TranslateRecordFragment) {
    suspend fun run() {
        withContext(Dispatchers.IO) { RemainingTranslationsBlock(fragment)() }
        fragment.updateRemainingText()
        Toast.makeText(fragment.requireContext(), fragment.getString(StringRes.translate_label_remaining_translations_rewarded_format).format(fragment.appSettings().rewardConfig().remaining), Toast.LENGTH_SHORT).show()
        fragment.startTranslation()
    }
}
