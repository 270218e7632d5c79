package com.elnetra.featurefirst.introductionv2

import app.main.ScreenViewModel
import com.elnetra.base.ui.HiltFeatureActivity
import event.ScreenEvent

/** Stands for Hilt's generated base of IntroductionV2Activity (activity injector type 2). */
abstract class Hilt_IntroductionV2Activity<VM : ScreenViewModel> : HiltFeatureActivity<ScreenEvent, VM>(2)
