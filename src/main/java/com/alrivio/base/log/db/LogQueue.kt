/*
 * Buffers log entities in a bounded queue and writes them to LogDb one at a time on a single
 * background thread, which starts on first use of the object and loops forever.
 */
package com.alrivio.base.log.db

import app.log2.AppLogHolder
import app.log2.LogManager
import app.logdb.LogEntity
import app.process.ProcessInfo
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

object LogQueue {
    private val TAG = this::class.java.simpleName

    /**
     * Capacity 300: when full, saveLog blocks in put until the worker drains an entry, hence the
     * declared InterruptedException.
     */
    private val queue = LinkedBlockingQueue<LogEntity>(300)
    private val executor = Executors.newSingleThreadExecutor()

    init {
        executor.execute(::processQueue)
    }

    private fun processQueue() {
        AppLogHolder.logger.info(TAG, "QUEUE start")
        while (true) {
            queue.take()?.let { logEntity ->
                try {
                    // Each entity gets its own transaction. If no database is available the entity
                    // is dropped, and insert failures are logged without stopping the loop.
                    LogDb.inTransaction {
                        it.getLogDao().insert(logEntity)
                    }
                } catch (e: Exception) {
                    AppLogHolder.logger.error(TAG, "write database failed")
                    e.printStackTrace()
                }
            }
        }
    }

    @Throws(InterruptedException::class)
    fun saveLog(logEntity: LogEntity?) {
        if (!shouldSaveLog) {
            if (LogManager.config.isDebug) {
                AppLogHolder.logger.verbose(
                    TAG,
                    "saveLog :: skipped process ${ProcessInfo.getProcessName()}"
                )
            }
            return
        }

        if (LogManager.config.isDebug) {
            AppLogHolder.logger.verbose(
                TAG,
                "saveLog :: saved in process ${ProcessInfo.getProcessName()}"
            )
        }

        logEntity?.let(queue::put)
    }

    /**
     * Same gates as LogDb.canWrite except the creation-failure flag, so entities are still queued
     * after a failed build and later dropped by the worker.
     */
    val shouldSaveLog: Boolean
        get() = LogManager.isInitialized &&
                LogManager.config.isWriteToDb &&
                (ProcessInfo.isMainProcess || LogManager.config.isEnableDbForMultiProcess)
}
