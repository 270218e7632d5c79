package com.elnetra.featurefirst.introductionv2

import app.main.SoundPlayerState
import com.elnetra.base.ui.HiltFeatureActivity
import event.ScreenEvent

/** Stands for Hilt's generated base of IntroductionV2Activity (activity injector type 2). */
abstract class Hilt_IntroductionV2Activity<VM : SoundPlayerState> : HiltFeatureActivity<ScreenEvent, VM>(2)
