/*
 * Counts down to endTime in seconds by polling the clock every 200 ms. It passes the remaining
 * whole seconds to onTick on the main thread, then calls onFinish there.
 */
package com.velneto.skill.boss.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.date.TimeUtils as TimeHelper

class CountdownCoroutine(
    private val endTime: Long,
    private val onFinish: () -> Unit,
    private val onTick: (Int) -> Unit
) {

    suspend fun run() {
        if (TimeHelper.currentTimeMillis() / 1000 >= endTime) {
            // An endTime already passed, such as 0, finishes at once, in the caller's context
            // rather than on Main.
            onFinish()
            return
        }
        // Millis are cut to whole seconds, e.g. endTime 1000 and clock 990.7 s give 10; the same
        // value repeats until the second changes.
        var remaining: Int = (endTime - TimeHelper.currentTimeMillis() / 1000).toInt()
        while (remaining > 0) {
            // 执行更新
            withContext(Dispatchers.Main) {
                TickCallbackCoroutine(onTick, remaining).run()
            }
            delay(200)
            remaining = (endTime - TimeHelper.currentTimeMillis() / 1000).toInt()
        }

        withContext(Dispatchers.Main) {
            FinishCallbackCoroutine(onFinish).run()
        }
    }
}
