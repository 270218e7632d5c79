package com.elnetra.featuremain.ui

import app.main.ScreenViewModel
import com.elnetra.base.ui.HiltFeatureActivity
import event.ScreenEvent

/** Stands for Hilt's generated base of MainActivity (activity injector type 4). */
abstract class Hilt_MainActivity<E : ScreenEvent, VM : ScreenViewModel> : HiltFeatureActivity<E, VM>(4)
