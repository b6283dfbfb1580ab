/*
 * Drives the game-match screens: it sends requests through GameMatchApi and publishes each outcome
 * on an observable holder, where null, false or an empty string stands for a failed request. Most
 * public methods build a service from NetworkManager, enqueue one call, and post to one holder
 * from all three of onSuccess, onError and onFailure. createGameMatch and joinGameMatch both mark
 * a match as started when the server reports isStart with a positive roomId, and both record
 * analytics select events before and after the call. queryMatchResult reports through a callback
 * and hands a found room to GmManager, while reportGameEvent ignores its result.
 */
package com.velneto.game.match.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsApi
import app.date.TimeUtils
import app.common2.ToastUtils
import app.text.isNullish
import app.gamematch.GmManager
import gamematch2.GameMatchApi
import statistics.BaseEvent
import app.client.NetworkManager
import com.cydanix.feature.common.bean.bean.AssetsMineBean
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.game_match.GmGameRoomBean
import com.alrivio.core.common.data.game_match.GmInviteListBean
import com.alrivio.core.common.data.game_match.GmMatchCategoryBean
import com.alrivio.core.common.data.game_match.GmMatchingBean
import com.alrivio.core.common.data.game_match.GmPlaymateBean
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import com.velneto.game.match.bean.GmGotoChatData
import com.velneto.game.match.bean.GmParams

/**
 * A new request overwrites a holder's previous value, so observers see only the latest outcome for
 * each holder.
 */
class GameMatchViewModel : ViewModel() {

    val assetsMine = WrapLivedata<AssetsMineBean>()
    val matchCategory: WrapLivedata<GmMatchCategoryBean> = WrapLivedata()
    val matching: WrapLivedata<GmMatchingBean> = WrapLivedata()
    val operationDone = WrapLivedata<Boolean>()
    val inviteList = WrapLivedata<GmInviteListBean>()
    val playmate = WrapLivedata<GmPlaymateBean>()
    val gameTypeId = WrapLivedata<Int>()
    val chatMemberId = WrapLivedata<String>()
    val gotoChatData = WrapLivedata<GmGotoChatData>()

    fun createGameMatch(
        sensorTag: String?,
        gameTy: Int?,
        matchType: Int?,
        lastGmId: Long?,
        isCreate: Boolean,
        fromMatchCreatePage: Boolean,
        createFrom: String,
    ) {
        // A missing game type stops the call after a toast, and matching gets no value at all, so
        // observers waiting on it receive nothing.
        if (gameTy == null) {
            ToastUtils.showTextToast("[createGameMatch]error: game_ty is null!")
            return
        }
        // Seconds, not milliseconds: 12_345_678 ms becomes 12_345. The same value goes to the
        // server, onto the result and into both analytics events.
        val startTs = TimeUtils.currentTimeMillis() / 1000
        // When joining rather than creating, a select event with success false is sent before the
        // request, and a second one with true follows once the response has a gmId.
        if (!isCreate) {
            trackGameSessionSelect(sensorTag, gameTy, matchType, startTs, false)
        }
        val api = NetworkManager.createService(GameMatchApi::class.java)
        val params = GmParams()
        params.gameTy = gameTy
        params.isCreate = isCreate
        params.matchType = matchType
        params.gmId = lastGmId
        params.matchStartTs = startTs
        api.gameMatch(params).enqueueApi {
            onSuccess { _, response ->
                val gameMatchInfo = response?.gameMatchInfo
                // Stamping the client start time on the result lets later code compare it with the
                // server's own timestamps.
                gameMatchInfo?.clientMatchStartTs = startTs
                // 匹配成功，可直接进入游戏。
                if (response != null && response.isStart && response.roomId > 0) {
                    // The room data comes from the top level of the response, not from
                    // gameMatchInfo. If gameMatchInfo is null, nothing is set and matching
                    // receives null even though a room exists.
                    gameMatchInfo?.isGameStart = true
                    gameMatchInfo?.roomBean = GmGameRoomBean().apply {
                        roomId = response.roomId
                        roomType = response.roomType
                        mode = response.mode
                    }
                }
                // This is posted whether or not the game started, and observers tell the two cases
                // apart by isGameStart.
                matching.postValue(gameMatchInfo)
                if (!isCreate && gameMatchInfo?.gmId != null) {
                    trackGameSessionSelect(sensorTag, gameTy, matchType, startTs, true)
                }
                // The room-creation event needs all three conditions, so a create request from
                // another page, or one without a gmId, is not tracked.
                if (fromMatchCreatePage && gameMatchInfo?.gmId != null && isCreate) {
                    trackCreateGameRoom(gameTy, matchType, createFrom)
                }
            }
            // Server errors and transport failures both post null, so observers cannot tell which
            // one happened.
            onError { _, _ ->
                matching.postValue(null)
            }
            onFailure { _, _ ->
                matching.postValue(null)
            }
        }
    }

