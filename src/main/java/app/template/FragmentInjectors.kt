package app.template

import dagger.hilt.android.components.FragmentComponent

// Hilt's fragment injectors of this package: the fragment component implements them.
interface SoundPagerFragmentInjector : FragmentComponent

interface SoundPageFragmentInjector : FragmentComponent

interface SoundPagerDialogFragmentInjector : FragmentComponent
