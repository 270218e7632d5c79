package app.componentmanager

import dagger.hilt.android.internal.managers.ActivityComponentManager

/** Builds the activity components. */
interface ActivityBuilderEntryPoint : ActivityComponentManager.ActivityComponentBuilderEntryPoint
