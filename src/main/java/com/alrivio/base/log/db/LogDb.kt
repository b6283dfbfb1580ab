/*
 * Lazily opens one Room database of log entities per process and runs writes against it in
 * transactions. inTransaction gets the instance from getOrCreateInstance, and every path is gated
 * by canWrite, which turns false for good once creation has failed.
 */
package com.alrivio.base.log.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.log2.AppLogHolder
import app.log2.LogManager
import app.logdb.LogEntity
import app.logs.LogDao
import app.process.ProcessInfo

@Database(entities = [LogEntity::class], version = 2)
internal abstract class LogDb : RoomDatabase() {
    companion object {
        private val TAG = "LogDb"
        private const val DB_NAME = "app_log"

        private var _instance: LogDb? = null
        /**
         * Set when the build throws, after which canWrite stays false, so creation is never
         * retried in this process.
         */
        private var _creationFailed: Boolean = false

        val dbName: String get() = DB_NAME

        /**
         * Other processes qualify only when multi-process database use is enabled in config.
         */
        fun canWrite() = LogManager.isInitialized &&
                LogManager.config.isWriteToDb &&
                (ProcessInfo.isMainProcess || LogManager.config.isEnableDbForMultiProcess) &&
                !_creationFailed

        fun getOrCreateInstance(): LogDb? {
            if (!canWrite()) return null

            var instance = _instance
            // Double-checked: after creation the unlocked read skips the lock, and inside it both
            // checks repeat because another thread may have created the database or failed
            // meanwhile.
            if (instance == null) synchronized(this) {
                if (!canWrite()) return null

                instance = _instance
                if (instance == null) {
                    val context = LogManager.context
                    // A null context returns null without setting the failure flag, so a later
                    // call tries again.
                    if (context != null) {
                        AppLogHolder.logger.info(TAG, "getInstance :: creating $dbName")
                        try {
                            // Destructive migration drops stored logs on a version change instead
                            // of migrating them.
                            instance = Room.databaseBuilder(
                                context,
                                LogDb::class.java,
                                dbName
                            )
                                .fallbackToDestructiveMigration()
                                .enableMultiInstanceInvalidation()
                                .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
                                .build()

                            _instance = instance
                            AppLogHolder.logger.info(TAG, "getInstance :: created database")
                            _creationFailed = false
                        } catch (e: Exception) {
                            AppLogHolder.logger.error(TAG, "getInstance :: create failed with exception")
                            e.printStackTrace()
                            _creationFailed = true
                        }
                    } else {
                        AppLogHolder.logger.wtf(TAG, "getInstance :: context is null")
                    }
                }
            }

            return instance
        }

        private fun runTransaction(transaction: ((LogDb) -> Unit)?, db: LogDb) {
            if (LogManager.config.isDebug) {
                AppLogHolder.logger.verbose(TAG, "inTransaction :: running in transaction")
            }
            transaction?.invoke(db)
        }

        /**
         * With no instance the block is skipped and only logged; an exception thrown by the block
         * propagates out of runInTransaction to the caller.
         */
        fun inTransaction(transaction: ((LogDb) -> Unit)?) {
            getOrCreateInstance()?.let { db ->
                db.runInTransaction(Runnable {
                    runTransaction(transaction, db)
                })
            } ?: AppLogHolder.logger.wtf(TAG, "inTransaction :: _instance is null")
        }
    }

    abstract fun getLogDao(): LogDao
}
