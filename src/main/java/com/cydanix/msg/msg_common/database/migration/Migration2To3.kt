/*
 * Upgrades version 2 to 3 by adding a nullable content text column to the conversation table.
 */
package com.cydanix.msg.msg_common.database.migration

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import log.warn
import com.cydanix.msg.msg_common.database.AppDatabase

class Migration2To3 : Migration(2, 3) {
    override
    fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.execSQL("ALTER TABLE conversation ADD COLUMN content TEXT DEFAULT NULL")
            AppDatabase.TAG.warn("migration2_3 :: success")
        } catch (e: SQLiteException) {
            e.printStackTrace()
            AppDatabase.TAG.warn("migration2_3 :: exception = ${e.message}")

        }
    }
}
