/*
 * Upgrades version 1 to 2 by adding msg_lock, an integer defaulting to 0, to the msg table.
 */
package com.cydanix.msg.msg_common.database.migration

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import log.warn
import com.cydanix.msg.msg_common.database.AppDatabase

class Migration1To2 : Migration(1, 2) {
    override
    fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.execSQL("ALTER TABLE msg ADD COLUMN msg_lock INTEGER DEFAULT 0")
            AppDatabase.TAG.warn("migration1_2 :: success")
        } catch (e: SQLiteException) {
            e.printStackTrace()
            AppDatabase.TAG.warn("migration1_2 :: exception = ${e.message}")

        }
    }
}
