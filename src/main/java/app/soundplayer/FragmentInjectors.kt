package app.soundplayer

import dagger.hilt.android.components.FragmentComponent

// Hilt's fragment injectors of this package: the fragment component implements them.
interface AlertFragmentInjector : FragmentComponent

interface AlertDialogFragmentInjector : FragmentComponent