    fun joinGameMatch(
        sensorTag: String,
        gameTy: Int?,
        matchType: Int?,
        gmId: Long?,
        isCreate: Boolean,
    ) {
        // Without a match id there is nothing to join, so a toast is shown and matching is left
        // untouched.
        if (gmId == null) {
            ToastUtils.showTextToast("[joinGameMatch]error:gmId is empty!")
            return
        }
        val startTs = TimeUtils.currentTimeMillis() / 1000
        if (!isCreate) {
            trackGameSessionSelect(sensorTag, gameTy, matchType, startTs, false)
        }
        val api = NetworkManager.createService(GameMatchApi::class.java)
        // Only gmId goes to the server. gameTy and matchType are used here only for analytics.
        val params = GmParams()
        params.gmId = gmId
        api.joinGameMatch(params).enqueueApi {
            onSuccess { _, response ->
                val gameMatchInfo = response?.gameMatchInfo
                if (response != null && response.isStart && response.roomId > 0) {
                    gameMatchInfo?.isGameStart = true
                    gameMatchInfo?.roomBean = GmGameRoomBean().apply {
                        roomId = response.roomId
                        roomType = response.roomType
                        mode = response.mode
                    }
                    // Unlike createGameMatch, the success event here fires only when the game
                    // actually starts, not whenever a gmId comes back.
                    if (!isCreate) {
                        trackGameSessionSelect(sensorTag, gameTy, matchType, startTs, true)
                    }
                }
                matching.postValue(gameMatchInfo)
            }
            onError { _, _ ->
                matching.postValue(null)
            }
            onFailure { _, _ ->
                matching.postValue(null)
            }
        }
    }

    fun fetchAssetsMine() {
        NetworkManager.createService(GameMatchApi::class.java).getAssetsMine().enqueueApi {
            onSuccess { _, response ->
                assetsMine.postValue(response)
            }
            onError { _, _ ->
                assetsMine.postValue(null)
            }
            onFailure { _, _ ->
                assetsMine.postValue(null)
            }
        }
    }

    fun fetchInviteList(gameTy: Int?, matchType: Int?) {
        NetworkManager.createService(GameMatchApi::class.java).getPlaymateList(gameTy, matchType).enqueueApi {
            onSuccess { _, response ->
                inviteList.postValue(response)
            }
            onError { _, _ ->
                inviteList.postValue(null)
            }
            onFailure { _, _ ->
                inviteList.postValue(null)
            }
        }
    }

    fun fetchMatchCategory(gameTy: Int?, isCreate: Boolean) {
        // isCreate only appears in the toast text and does not change the request.
        if (gameTy == null) {
            ToastUtils.showTextToast("[page detail]error:game type is empty! isCreate:$isCreate")
            return
        }
        NetworkManager.createService(GameMatchApi::class.java).getGameRoomEntry(gameTy).enqueueApi {
            onSuccess { _, response ->
                matchCategory.postValue(response)
            }
            onError { _, _ ->
                matchCategory.postValue(null)
            }
            onFailure { _, _ ->
                matchCategory.postValue(null)
            }
        }
    }

    fun fetchPlaymate(gmId: Long?) {
        val api = NetworkManager.createService(GameMatchApi::class.java)
        val params = GmParams()
        params.gmId = gmId
        api.getRecomPlaymate(params).enqueueApi {
            onSuccess { _, response ->
                playmate.postValue(response)
            }
            onError { _, _ ->
                playmate.postValue(null)
            }
            onFailure { _, _ ->
                playmate.postValue(null)
            }
        }
    }

    fun likeMember(memberId: String) {
        // A nullish id skips the request, so chatMemberId is not updated.
        if (memberId.isNullish()) {
            return
        }
        // On success the liked member id is posted, and on any failure an empty string is posted
        // instead of null.
        NetworkManager.createService(GameMatchApi::class.java).sayHiGame(memberId, "GameLikes").enqueueApi {
            onSuccess { _, _ ->
                chatMemberId.postValue(memberId)
            }
            onError { _, _ ->
                chatMemberId.postValue("")
            }
            onFailure { _, _ ->
                chatMemberId.postValue("")
            }
        }
    }

    fun gotoChat(memberIds: List<String>?) {
        // A null or empty list returns without a request or any post to gotoChatData.
        if (memberIds.isNullOrEmpty()) {
            return
        }
        NetworkManager.createService(GameMatchApi::class.java).getChatGameMatchInfo(memberIds).enqueueApi {
            onSuccess { _, response ->
                gotoChatData.postValue(response)
            }
            onError { _, _ ->
                gotoChatData.postValue(null)
            }
            onFailure { _, _ ->
                gotoChatData.postValue(null)
            }
        }
    }

