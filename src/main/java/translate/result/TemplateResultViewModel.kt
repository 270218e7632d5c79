/*
 * Downloads a template's sound for TemplateResultFragment and holds the playback and lifecycle
 * flags that outlive its view. setDownloadedFileState sets LoadingResult on uiStateFlow and then
 * SuccessResult or ErrorResult, while simulateTurnOnNetwork reports a missing network on
 * eventChannel instead.
 */
package translate.result

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.media.DownloadFileManager
import app.files.isFileExists
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.main.ErrorResult
import app.main.LoadingResult
import app.main.SuccessResult

@HiltViewModel
class TemplateResultViewModel @Inject constructor(
    private val downloadFileManager: DownloadFileManager, private val app: Application
) : ViewModel() {
    var pendingReload = false
    var isResumed = false

    /**
     * Only setDownloadedFileState changes it, once the download has finished, whether it worked or
     * not.
     */
    var isDownloaded: Boolean = false
        private set

    var durationInMillis = 0L
    var isPlaying = false
    var currentPositionInMillis = 0L
    private val uiState = MutableStateFlow<Any>(LoadingResult(0))
    val uiStateFlow = uiState.asStateFlow()

    /**
     * No replay or buffer: an event waits for the screen to collect, then goes to it.
     */
    val eventChannel = MutableSharedFlow<Boolean>()
    fun simulateTurnOnNetwork() {
        viewModelScope.launch {
            // Waits for a collector, because an emit with no subscribers and no buffer would be
            // lost.
            eventChannel.subscriptionCount.first { it > 0 }
            eventChannel.emit(true)
        }
    }

    fun setDownloadedFileState(fileName: String) {
        uiState.value = LoadingResult(0)
        viewModelScope.launch {
            val isDoneDownload = withContext(Dispatchers.IO) {
                // On the IO dispatcher, a file already on disk counts as done without downloading
                // it again.
                if (!app.isFileExists(fileName)) downloadFileManager.downloadFile(fileName)
                else true
            }
            if (isDoneDownload.not()) {
                isDownloaded = false
                uiState.value = ErrorResult()
            } else {
                isDownloaded = true
                uiState.value = SuccessResult(true)
            }
        }
    }
}
