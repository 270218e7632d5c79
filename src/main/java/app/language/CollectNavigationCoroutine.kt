/*
 * Forwards each action event to handleUiEvent under "action_save_language", with a callback that
 * applies the selected language; collection restarts whenever the activity returns to CREATED.
 */
package app.language

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import kotlinx.coroutines.flow.SharedFlow
import adstate.ActionEvent

suspend fun collectNavigation(
    activity: ChangeLanguageActivity,
    flow: SharedFlow<ActionEvent>,
    hostActivity: ChangeLanguageActivity,
) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect { action ->
            hostActivity.handleUiEvent(action, "action_save_language") {
                hostActivity.applySelectedLanguage()
            }
        }
    }
}
