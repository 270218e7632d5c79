package r6

import dagger.hilt.android.components.FragmentComponent

// Hilt's fragment injectors of the stateless screens: the fragment component implements them.
interface StatelessFragmentInjector : FragmentComponent

interface StatelessListFragmentInjector : FragmentComponent

interface StatelessDialogFragmentInjector : FragmentComponent
