package com.elnetra.android

import com.elnetra.base.BaseApp

/** Stands for Hilt's generated base of [App]: the app-wide component lives here. */
abstract class Hilt_App : BaseApp()