    fun queryMatchResult(requestCallback: (Boolean) -> Unit) {
        NetworkManager.createService(GameMatchApi::class.java).getMatchInfo().enqueueApi {
            onSuccess { _, response ->
                val roomBean = GmGameRoomBean().apply {
                    roomId = response?.roomId ?: 0
                    roomType = response?.roomType ?: 0
                    mode = response?.mode ?: 0
                }
                val matchBean = response?.gameMatchInfo
                // Only a positive roomId counts as a started game and is handed to GmManager
                // together with the match info, which may be null.
                if (roomBean.roomId > 0) {
                    GmManager.onMatchedGameStartByHttp(matchBean, roomBean)
                } else {
                    GmManager.logDebug("queryGameMatchResult onResponse .. roomId <= 0")
                }
                // The callback reports true for any successful response, even when no room was
                // found. Only onError and onFailure report false.
                requestCallback.invoke(true)
            }
            onError { _, error ->
                requestCallback.invoke(false)
                GmManager.logDebug("queryGameMatchResult onError.. ${error?.code} ${error?.msg}")
            }
            onFailure { _, e ->
                requestCallback.invoke(false)
                GmManager.logDebug("queryGameMatchingResult onFailure.. ${Log.getStackTraceString(e)}")
            }
        }
    }

    fun quickStartGameMatch(gmId: Long?) {
        // A null id shows a toast and posts nothing to operationDone.
        if (gmId == null) {
            ToastUtils.showTextToast("[quickStartGameMatch]error: game match id is null!")
            return
        }
        val api = NetworkManager.createService(GameMatchApi::class.java)
        val params = GmParams()
        params.gmId = gmId
        api.quickStart(params).enqueueApi {
            // The response body is ignored, and only success or failure is reported as true or
            // false.
            onSuccess { _, _ ->
                operationDone.postValue(true)
            }
            onError { _, _ ->
                operationDone.postValue(false)
            }
            onFailure { _, _ ->
                operationDone.postValue(false)
            }
        }
    }

    fun reportGameEvent(
        game_id: Long?,
        room_id: Int?,
        ids: MutableList<Int>?,
        event: String?,
    ) {
        // The empty handler block makes this fire-and-forget: nothing is posted and no outcome is
        // observed.
        NetworkManager.createService(GameMatchApi::class.java).sendMemberEvent(game_id, room_id, ids, event).enqueueApi {
        }
    }

    private fun trackCreateGameRoom(
        gameTy: Int,
        matchType: Int?,
        createFrom: String?,
    ) {
        val event = BaseEvent("alrivio_mutual_click").apply {
            put("title", "create_game_room")
            put("element_content", gameTy)
            // A null matchType is sent as -1 so the field is always present.
            put("mutual_object_id", matchType ?: -1)
            put("attachment_id", createFrom)
        }
        val analytics3 = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analytics3?.handleEvent(event)
    }

    /**
     * 快速匹配被触发
     *
     * @param clickSuccess 点击可以进入游戏匹配就算成功（页面可访问就算成功）
     */
    private fun trackGameSessionSelect(
        sensorTag: String?,
        gameTy: Int?,
        matchType: Int?,
        startTs: Long,
        clickSuccess: Boolean,
    ) {
        // Null gameTy and matchType become -1. attachment_id holds the start seconds, which lets
        // the before and after events from one request be paired.
        val event = BaseEvent("alrivio_mutual_click").apply {
            put("title", "game_session_select")
            put("element_content", gameTy ?: -1)
            put("mutual_click_is_success", clickSuccess)
            put("mutual_object_id", matchType ?: -1)
            put("attachment_id", startTs)

            // 入口来源, 游戏大厅/消息推送入口/最近玩过入口/铃铛入口/GMpopup
            if (sensorTag != null) {
                // The caller's tag is mapped to an entry-source value, for example "PushClick" to
                // "push". Unknown tags and a null tag both become "other".
                when (sensorTag) {
                    "GameListFragment" -> put("element_content_b", "moregame")
                    "RecentGameViewGameListFragment" -> put("element_content_b", "moregame_played")
                    "PushClick" -> put("element_content_b", "push")
                    "GmReceiveInviteDialog" -> put("element_content_b", "game_bell")
                    "system_popup" -> put("element_content_b", "system_popup")
                    "DiscoverFragment" -> put("element_content_b", "alrivio")
                    "RecentGameViewDiscoverAdapter" -> put("element_content_b", "alrivio_played")
                    "GmRegisterGuideDialog" -> put("element_content_b", "new_gamepopup")
                    "GmSettlementDialog" -> put("element_content_b", "settlement")
                    else -> put("element_content_b", "other")
                }
            } else {
                put("element_content_b", "other")
            }
        }
        // If no analytics plugin is registered, findPlugin yields null and the event is dropped
        // without error.
        val analytics3 = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analytics3?.handleEvent(event)
    }

    companion object
}
