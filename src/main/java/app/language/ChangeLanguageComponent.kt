package app.language

import dagger.hilt.android.components.ActivityComponent

/** The activity component, as the ChangeLanguage screen's injection sees it. */
interface ChangeLanguageComponent : ActivityComponent
