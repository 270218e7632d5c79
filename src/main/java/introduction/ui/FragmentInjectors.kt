package introduction.ui

import dagger.hilt.android.components.FragmentComponent

// Hilt's fragment injectors of this package: the fragment component implements them.
interface IntroductionV2FragmentInjector : FragmentComponent

interface IntroductionV2PageFragmentInjector : FragmentComponent

interface IntroductionV2StepFragmentInjector : FragmentComponent

interface IntroductionV2EndFragmentInjector : FragmentComponent
