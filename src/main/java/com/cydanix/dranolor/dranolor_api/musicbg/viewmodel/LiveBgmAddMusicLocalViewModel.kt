/*
 * Loads local music in pages through a repository and saves a chosen list, keeping the next page
 * number in this view model.
 */
package com.cydanix.dranolor.dranolor_api.musicbg.viewmodel

import android.content.ContentResolver
import androidx.lifecycle.ViewModel
import bgm.BgmBean
import com.cydanix.dranolor.dranolor_api.musicbg.model.LiveBgmAddMusicRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class LiveBgmAddMusicLocalViewModel : ViewModel() {
    val repository = LiveBgmAddMusicRepository()

    var page = 1

    suspend fun saveMusicList(dataList: List<BgmBean>?) {
        repository.saveList(dataList)
    }


    fun loadDataFromLocal(refresh: Boolean, contentResolver: ContentResolver): Flow<List<BgmBean>> {
        if(refresh) page = 1
        // The page grows on every emitted list, even an empty one. After a refresh, for example,
        // one emission moves page from 1 to 2.
        return repository.loadLocal(page, contentResolver).onEach { page++ }
    }
}
