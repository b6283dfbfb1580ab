/*
 * Tracks a canWork flag that start sets and stop clears; overrides must call super.
 */
package com.alrivio.apm.core.tools.monitor.base

import androidx.annotation.CallSuper

abstract class BaseMonitor {

    open var canWork = true

    @CallSuper
    open fun start() {
        canWork = true
    }

    @CallSuper
    open fun stop() {
        canWork = false
    }

}
