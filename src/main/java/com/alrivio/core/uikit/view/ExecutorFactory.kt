/*
 * Supplies a single-thread executor whose only worker thread is named "HrefTextView"; since the
 * object is itself a function, it can be passed straight to lazy.
 */
package com.alrivio.core.uikit.view

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 产生一个 [ExecutorService] 执行器。
 */
internal object ExecutorFactory : () -> ExecutorService {
    override fun invoke(): ExecutorService {
        return Executors.newSingleThreadExecutor(::newThread)
    }

    private fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, "HrefTextView")
    }
}
