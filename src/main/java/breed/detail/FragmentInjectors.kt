package breed.detail

import dagger.hilt.android.components.FragmentComponent

// Hilt's fragment injectors of this package: the fragment component implements them.
interface BreedDetailFragmentInjector : FragmentComponent

interface BreedSummaryFragmentInjector : FragmentComponent
