package app.sound

import dagger.hilt.android.components.FragmentComponent

// Hilt's fragment injectors of this package: the fragment component implements them.
interface SoundsFragmentInjector : FragmentComponent

interface SoundListFragmentInjector : FragmentComponent
