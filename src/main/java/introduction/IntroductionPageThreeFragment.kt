package introduction

import android.view.View
import featurefirst.R

/** The first introduction's third page: page one's steps, with its own binder and event. */
class IntroductionPageThreeFragment : IntroductionPageOneFragment() {
    override val pageNumber = 3

    override val inflaterKind = 6

    override val titleRes = R.string.introduction_title_3

    override suspend fun bindPage(root: View, page: View) = PageThreeBinder(this, root).bind(page)
}
