/*
 * Queries MediaStore's external audio table on each call, keeping only rows flagged as music, and
 * copies every row into a new Song. Any exception from the query or the cursor reads is dropped,
 * so the caller gets the rows read before it, possibly none, instead of an error.
 */
package com.cydanix.dranolor.dranolor_api.utils

import android.content.Context
import android.provider.MediaStore

/**
 * Reads the device's music files from MediaStore (newest first) as [Song]s; url is the file's
 * path, the form the upload page sends.
 */
object LocalMusicLoader {

    /**
     * Lets Java call LocalMusicLoader.loadSongs(context) as a static method.
     */
    @JvmStatic
    fun loadSongs(context: Context): MutableList<Song> {
        val songs = mutableListOf<Song>()
        // The order of these columns fixes the cursor indexes 0 to 7 read below; reordering or
        // inserting a column means renumbering those getters.
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.YEAR,
        )
        runCatching {
            // A null cursor skips the loop and leaves the list empty; use closes the cursor even
            // when a read throws.
            context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null,
                MediaStore.Audio.Media.DATE_ADDED + " DESC"
            )?.use { c ->
                while (c.moveToNext()) {
                    songs += Song().apply {
                        id = c.getLong(0).toString()
                        name = c.getString(1)
                        singer = c.getString(2)
                        duration = c.getInt(3)
                        size = c.getLong(4)
                        url = c.getString(5)
                        mimeType = c.getString(6)
                        year = c.getString(7)
                    }
                }
            }
        }
        return songs
    }
}
