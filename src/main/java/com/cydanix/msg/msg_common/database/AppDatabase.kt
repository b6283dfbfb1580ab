/*
 * Opens one Room database per signed-in user and shares it through a lazily built singleton held
 * in the companion object. getDatabase builds the instance once under a lock and registers the
 * schema migrations with destructive fallback. executeInit and its aliases run caller blocks on
 * the database's query executor and pass failures to logError. Queries that go through the
 * overridden query method are timed and handed to AsmDBHelper, and destroyInstance clears the
 * cache so the next call rebuilds it.
 */
package com.cydanix.msg.msg_common.database

import android.content.Context
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteQuery
import app.auth5.AuthManager
import app.common2.AppState
import app.msg.dao.ConversationDao
import app.msg.dao.LastMsgIdDao
import app.msg.dao.MessageDao
import app.msg.dao.MessageMemberDao
import app.msg.dao.SyncResultDao
import app.text.isNullish
import com.cydanix.msg.msg_common.database.migration.Migration1To2
import com.cydanix.msg.msg_common.database.migration.Migration2To3
import com.cydanix.msg.msg_common.database.migration.Migration3To4
import com.cydanix.msg.msg_common.database.migration.Migration4To5
import msg.config.MsgConfig
import com.cydanix.msg.msg_common.database.bean.LastMsgIdBean
import com.cydanix.msg.msg_common.database.bean.SyncResultBean
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import data.IconStatusConverter
import data.MsgStatusConverter
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import com.alrivio.apm.core.tools.monitor.jobs.db.AsmDBHelper

/**
 * Version 5 must match the last step in migrations. If it is raised without a matching Migration,
 * the destructive fallback recreates these tables and their rows are lost.
 */
@Database(
    entities = [MsgBean::class, ConversationBean::class, MessageMemberBean::class, SyncResultBean::class, LastMsgIdBean::class],
    version = 5
)
@TypeConverters(MsgStatusConverter::class, IconStatusConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract val lastMsgIdDao: SyncResultDao

    abstract val chatDao: LastMsgIdDao

    abstract val syncDao: MessageDao

    abstract val memberDao: MessageMemberDao

    abstract val msgDao: ConversationDao

    /**
     * The start time is read before super.query runs and the end time after the cursor returns, so
     * the recorded span does not include the caller's later reads from the cursor.
     */
    override fun query(query: SupportSQLiteQuery, signal: CancellationSignal?): Cursor = System.currentTimeMillis().let { start ->
        super.query(query, signal).also { AsmDBHelper.recordQueryFunction(start, System.currentTimeMillis(), this, it, query) } }

    companion object {

        val TAG = AppDatabase::class.java.simpleName

        /**
         * Volatile, so a thread that skips the lock in getDatabase still sees an instance that
         * another thread has fully published.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Double-checked locking: two threads that both see null are stopped by the second check
         * inside synchronized, so only one database gets built.
         */
        fun getDatabase(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: run {
                val userId = AuthManager.userId
                // Each signed-in user gets a separate file, e.g. user id "123" opens "123.db";
                // without a usable id, "cydanix_msg.db" is shared.
                val name = if (userId.isNullish()) "cydanix_msg" else userId
                MsgConfig.topic.info(TAG, "create database :: name = $name.db")
                // If no migration path exists, for example a downgrade from 6, the fallbacks
                // recreate the schema instead of throwing. The work queue is unbounded, so once 4
                // threads are busy, new tasks wait in it instead of starting more threads.
                val appDatabase = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "$name.db"
                ).addMigrations(*migrations.toTypedArray()).fallbackToDestructiveMigration().fallbackToDestructiveMigrationOnDowngrade().setJournalMode(
                    RoomDatabase.JournalMode.AUTOMATIC
                ).enableMultiInstanceInvalidation().setQueryExecutor(ThreadPoolExecutor(4, 8, 60L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())).build()
                instance = appDatabase
                appDatabase
            }
        }

        /**
         * Room chains these steps by version. A version 2 file runs Migration2To3, Migration3To4
         * and Migration4To5 in turn.
         */
        private val migrations = listOf(
            Migration1To2(),
            Migration2To3(),
            Migration3To4(),
            Migration4To5()
        )

        /**
         * init runs on the query executor, not on the caller; any Throwable it raises
         * goes to logError.
         */
        fun executeInit(init: (AppDatabase) -> Any?) {
            // The database is fetched on the calling thread, and built there if needed; only init
            // is handed to the executor.
            val database = getDatabase(AppState.context)
            database.queryExecutor
                .execute { runInit(init, database) }
        }

        /** The call forms the callers use: getInstance = getDatabase; execute, withDatabase and runWithDatabase = executeInit. */
        fun getInstance(context: Context): AppDatabase = getDatabase(context)

        fun execute(init: (AppDatabase) -> Any?) = executeInit(init)

        fun withDatabase(init: (AppDatabase) -> Any?) = executeInit(init)

        fun runWithDatabase(init: (AppDatabase) -> Any?) = executeInit(init)

        /**
         * Catching Throwable means an Error thrown by init also stops here and never reaches the
         * executor thread. Whatever init returns is discarded.
         */
        private fun runInit(init: (AppDatabase) -> Any?, database: AppDatabase) {
            try {
                init(database)
            } catch (t: Throwable) {
                logError(t)
            }
        }

        // The failure details are collected here but not reported anywhere.
        fun logError(t: Throwable) {
            val map = LinkedHashMap<String, String>()
            if (t is Exception) {
                map["type"] = "exception"
            } else {
                map["type"] = "error"
                val runtimeException = RuntimeException("AppDatabase execute failed")
            }
        }

        /**
         * Only the cached reference is cleared. The next getDatabase call reads AuthManager.userId
         * again, so a new user gets their own file.
         */
        fun destroyInstance() {
            MsgConfig.topic.info(TAG, "destroy database")
            instance = null
        }
    }
}
