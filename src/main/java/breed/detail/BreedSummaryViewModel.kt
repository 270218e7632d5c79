package breed.detail

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.main.ErrorResult
import app.main.LoadResult
import app.main.LoadingResult
import app.main.SuccessResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The home's breeds page: the breeds of the document store in the app's language. */
class BreedSummaryViewModel @Inject constructor(val app: Application) : ViewModel() {
    /** LoadingResult while loading, then the breeds (SuccessResult) or ErrorResult. */
    private val breedsState = MutableStateFlow<LoadResult>(LoadingResult(0))
    val breeds = breedsState.asStateFlow()

    fun load(source: BreedDetailSource) {
        viewModelScope.launch {
            breedsState.value = source.breeds()?.let { SuccessResult(it) } ?: ErrorResult()
        }
    }
}
