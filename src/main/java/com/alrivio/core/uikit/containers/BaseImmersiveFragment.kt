/*
 * Fragment base that turns on immersive mode through the delegated SystemBarController right after
 * the base onCreate attaches the theme.
 */
package com.alrivio.core.uikit.containers

import android.os.Bundle

import androidx.annotation.CallSuper

import app.uikit.UiKitModule

abstract class BaseImmersiveFragment : BaseFragment() {
    private val TAG = "BaseImmersiveFragment[${javaClass.simpleName}]"

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersive(true)
        UiKitModule.logger.verbose(TAG, "onCreate :: save theme")
    }
}
