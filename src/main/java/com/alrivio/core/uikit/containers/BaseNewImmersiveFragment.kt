/*
 * Fragment base that calls setNewImmersive(true) through the delegated SystemBarController right
 * after the base onCreate attaches the theme.
 */
package com.alrivio.core.uikit.containers

import android.os.Bundle

import androidx.annotation.CallSuper

import app.uikit.UiKitModule

abstract class BaseNewImmersiveFragment: BaseFragment() {
    private val TAG = "BaseImmersiveFragment[${javaClass.simpleName}]"

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNewImmersive(true)
        UiKitModule.logger.verbose(TAG, "onCreate :: save theme")
    }
}
