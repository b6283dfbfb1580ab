/*
 * Upgrades version 3 to 4 by adding nullable add_integral and msg_source columns to msg.
 */
package com.cydanix.msg.msg_common.database.migration

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import log.warn
import com.cydanix.msg.msg_common.database.AppDatabase

class Migration3To4 : Migration(3, 4) {
    override
    fun migrate(database: SupportSQLiteDatabase) {
        try {
            // Both statements share one try block. If add_integral fails, msg_source is never
            // attempted, and the failure is only logged.
            database.execSQL("ALTER TABLE msg ADD COLUMN add_integral TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE msg ADD COLUMN msg_source INT DEFAULT NULL")
            AppDatabase.TAG.warn("migration3_4 :: success")
        } catch (e: SQLiteException) {
            e.printStackTrace()
            AppDatabase.TAG.warn("migration3_4 :: exception = ${e.message}")

        }
    }
}
