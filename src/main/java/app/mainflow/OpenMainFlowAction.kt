/*
 * Main event naming a screen to open, with an empty translate type and null data payloads unless
 * the caller fills them.
 */
package app.mainflow

import app.screen.Screen
import com.elnetra.featuremain.ui.mainflow.BreedDetailData
import com.elnetra.featuremain.ui.mainflow.SoundPlayerData
import com.elnetra.featuremain.ui.mainflow.TemplateResultData

data class OpenMainFlowAction(
    val screenType: Screen,
    val translateType: String = "",
    val soundPlayerData: SoundPlayerData? = null,
    val templateResultData: TemplateResultData? = null,
    val breedDetailData: BreedDetailData? = null,
) : MainEvent()
