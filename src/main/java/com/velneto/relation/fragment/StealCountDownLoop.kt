/*
 * Refreshes the fragment's steal countdown on the main thread once per second while the given
 * scope stays active.
 */
package com.velneto.relation.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class StealCountDownLoop(private val fragment: PlaymateFragment) {
    // 作用域存活期间，每秒在主线程刷新一次偷取倒计时
    internal suspend fun run(scope: CoroutineScope) {
        // Returns without any update if the scope is already inactive; otherwise the first refresh
        // comes after one second.
        if (!scope.isActive) return
        delay(1000)
        while (true) {
            withContext(Dispatchers.Main) {
                StealCountDownUpdater(fragment).update()
            }
            if (scope.isActive) {
                delay(1000)
            } else {
                return
            }
        }
    }

}
