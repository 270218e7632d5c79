package app.files

import android.content.Context
import java.io.File

/** Where a downloaded sound is kept: the app's files folder, under its stored name. */
fun Context.getAudioFile(fileName: String) = File(filesDir, fileName)

/** The sound [fileName] has been downloaded. */
fun Context.isFileExists(fileName: String) = getAudioFile(fileName).exists()
