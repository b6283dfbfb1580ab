/*
 * Runs submitted lambdas on one shared ThreadPoolExecutor with an unbounded queue; idle threads,
 * the core thread included, exit after sixty seconds.
 */
package gift

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object BackgroundExecutor {
    private val executor = ThreadPoolExecutor(
        1, 5, 60, TimeUnit.SECONDS,
        LinkedBlockingQueue()
    )

    init {
        executor.allowCoreThreadTimeOut(true)
    }

    fun execute(init: () -> Unit) = executor.execute { init() }
}
