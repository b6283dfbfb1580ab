/*
 * Repeats a bounce-down hint animation on the given view every two seconds until the passed scope
 * stops being active.
 */
package com.cydanix.dranolor.dranolor_api.monopoly

import android.view.View
import app.utils.sound.HintAnimations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ShowTipAnimJob(
    private val view: View
) {

    suspend fun showTipAnim(scope: CoroutineScope) {
        while (scope.isActive) {
            HintAnimations.bounceDown(view).start()
            delay(2000)
        }
    }
}
