package app.componentmanager

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint

/** The component that lives as long as an activity's view models. */
interface RetainedComponent : ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
