/*
 * Fixes the shared base activity to the common event type, with ads always reported as enabled and
 * no extra view setup.
 */
package com.elnetra.base.ui

import event.CommonEvent
import screen.BaseViewModel

abstract class BaseCommonActivity<VM : BaseViewModel> : BaseFeatureActivity<CommonEvent, VM>() {

    private val showBanner: Boolean = true

    final override fun isAdEnabled(): Boolean = showBanner

    final override fun setupViewsAbstract() {}
}
