/*
 * Keeps one StateFlow of GameFishInfo that is fed from two places. One is FAMILY_GAMEPK_FORESHOW
 * websocket pushes, subscribed in init for the lifetime of viewModelScope. The other is
 * requestFishInfo's API call. Every update replaces the whole value and stamps requestTime with
 * SystemClock.elapsedRealtime(). Pushed values carry source 2, and requested ones carry the
 * caller's source, default 0.
 */
package com.velneto.game.fish.viewmodel

import app.client.NetworkManager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.FishInfoApi
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.fish.bean.GameFishIMMessage
import com.velneto.game.fish.bean.GameFishInfo
import com.velneto.game.fish.bean.GameFishMsgBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import app.log3.GameLogger
import app.wss2.WssMessageManager

class GameFishViewModel : ViewModel() {

    init {
        // 订阅 FAMILY_GAMEPK_FORESHOW 消息，收到后更新状态
        viewModelScope.launchSafe {
            WssMessageManager.subscribe<GameFishIMMessage>("FAMILY_GAMEPK_FORESHOW")
                .flowOn(Dispatchers.IO)
                .collect {
                    // A null message or null extendInfo leaves the current value untouched.
                    updateInfo(it?.extendInfo)
                }
        }
    }

    private val mutableInfo = MutableStateFlow(GameFishInfo())
    val info = mutableInfo.asStateFlow()

    private fun updateInfo(info: GameFishMsgBean?) {

        info?.let {
            // An end message keeps only requestTime and source. Room and start/end times fall back
            // to GameFishInfo's defaults.
            if (it.isEndMsg){
                mutableInfo.value = GameFishInfo(
                    requestTime = android.os.SystemClock.elapsedRealtime(),
                    source = 2
                )
            } else {
                mutableInfo.value = GameFishInfo(
                    room = it.room,
                    startUnixS = it.startUnixS,
                    endUnixS = it.endUnixS,
                    requestTime = android.os.SystemClock.elapsedRealtime(),
                    source = 2
                )
            }
        }

    }

    companion object {

    }

    /**
     * Each call launches a new request. Concurrent calls publish in completion order, and the last
     * one to finish wins.
     */
    fun requestFishInfo(source: Int = 0){
        viewModelScope.launchSafe {
            try {
                val service: FishInfoApi = NetworkManager.createService(FishInfoApi::class.java)
                val response = service.getFishInfo()
                GameLogger.logInfo("GameFishViewModel", "API Response: $response")


                // A null response still publishes a default GameFishInfo, stamped with this source
                // and time.
                val gameFishInfo = response ?: GameFishInfo()
                gameFishInfo.source = source
                gameFishInfo.requestTime = android.os.SystemClock.elapsedRealtime()
                mutableInfo.value = gameFishInfo

            } catch (t: Throwable) {
                GameLogger.logError("GameFishViewModel", "Request failed", t)
                t.handleError()
            }
        }

    }

}
