/*
 * Builds the decode thread pool with a fixed size, computed once as the smaller of 4 and the
 * processor count, an unbounded queue and sequentially named threads.
 */
package com.opensource.svgaplayer.load

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.min

object SvgaExecutor {

    private var bestThreadCount = 0

    fun calculateBestThreadCount(): Int {
        if (bestThreadCount == 0) {
            // For example 8 processors give 4 threads and 2 give 2; availableProcessors is at
            // least 1, so the value is computed once.
            bestThreadCount = min(4, Runtime.getRuntime().availableProcessors())
        }
        return bestThreadCount
    }

    fun newExecutor(): ThreadPoolExecutor {
        val bestThreadCount = calculateBestThreadCount()
        // Core and maximum sizes match and the queue is unbounded, so extra tasks wait in the
        // queue instead of adding threads.
        return ThreadPoolExecutor(
            bestThreadCount,
            bestThreadCount,
            0,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(),
            DefaultThreadFactory()
        )
    }

    class DefaultThreadFactory : ThreadFactory {
        private var threadNum = 0
        @Synchronized
        override fun newThread(runnable: Runnable): Thread {
            // Synchronized so threads created concurrently get distinct names: svga-thread-0,
            // svga-thread-1 and so on.
            val result = Thread(runnable, "svga-thread-$threadNum")
            threadNum++
            return result
        }
    }

}
