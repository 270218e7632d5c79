package breed.detail

import android.app.Application
import app.analytics.Analytics
import app.shortcut.AppSettings
import com.elnetra.featuremain.model.BreedDetailModel
import com.elnetra.featuremain.ui.mainflow.BreedDetailData
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/** The breeds that the document store holds in one [language] (Breeds/{language}/{language}). */
class BreedDetailSource(val language: String) {
    /** Each breed's id and name (its id, in words); null when the store cannot be read. */
    suspend fun breeds(): List<BreedDetailData>? = withContext(Dispatchers.IO) {
        try {
            FirebaseFirestore.getInstance().collection(BreedDetailModel.BREED_COLLECTION).document(language)
                .collection(language).get().await().documents
                .map { BreedDetailData(it.id, it.id.replace('_', ' ').replaceFirstChar(Char::uppercaseChar)) }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /** The store's language for the app's. */
        fun languageFor(app: Application, remoteConfigRepository: AppSettings): String {
            val appLanguages = remoteConfigRepository.config().languages
            val localLanguage = Analytics.getLanguage(app)
            // split always yields at least one element, so [0] cannot go out of range. Example: "pt-BR"
            // gives "pt".
            val shortLanguage = Analytics.getLanguage(app).split("-")[0]
            // Order: the exact tag if listed, then the bare language, then "en".
            val language = if (appLanguages.contains(localLanguage)) {
                localLanguage
            } else if (appLanguages.contains(shortLanguage)) {
                shortLanguage
            } else {
                "en"
            }
            return language
        }
    }
}
