/*
 * Repeats a bounce-down hint animation on the layout until the given scope becomes inactive.
 */
package com.cydanix.dranolor.dranolor_api.boss

import androidx.constraintlayout.widget.ConstraintLayout
import app.utils.sound.HintAnimations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 动画循环任务封装
 *
 * 在协程存活期间，每隔2秒启动一次提示动画
 */
class TipsLoopTask(private val layout: ConstraintLayout) {
    suspend fun loop(scope: CoroutineScope) {
        // The loop checks the passed scope, while delay also stops it if the calling coroutine is
        // cancelled.
        while (scope.isActive) {
            HintAnimations.bounceDown(layout).start()
            // The animation is not awaited, so the 2000 ms is counted from its start.
            delay(2000)
        }
    }
}
