/*
 * Room database of BgmBean rows, read and written through SongDao, with play-state columns
 * converted by PlayStateConverter and each cancellable query timed.
 */
package com.cydanix.dranolor.dranolor_api.musicbg.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteQuery
import app.music.db.SongDao
import bgm.BgmBean
import converter.PlayStateConverter
import com.alrivio.apm.core.tools.monitor.jobs.db.AsmDBHelper

/**
 * Changing BgmBean's columns requires raising version and adding a Room migration.
 */
@Database(entities = [BgmBean::class], version = 1, exportSchema = true)
@TypeConverters(PlayStateConverter::class)
abstract class BgmDB : RoomDatabase() {


    abstract fun bgmDao(): SongDao

    /**
     * The start time is taken before delegating, then start, end, this database, the cursor and
     * the query go to AsmDBHelper; the cursor is returned unchanged, and a query that throws
     * records nothing.
     */
    override fun query(query: SupportSQLiteQuery, signal: CancellationSignal?): Cursor = System.currentTimeMillis().let { start ->
        super.query(query, signal).also { AsmDBHelper.recordQueryFunction(start, System.currentTimeMillis(), this, it, query) } }

}
