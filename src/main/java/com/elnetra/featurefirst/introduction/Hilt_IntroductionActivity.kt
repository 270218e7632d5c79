package com.elnetra.featurefirst.introduction

import app.main.ScreenViewModel
import com.elnetra.base.ui.HiltFeatureActivity
import event.ScreenEvent

/** Stands for Hilt's generated base of IntroductionActivity (activity injector type 1). */
abstract class Hilt_IntroductionActivity<VM : ScreenViewModel> : HiltFeatureActivity<ScreenEvent, VM>(1)
