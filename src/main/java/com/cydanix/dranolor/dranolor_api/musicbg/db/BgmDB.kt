package com.cydanix.dranolor.dranolor_api.musicbg.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.music.db.SongDao

/**
 * Changing SongDO's columns requires raising version and adding a Room migration.
 */
@Database(entities = [SongDO::class], version = 1, exportSchema = true)
@TypeConverters(SongConverter::class)
abstract class BgmDB : RoomDatabase() {


    abstract fun songDao(): SongDao

}
