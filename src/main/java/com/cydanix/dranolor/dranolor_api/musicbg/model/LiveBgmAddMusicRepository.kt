package com.cydanix.dranolor.dranolor_api.musicbg.model

import android.content.ContentResolver
import android.provider.MediaStore
import app.music.db.BgmDbHolder
import bgm.BgmBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import music.api.MusicApi

/**
 * Where the "add music" pages get their songs (the server's BGM library, or the audio files on
 * the device) and where the picked songs are kept (the local BGM table the player reads).
 */
class LiveBgmAddMusicRepository {

    /** Adds the songs to the local BGM list; a song already in it (same song id) is not added twice. */
    suspend fun saveList(dataList: List<BgmBean>?) {
        if (dataList.isNullOrEmpty()) return
        withContext(Dispatchers.IO) {
            val dao = BgmDbHolder.getDatabase().bgmDao()
            val added = dataList.filter { dao.findBySongId(it.songId) == null }.distinctBy { it.songId }
            if (added.isNotEmpty()) dao.insertAll(added)
        }
    }

    /** One page (from 1) of the server's BGM library. */
    fun loadFromServer(page: Int): Flow<List<BgmBean>> = flow {
        emit(MusicApi.service.getBgmList(page))
    }.flowOn(Dispatchers.IO)

    /**
     * One page (from 1, [PAGE_SIZE] songs, newest first) of the music files on the device. They
     * are local songs (source 1) whose url is the file path the player opens.
     */
    fun loadLocal(page: Int, contentResolver: ContentResolver): Flow<List<BgmBean>> = flow {
        val list = ArrayList<BgmBean>()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DURATION
        )
        contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            MediaStore.Audio.Media.IS_MUSIC + " != 0",
            null,
            MediaStore.Audio.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val start = (page.coerceAtLeast(1) - 1) * PAGE_SIZE
            if (cursor.moveToPosition(start)) {
                do {
                    list.add(
                        BgmBean(
                            songId = cursor.getInt(0),
                            name = cursor.getString(1),
                            url = cursor.getString(2),
                            type = cursor.getString(3),
                            source = 1,
                            size = cursor.getLong(4),
                            singer = cursor.getString(5),
                            singerImg = null,
                            duration = cursor.getLong(6)
                        )
                    )
                } while (list.size < PAGE_SIZE && cursor.moveToNext())
            }
        }
        emit(list)
    }.flowOn(Dispatchers.IO)

    companion object {
        const val PAGE_SIZE = 20
    }
}
