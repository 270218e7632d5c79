package app.media

import android.content.Context
import app.main.ErrorResult
import app.main.LoadResult
import app.main.SuccessResult
import app.files.getAudioFile
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.storage.storage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Downloads and keeps the app's media files, in the app's files folder under their stored names. */
class DownloadFileManager(val context: Context) {
    /** Where [fileName] is kept once downloaded. */
    fun file(fileName: String) = context.getAudioFile(fileName)

    /** Downloads [fileName] from the store; false when that fails. Blocks, so call it off the main thread. */
    fun downloadFile(fileName: String): Boolean = try {
        Tasks.await(Firebase.storage.reference.child(fileName).getFile(file(fileName)))
        true
    } catch (e: Exception) {
        file(fileName).delete()
        false
    }

    /** The sound [fileName], downloaded first unless it is kept already: SuccessResult(file), or ErrorResult. */
    suspend fun loadSoundFile(fileName: String): LoadResult = withContext(Dispatchers.IO) {
        val file = file(fileName)
        if (file.exists() || downloadFile(fileName)) SuccessResult(file) else ErrorResult(message = fileName)
    }
}
