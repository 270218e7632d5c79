/*
 * Holds the animal sound list, which starts empty and is filled once by a coroutine that loads
 * sounds from the application context when the view model is created.
 */
package app.sound

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.loadSounds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SoundsViewModel @Inject constructor(
    private val app: Application
) : ViewModel() {

    val soundsFlow = MutableStateFlow<List<AnimalSoundItem>>(ArrayList())
    /**
     * A read-only view for observers, who may first see the empty list before the loaded one.
     */
    val soundsState = soundsFlow.asStateFlow()

    init {
        viewModelScope.launch {
            soundsFlow.value = loadSounds(app.applicationContext)
        }
    }
}
