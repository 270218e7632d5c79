package introduction.ui

import dagger.hilt.android.components.ActivityComponent

/** The activity component, as the IntroductionV2 screen's injection sees it. */
interface IntroductionV2Component : ActivityComponent
