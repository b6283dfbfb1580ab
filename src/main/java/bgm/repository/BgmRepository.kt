/*
 * Reads all BgmBean rows from the database on the IO dispatcher into a reused list, and finds
 * where the player's current song sits within a list.
 */
package bgm.repository

import app.music.db.BgmDbHolder
import bgm.BgmBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.bgm.LiveBgmPlayer

class BgmRepository {

    //最近一次加载的歌曲列表
    val items = mutableListOf<BgmBean>()

    fun indexOfSelected(dataList: List<BgmBean>) : Int {
        val currentSong = LiveBgmPlayer.currentSong
        var index = dataList.indexOfFirst { it.id == currentSong?.id }
        // No current song, or no id match, falls back to index 0.
        if (index < 0) {
            index = 0
        }
        return index
    }



    suspend fun refreshData(): List<BgmBean> {
        val list = withContext(Dispatchers.IO) {
            BgmDbHolder.getDatabase().bgmDao().getAll()
        }
        items.clear()
        items.addAll(list)
        return items
    }


}
