/*
 * Publishes the template list as a read-only state flow that starts empty; on creation it loads
 * the templates from preferences in the view model scope and sets the value once.
 */
package app.template

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AppPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TemplatesViewModel @Inject constructor(
    private val appPreferences: AppPreferences
) : ViewModel() {

    val templatesFlow = MutableStateFlow(arrayListOf<AnimalTemplate>())
    val templates = templatesFlow.asStateFlow()

    init {
        viewModelScope.launch {
            templatesFlow.value = loadTemplates(appPreferences)
        }
    }
}
