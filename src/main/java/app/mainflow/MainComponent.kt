package app.mainflow

import dagger.hilt.android.components.ActivityComponent

/** The activity component, as the Main screen's injection sees it. */
interface MainComponent : ActivityComponent
