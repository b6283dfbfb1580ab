/*
 * Records timing of Room queries. recordQueryFunction reads the database name, version, row count
 * and SQL on the calling thread. It then hands plain values to a TaskScheduler task, which builds
 * a DBData record. The record is forwarded only if the cost exceeds minTime, and only if the
 * database name without ".db" and the table name both appear in the configured lists.
 */
package com.alrivio.apm.core.tools.monitor.jobs.db

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

import com.alrivio.apm.core.tools.base.utils.TaskScheduler
import com.alrivio.apm.core.tools.monitor.MonitorManager

import analytics.Analytics
import apm.ApmLoggerProvider

object AsmDBHelper {

    private const val TAG = "AsmDbHelper"

    @JvmStatic
    fun recordQueryFunction(
        timeStart: Long,
        timeEnd: Long,
        db: RoomDatabase,
        cursor: Cursor,
        sqLiteQuery: SupportSQLiteQuery
    ) {
        val dbName = db.openHelper.databaseName
        // Going through writableDatabase opens the database for writing if it is not already open.
        val version = db.openHelper.writableDatabase.version
        val resultCount = cursor.count
        val sql: String? = sqLiteQuery.sql
        processData(dbName, version, resultCount, sql, sqLiteQuery, timeEnd, timeStart)
    }

    private fun processData(
        dbName: String?,
        version: Int,
        resultCount: Int,
        sql: String?,
        sqLiteQuery: SupportSQLiteQuery,
        timeEnd: Long,
        timeStart: Long
    ) {
        TaskScheduler.execute {
            val data = DBData()
            data.dbName = dbName
            data.version = version
            data.resultCount = resultCount.toLong()
            data.sql = sql
            data.tableName = SqlUtil.getTableName(sql)
            // The unit is whatever the caller's timestamps use; for example, start 100 and end 130
            // give 30.0.
            data.costTime = (timeEnd - timeStart).toFloat()
            val dbConfig = Analytics.apmConfig.collect.dbConfig
            val minTime = dbConfig.minTime
            // The comparison is strict, so a cost equal to minTime is not recorded.
            if (data.costTime > minTime) {
                // The match is a substring test on the list's text form, so a name such as "user"
                // matches an entry "user_main".
                val databases = dbConfig.databases.toString()
                // Removes every ".db" in the name, for example "app.db" becomes "app".
                val regex = Regex("\\.db")
                if (!databases.contains(regex.replace(data.dbName ?: "", ""))) {
                    return@execute
                }
                val tables = dbConfig.tables.toString()
                if (!tables.contains(data.tableName ?: "")) {
                    return@execute
                }
                // Parameters are extracted only for records that pass both filters.
                data.parameters = SqlUtil.getParameters(sqLiteQuery)
                ApmLoggerProvider.getLogger().d(TAG, "data = $data")
                MonitorManager.arrangeData(data)
            }
        }
    }

}
