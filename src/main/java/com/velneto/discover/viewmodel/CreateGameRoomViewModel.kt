/*
 * Fetches game data from GameRoomApi and publishes it through two WrapLivedata fields that a
 * screen observes. findGameRoom asks for a recommended room for one game type and posts the result
 * to roomResult, or null on any error or failure. loadDiscoverGames builds the roomItems list as a
 * title header followed by the creatable games. It also records in storage when the current member
 * already has game history.
 */
package com.velneto.discover.viewmodel

import androidx.lifecycle.ViewModel
import app.auth5.AuthManager
import app.client.NetworkManager
import app.discover.api.GameRoomApi
import app.locale2.LocaleManager
import app.storage.mmkv.StorageManager
import com.cydanix.feature.common.bean.bean.liveroom.FindGameRoomResult
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import com.velneto.discover.bean.CreateGameRoomItemBean
import i4.GuideTask

class CreateGameRoomViewModel : ViewModel() {
    val roomItems = WrapLivedata<List<CreateGameRoomItemBean>>()

    val roomResult = WrapLivedata<FindGameRoomResult>()

    fun findGameRoom(gameType: Int) {
        NetworkManager.createService(GameRoomApi::class.java)
            .recommendGameRoom(gameType,true)
            .enqueueApi {
                onSuccess { call, response ->
                    response?.gameType = gameType
                    roomResult.postValue(response)
                }
                // Error and failure both post null, so observers must read null as no room found.
                onError { call, response ->
                    roomResult.postValue(null)
                }
                onFailure { call, t ->
                    roomResult.postValue(null)
                }
            }
    }

    fun loadDiscoverGames() {
        NetworkManager.createService(GameRoomApi::class.java)
            .getGameTabs()
            .enqueueResponse(false) {
                onSuccess { _, data ->

                    val list = ArrayList<CreateGameRoomItemBean>()
                    // The header row (viewType 1) is always added first, so the list has at least
                    // one item even when gameCreateList is null or empty.
                    CreateGameRoomItemBean().apply {
                        viewType = 1
                        titleText = LocaleManager.getString2(GuideTask.create_room)
                        list.add(this)
                    }
                    data?.gameCreateList?.forEachIndexed { index, game ->
                        CreateGameRoomItemBean().apply {
                            viewType = 0
                            // Only the first game starts selected: three games give three viewType
                            // 0 rows, with selected set only on index 0.
                            if (index == 0) selected = true
                            gameInfo = game
                            list.add(this)
                        }
                    }
                    roomItems.postValue(list)

                    // remember that this member already has a game history
                    if ((data?.gameHistoryList?.size ?: 0) > 0) {
                        // The key includes the member id, so each member's flag is stored
                        // separately.
                        val storageKey = "game_history_${AuthManager.memberManager.member.member_id}"
                        StorageManager.fallbackStorage.put(storageKey, true)
                    }
                }

                // Errors and failures post nothing, so roomItems keeps its last value.
                onError { _, _ ->

                }

                onFailure { _, _ ->

                }
            }
    }
}
