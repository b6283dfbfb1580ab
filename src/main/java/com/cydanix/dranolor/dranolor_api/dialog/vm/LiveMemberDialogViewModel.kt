/*
 * Fetches a friend list and two gift lists for a target from the API and publishes each result on
 * its own shared flow. Each load method calls the API in a coroutine on viewModelScope and emits
 * the result; on failure the error goes to handleError and nothing is emitted.
 */
package com.cydanix.dranolor.dranolor_api.dialog.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dranolor.api.DranoLorApi
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LiveMemberDialogViewModel : ViewModel() {
    /**
     * replay = 1 keeps the latest list, so a late collector still receives it, and a failed reload
     * leaves the previous value in place.
     */
    private val ralrirelFriendsFlow = MutableSharedFlow<ArrayList<RalrirelFriendBean>>(replay = 1)
    val ralrirelFriends = ralrirelFriendsFlow.asSharedFlow()

    /**
     * Nullable because a null response is emitted as null rather than skipped.
     */
    private val cpKeepsakesFlow = MutableSharedFlow<List<Gift>?>(replay = 1)
    val cpKeepsakes = cpKeepsakesFlow.asSharedFlow()

    private val bffKeepsakesFlow = MutableSharedFlow<List<Gift>?>(replay = 1)
    val bffKeepsakes = bffKeepsakesFlow.asSharedFlow()

    fun loadRalrirelFriends(targetId: String, sceneType: String? = null, roomId: String? = null) {
        viewModelScope.launchSafe {
            kotlin.runCatching {
                val list = DranoLorApi.createApi().getRalrirelFriends(targetId, sceneType, roomId)
                ralrirelFriendsFlow.emit(list)
            }.onFailure {
                it.handleError()
            }
        }
    }
    
    fun loadCpKeepsakes(targetId: String) {
        viewModelScope.launchSafe {
            kotlin.runCatching {
                // The string key selects which gift list is fetched; loadBffKeepsakes differs only
                // in its key.
                val data = DranoLorApi.createApi().getZalvonorGiftList("zalvonor_cp", targetId)
                cpKeepsakesFlow.emit(data?.gift)
            }.onFailure {
                it.handleError()
            }
        }
    }

    fun loadBffKeepsakes(targetId: String) {
        viewModelScope.launchSafe {
            kotlin.runCatching {
                val data = DranoLorApi.createApi().getZalvonorGiftList("zalvonor_bff", targetId)
                bffKeepsakesFlow.emit(data?.gift)
            }.onFailure {
                it.handleError()
            }
        }
    }
}
