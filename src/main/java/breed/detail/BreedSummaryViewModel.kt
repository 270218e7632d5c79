package breed.detail

import android.app.Application
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The view model that the app's view-model map names for the breeds list, a page this tree does
 * not hold (the home pager shows a blank page in its place); no screen here asks for it.
 */
class BreedSummaryViewModel @Inject constructor(val app: Application) : ViewModel()
