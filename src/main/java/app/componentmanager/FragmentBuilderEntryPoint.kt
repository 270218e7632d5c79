package app.componentmanager

import dagger.hilt.android.internal.managers.FragmentComponentManager

/** Builds the fragment components. */
interface FragmentBuilderEntryPoint : FragmentComponentManager.FragmentComponentBuilderEntryPoint
