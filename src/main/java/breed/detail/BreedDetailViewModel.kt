/*
 * Loads one breed's detail text from Firestore and exposes it as a state flow that starts in a
 * loading state. `loadBreed` picks a language, fetches the document off the main thread, and then
 * replaces the state with either a success holding `BreedDetailData` or an `ErrorResult`. A later
 * call does not reset the state to loading, so the previous result stays visible until the new
 * fetch ends.
 */
package breed.detail

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shortcut.AppSettings
import app.main.ErrorResult
import app.main.LoadResult
import app.main.LoadingResult
import app.main.SuccessResult
import breed.data.BreedDetailData
import com.google.firebase.firestore.FirebaseFirestore
import com.elnetra.featuremain.model.BreedDetailModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class BreedDetailViewModel @Inject constructor(
  private val remoteConfigRepository: AppSettings, private val app: Application
) : ViewModel() {
  /**
   * LoadingResult(0) is the loading state shown until the first fetch completes.
   */
  private val detailState = MutableStateFlow<LoadResult>(LoadingResult(0))
  val detailFlow = detailState.asStateFlow()
  private val firestore = FirebaseFirestore.getInstance()
  private suspend fun fetchBreed(
    language: String,
    breedId: String,
  ): BreedDetailModel? {
    // The document path is `Breeds/{language}/{language}/{breedId}`, with the language used both
    // as a document id and as a subcollection name. `toObject` yields null when the document does
    // not exist, so a missing breed and a failed request both come back as null.
    return withContext(Dispatchers.IO) {
      try {
        firestore.collection("Breeds").document(language)
          .collection(language).document(breedId)
          .get()
          .await()
          .toObject(BreedDetailModel::class.java)
      } catch (e: Exception) {
        // A network or access failure reads as no breed.
        null
      }
    }
  }

  fun loadBreed(breedId: String) {
    val language = BreedDetailSource.languageFor(app, remoteConfigRepository)

    viewModelScope.launch {
      // Every null field becomes an empty string, so each section view always receives a non-null
      // value even when the document lacks that field.
      fetchBreed(language, breedId)?.let { data ->
        detailState.value = SuccessResult(
          BreedDetailData().apply {
            characteristic = data.characteristic ?: ""
            description = data.desc ?: ""
            lifespan = data.lifespan ?: ""
            temperament = data.temperament ?: ""
            forWhom = data.for_whom ?: ""
            advantages = data.advantages ?: ""
            difficulties = data.difficulties ?: ""
            allowFoods = data.allow_foods ?: ""
            restrictedFoods = data.restricted_foods ?: ""
            funnyFact = data.funny_fact ?: ""
          }
        )
      } ?: run {
        // Replaces the loading state, which is what lets the fragment stop waiting when there is
        // nothing to show.
        detailState.value = ErrorResult()
      }
    }
  }
}
