package com.cydanix.dranolor.dranolor_api.musicbg.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.music.db.SongDao
import bgm.BgmBean
import converter.PlayStateConverter

/**
 * Changing BgmBean's columns requires raising version and adding a Room migration.
 */
@Database(entities = [BgmBean::class], version = 1, exportSchema = true)
@TypeConverters(PlayStateConverter::class)
abstract class BgmDB : RoomDatabase() {


    abstract fun bgmDao(): SongDao

}
