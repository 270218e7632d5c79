package com.elnetra.featurefirst.changelanguage

import app.main.ScreenViewModel
import com.elnetra.base.ui.HiltFeatureActivity
import event.ScreenEvent

/** Stands for Hilt's generated base of ChangeLanguageActivity (activity injector type 0). */
abstract class Hilt_ChangeLanguageActivity<VM : ScreenViewModel> : HiltFeatureActivity<ScreenEvent, VM>(0)
