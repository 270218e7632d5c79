package com.elnetra.featurefirst.uninstall

import app.main.ScreenViewModel
import com.elnetra.base.ui.HiltFeatureActivity
import event.ScreenEvent

/** Stands for Hilt's generated base of UninstallActivity (activity injector type 3). */
abstract class Hilt_UninstallActivity<VM : ScreenViewModel> : HiltFeatureActivity<ScreenEvent, VM>(3)
