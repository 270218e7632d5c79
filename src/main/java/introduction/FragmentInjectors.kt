package introduction

import dagger.hilt.android.components.FragmentComponent

// Hilt's fragment injectors of this package: the fragment component implements them.
interface IntroductionFragmentInjector : FragmentComponent

interface IntroductionPageFragmentInjector : FragmentComponent

interface IntroductionStepFragmentInjector : FragmentComponent
