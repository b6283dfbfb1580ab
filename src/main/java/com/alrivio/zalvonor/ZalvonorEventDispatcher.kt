/*
 * Paces app events so they reach the event bus one at a time, with a pause after each. submitEvent
 * hands each event to a small thread pool, whose task puts it into a five-slot queue, and starts a
 * single worker thread if none exists. The worker takes events in order and posts each through
 * EventBusHelper on the main thread. It then sleeps for an interval that depends on the event type
 * before taking the next one. stop ends the worker, and events still queued wait for the next
 * worker that submitEvent starts.
 */
package com.alrivio.zalvonor

import app.event.EventBase
import app.event.EventBusHelper
import app.event7.BadgeAchievementEvent
import app.event7.EventBingoNotifyEvent
import app.event7.NationalDayNotifyEvent
import app.event7.OfficialAnnounceEvent
import app.event7.SendGiftNotifyEvent
import app.queue.ThreadUtils
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

// 用 Java 的并发工具类实现事件队列的管理。

object ZalvonorEventDispatcher{

    /**
     * Holds at most 5 pending events; once it is full, put blocks the pool thread running the
     * enqueue task.
     */
    private val eventQueue = ArrayBlockingQueue<EventBase>(5)
    private val threadCounter = AtomicInteger(0)

    @Volatile
    private var workerThread : Thread? = null
    @Volatile
    private var running = false


    private val executor: ThreadPoolExecutor

    init {
        // Enqueue tasks wait in a 100-slot deque, and only after it fills do up to 5 threads run.
        // Past that, the oldest waiting task is dropped, and its event is never queued.
        executor = ThreadPoolExecutor(
            1, // 核心线程数
            5, // 最大线程数
            15L, // 核心线程空闲时间
            TimeUnit.SECONDS, // 核心线程空闲时间单位
            LinkedBlockingDeque(100), // 队列
            ThreadFactory {
                //给线程命名
                return@ThreadFactory Thread(it, "TOP_GLOBAL_VIEW#" + threadCounter.getAndIncrement())
            },
            ThreadPoolExecutor.DiscardOldestPolicy() // 拒绝策略
        )
        executor.allowCoreThreadTimeOut(true)
    }

    private fun enqueueEvent(event : EventBase){
        eventQueue.put(event)
    }


    private fun consumeEvents(){
        // The identity check makes an old worker leave the loop after stop, even when submitEvent
        // has already started a newer worker.
        while (running && Thread.currentThread() === workerThread) {
            try {
                val event = eventQueue.take()

                ThreadUtils.runOnMainDelayed {
                    reportEvent(event)
                }
                // Sets the pause before the next event, in milliseconds. For example, a gift
                // notice holds the queue for 10 s and an unlisted type for 5 s.
                Thread.sleep(
                    when(event){
                        is OfficialAnnounceEvent,
                        is SendGiftNotifyEvent ,
                        is BadgeAchievementEvent -> {
                            10000
                        }
                        is EventBingoNotifyEvent->{
                            7000
                        }
                        is NationalDayNotifyEvent->{
                            10000
                        }
                        else->{
                            5000
                        }
                    }
                )
            } catch (e: Exception) {
                // An interrupt from stop arrives here as InterruptedException, and the loop
                // condition then ends this worker.
                e.printStackTrace()
            }
        }
    }

    fun submitEvent(event : EventBase){
        executor.execute {
            enqueueEvent(event)
        }
        // Shares the object's monitor with the @Synchronized stop, so starting and clearing the
        // worker never interleave.
        synchronized(this) {
            if(workerThread == null){
                startWorker()
            }
        }
    }

    private fun reportEvent(event : EventBase){
        EventBusHelper.post2(event)
    }

    private fun startWorker(){
        running = true
        workerThread = Thread{consumeEvents()}

        workerThread?.start()
    }

    @Synchronized
    fun stop(){
        try {
            running = false
            workerThread?.interrupt()
        } catch (e: Exception) {

        } finally {
            workerThread = null
        }
    }

}
