/*
 * Runs background work on two executors created when the object is first used. execute hands tasks
 * to a general pool. schedule and scheduleAtFixedRate queue delayed or repeating tasks on one
 * scheduler thread that runs at background priority. Both thread factories take their name numbers
 * from one shared counter.
 */
package com.alrivio.apm.core.tools.base.utils

import android.os.Process
import apm.getLogger
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal object TaskScheduler {

    private val TAG = TaskScheduler::class.java.simpleName
    /**
     * getAndIncrement gives each new thread from either pool a distinct number, even when threads
     * start at the same time.
     */
    private val mIndex = AtomicInteger(1)

    private val mThreadFactory = ThreadFactory { runnable ->
        Thread({
            // This is called inside the new thread because this overload sets the priority of the
            // calling thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            runnable.run()
        }, "ApmScheduleTask-${mIndex.getAndIncrement()}")
    }

    /**
     * With a single thread, scheduled tasks run one at a time, so a slow task delays every later
     * one.
     */
    private var scheduledExecutor: ScheduledExecutorService =
        ScheduledThreadPoolExecutor(
            /* corePoolSize = */ 1,
            /* threadFactory = */ mThreadFactory)

    private lateinit var executor: ThreadPoolExecutor

    init {
        val threadFactory = ThreadFactory { runnable: Runnable ->
            Thread(runnable, "ApmAsyncTask-${mIndex.getAndIncrement()}")
        }
        val queue = LinkedBlockingDeque<Runnable>()
        // A rejected task is handed back to the same pool
        val handler = RejectedExecutionHandler { runnable: Runnable, pool: ThreadPoolExecutor ->
            pool.execute { runnable.run() }
        }
        executor = ThreadPoolExecutor(
            /* corePoolSize = */ 1,
            /* maximumPoolSize = */ 16,
            /* keepAliveTime = */ 15,
            /* unit = */ TimeUnit.SECONDS,
            /* workQueue = */ queue,
            /* threadFactory = */ threadFactory,
            /* handler = */ handler
        )
        // The core thread exits after 15 idle seconds, so an idle pool holds no thread.
        executor.allowCoreThreadTimeOut(true)
    }


    /**
     * 异步执行任务
     * @param runnable Runnable
     */
    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }

    /**
     * 延迟 delay 毫秒执行任务
     * @param runnable Runnable
     * @param delay Long
     */
    fun schedule(runnable: Runnable, delay: Long) {
        getLogger().i(TAG, "schedule :: delay = $delay")
        scheduledExecutor.schedule(runnable, delay, TimeUnit.MILLISECONDS)
    }

    /**
     *
     *
     * 初始延迟 initialDelay 毫秒后，每隔 delay 毫秒执行一次 runnable
     *
     *
     * @param runnable Runnable
     * @param initialDelay Long
     * @param delay Long
     */
    fun scheduleAtFixedRate(runnable: Runnable, initialDelay: Long, delay: Long) {
        getLogger().i(TAG, "scheduleAtFixRate :: delay = $delay")
        // Runs start initialDelay, then initialDelay+delay, and so on, in ms; with 100 and 1000
        // that is 100, 1100, 2100. A run that overruns delays the next run but never overlaps it,
        // and a thrown exception stops all later runs.
        scheduledExecutor.scheduleAtFixedRate(runnable, initialDelay, delay, TimeUnit.MILLISECONDS)
    }
}
