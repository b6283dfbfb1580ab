/*
 * Loads online music in pages from a server through a repository and saves a chosen list, with
 * this view model tracking the page.
 */
package com.cydanix.dranolor.dranolor_api.musicbg.viewmodel

import androidx.lifecycle.ViewModel
import bgm.BgmBean
import com.cydanix.dranolor.dranolor_api.musicbg.model.LiveBgmAddMusicRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class LiveBgmAddMusicOnlineViewModel : ViewModel() {

    val repository = LiveBgmAddMusicRepository()

    var page = 1

    suspend fun saveMusicList(dataList: List<BgmBean>?) {
        repository.saveList(dataList)
    }

    fun loadDataFromServer(refresh: Boolean): Flow<List<BgmBean>> {
        if(refresh) page = 1
        // The page only advances on a non-empty result, so an empty or null list leaves page
        // unchanged and the next call asks for the same page again.
        return repository.loadFromServer(page).onEach { _list ->
            if(_list.orEmpty().isNotEmpty()) {
                page++
            }
         }
    }
}
