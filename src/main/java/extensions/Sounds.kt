package extensions

import android.content.Context
import app.sound.AnimalSoundItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * The sounds of the sounds tab: the audio files named in assets/sounds.json, each labelled with
 * the string `sound_<file name without extension>`. Ids follow the file's order, from 1.
 */
suspend fun loadSounds(context: Context): List<AnimalSoundItem> = withContext(Dispatchers.IO) {
    val names = JSONArray(context.assets.open("sounds.json").bufferedReader().use { it.readText() })
    (0 until names.length()).map { index ->
        val fileName = names.getString(index)
        val label = context.resources.getIdentifier("sound_" + fileName.substringBeforeLast('.'), "string", context.packageName)
        AnimalSoundItem(soundId = index + 1, resLabel = label, fileName = fileName)
    }
}
