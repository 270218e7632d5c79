package com.elnetra.featurefirst.uninstall

import app.main.SoundPlayerState
import com.elnetra.base.ui.HiltFeatureActivity
import event.ScreenEvent

/** Stands for Hilt's generated base of UninstallActivity (activity injector type 3). */
abstract class Hilt_UninstallActivity<VM : SoundPlayerState> : HiltFeatureActivity<ScreenEvent, VM>(3)
