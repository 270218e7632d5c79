package r6

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The view model of the stateless screens (r6's fragment injectors): it holds nothing. */
class StatelessViewModel @Inject constructor() : ViewModel()
