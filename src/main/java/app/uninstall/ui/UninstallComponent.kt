package app.uninstall.ui

import dagger.hilt.android.components.ActivityComponent

/** The activity component, as the Uninstall screen's injection sees it. */
interface UninstallComponent : ActivityComponent
