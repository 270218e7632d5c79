package app.template

import dagger.hilt.android.components.FragmentComponent

// Hilt's fragment injectors of this package: the fragment component implements them.
interface TemplatePagerFragmentInjector : FragmentComponent

interface TemplatesFragmentInjector : FragmentComponent

interface WatchVideoAdsDialogInjector : FragmentComponent
