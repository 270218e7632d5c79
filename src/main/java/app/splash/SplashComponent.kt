package app.splash

import dagger.hilt.android.components.ActivityComponent

/** The activity component, as the Splash screen's injection sees it. */
interface SplashComponent : ActivityComponent
