package introduction

import dagger.hilt.android.components.ActivityComponent

/** The activity component, as the Introduction screen's injection sees it. */
interface IntroductionComponent : ActivityComponent
