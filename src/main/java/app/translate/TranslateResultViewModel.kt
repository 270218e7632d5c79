package app.translate

import android.app.Application
import androidx.lifecycle.ViewModel
import app.main.ErrorResult
import app.main.LoadResult
import app.main.LoadingResult
import app.main.SuccessResult
import app.media.DownloadFileManager
import app.prefs.AppPreferences
import extensions.loadSounds
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray

/**
 * The translation result. From a human, [humanState] ends with the animal sound that answers
 * (downloaded, to play); from an animal, [meaningState] ends with the message it means
 * ([AnimalToHuman]). Both start loading ([LoadingResult]). The animal is the translator's dog or
 * cat ([preferences] isDogMode).
 */
class TranslateResultViewModel @Inject constructor(
    private val mediaLibrary: DownloadFileManager,
    val preferences: AppPreferences,
    private val app: Application,
) : ViewModel() {
    val humanState = MutableStateFlow<LoadResult>(LoadingResult(0))
    val humanStateFlow: StateFlow<LoadResult> get() = humanState
    val meaningState = MutableStateFlow<LoadResult>(LoadingResult(0))
    val meaningStateFlow: StateFlow<LoadResult> get() = meaningState

    /** The connection is missing: the screen offers to reconnect. */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    var isLoaded = false
    var isPlaying = false
    var isScreenActive = false
    var needsRefresh = false
    var currentPosition = 0L
    var totalDuration = 0L

    /** A sound of the animal, downloaded to play: SuccessResult(sound), or ErrorResult. */
    suspend fun translateHuman() {
        val animal = if (preferences.isDogMode()) "dog" else "cat"
        val sound = loadSounds(app).filter { it.fileName.startsWith(animal) }.random()
        val file = mediaLibrary.loadSoundFile(sound.fileName)
        humanState.value = if (file is SuccessResult) SuccessResult(sound) else ErrorResult(message = sound.fileName)
        if (file is SuccessResult) isLoaded = true
    }

    /** What a cat said. */
    fun catMeaning(): AnimalToHuman = meaning("cat")

    /** What a dog said. */
    fun dogMeaning(): AnimalToHuman = meaning("dog")

    /** No connection: the screen is told. */
    suspend fun reportNoConnection() = events.emit(Unit)

    /** One of the meanings in assets/animal_to_human.json for [animal]: a string's name and an image's. */
    private fun meaning(animal: String): AnimalToHuman {
        val meanings = JSONArray(app.assets.open("animal_to_human.json").bufferedReader().use { it.readText() })
        val all = (0 until meanings.length()).map { meanings.getJSONObject(it) }.filter { it.getString("animal") == animal }
        val chosen = all.random()
        val message = app.resources.getIdentifier(chosen.getString("message"), "string", app.packageName)
        return AnimalToHuman(message, chosen.getString("image"))
    }
}
