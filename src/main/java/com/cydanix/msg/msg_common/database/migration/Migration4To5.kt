/*
 * Upgrades version 4 to 5 by adding a nullable hall_type column to the member table.
 */
package com.cydanix.msg.msg_common.database.migration

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import log.warn
import com.cydanix.msg.msg_common.database.AppDatabase

class Migration4To5 : Migration(4, 5) {
    override
    fun migrate(database: SupportSQLiteDatabase) {
        try {
            // 添加成员厅类型
            database.execSQL("ALTER TABLE member ADD COLUMN hall_type Int DEFAULT NULL")
            AppDatabase.TAG.warn("migration4_5 :: success")
        } catch (e: SQLiteException) {
            e.printStackTrace()
            AppDatabase.TAG.warn("migration4_5 :: exception = ${e.message}")

        }
    }
}
