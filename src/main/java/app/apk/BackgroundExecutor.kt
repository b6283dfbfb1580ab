/*
 * Runs submitted lambdas on a shared pool of five threads, and later tasks wait in the pool's
 * queue.
 */
package app.apk

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object BackgroundExecutor {

    @JvmField
    val executor: ExecutorService = Executors.newFixedThreadPool(5)

    @JvmStatic
    fun execute(init: () -> Unit) {
        executor.execute {
            runTask(init)
        }
    }

    private fun runTask(init: () -> Unit) {
        init.invoke()
    }
}
