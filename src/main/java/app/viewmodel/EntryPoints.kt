package app.viewmodel

import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/** Gives an activity its view-model factory. */
interface ActivityFactoryEntryPoint : DefaultViewModelFactories.ActivityEntryPoint

/** Gives a fragment its view-model factory. */
interface FragmentFactoryEntryPoint : DefaultViewModelFactories.FragmentEntryPoint

/** The view models a view-model component builds. */
interface ViewModelMapEntryPoint : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint
