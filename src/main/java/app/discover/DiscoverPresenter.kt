/*
 * Drives the discover screen: it fetches a paged recommendation list and a game-tab list from the
 * room service and pushes each result to the view callback, and it matches the user into a game
 * room. The page field holds the next page id returned by each successful list load, so reload
 * requests the page the last response pointed to. Joining first asks for a matched room, and on
 * error code 2 falls back to a recommended room, handing the view either a room result or null.
 * The loading flag is raised at the start of a join and cleared on most of its completion paths.
 */
package app.discover

import app.client.NetworkManager
import app.discover.api.GameRoomApi
import app.gameentry.GameEntryCallback
import app.auth5.AuthManager
import app.common2.ChannelManager
import app.storage.mmkv.StorageManager
import com.com.velneto.game_entry.bean.TopEnterBean
import com.cydanix.DangerousFuncChecker
import com.cydanix.feature.common.bean.bean.liveroom.FindGameRoomResult
import com.cydanix.feature.common.bean.bean.liveroom.GameRoomInfo
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.enqueueResponse
import com.velneto.discover.bean.PageRequest
import config.isNotReviewing

/**
 * 首页 夯/发现 逻辑实现
 */
class DiscoverPresenter(
    val view: GameEntryCallback
) {
    /**
     * Set to true when joinGame starts and set back to false by its callbacks.
     */
    private var loading = false
    private var momentCursor: Int = 0
    private var gameCursor: Int = 0
    /**
     * Next page id to request. It starts at 1 and, after each successful list load, is replaced by
     * the server's next_id, or by -1 when that is absent.
     */
    private var page: Int = 1

    /**
     * Clears both cursors but leaves page as it is, unlike refresh, which also sets page back to
     * 1.
     */
    fun reset() {
        momentCursor = 0
        gameCursor = 0
    }
    fun onDetach() {

    }

    fun refresh() {
        momentCursor = 0
        gameCursor = 0
        page = 1
        // On the Oppo channel the game list loads only when a persisted config exists and its
        // isNotReviewing check returns false, so a null config loads nothing. On every other
        // channel the list always loads.
        if (ChannelManager.isOppoChannel()) {
            val config = DangerousFuncChecker.persistedConfig
            if (config != null && !config.isNotReviewing()) {
                loadGameList()
            }
        } else {
            loadGameList()
        }
        // Always requests page 1 here, because page was just reset above.
        loadMomentPage(page)
    }

    /**
     * 重新渲染
     */
    fun reload() {
        // Re-requests the stored page value. After a success whose next_id was 3, reload fetches
        // page 3.
        loadMomentPage(page)
    }
    fun loadMomentPage(pageId: Int) {
        val request = PageRequest().apply {
            page_id = pageId
            page_num = 20
        }
        // A request for page 1 is reported to the view as a refresh. Any later page is reported as
        // a non-refresh.
        val refresh = (pageId == 1)
        NetworkManager.createService(GameRoomApi::class.java)
            .getRecommendLiverList(request)
            .enqueueApi {
                onSuccess = { _, data ->
                    val nextId = data?.next_id ?: -1
                    page = nextId
                    view.showDiscoverMomentList(true, refresh, data?.data, nextId)
                }
                onError = { _, _ ->
                    // 后端返回错误，展示失败并保留当前游标
                    view.showDiscoverMomentList(false, refresh, null, pageId)
                }
                onFailure = { _, _ ->
                    // 网络/序列化等异常，同样展示失败并保留当前游标
                    view.showDiscoverMomentList(false, refresh, null, pageId)
                }
            }
    }

    /**
     * 进入游戏
     */
    fun joinGame(gameEntry: TopEnterBean, tag:Long?) {
        loading = true
        NetworkManager.createService(GameRoomApi::class.java)
            .matchGameRoom(gameEntry.game_ty, 0, 0)
            .enqueueApi {
                // A missing body, a null room id or a room id of 0 all count as no room. The view
                // is not told, and only loading is cleared.
                onSuccess = { _, data ->
                    val roomId = data?.room_id
                    if (data == null || roomId == null || roomId == 0) {
                        // 这里不弹toast
                    } else {
                        // 进入房间：包装进 FindGameRoomResult，仅保留 room.id
                        val found = FindGameRoomResult().apply {
                            // Only the room id is filled in. The view receives nothing else from
                            // the match response.
                            room = GameRoomInfo().apply { id = roomId }
                        }
                        view.enterGameRoom(gameEntry, found, tag)
                    }
                    loading = false
                }
                // Only error code 2 triggers the fallback request for a recommended room. For a
                // null result or any other code nothing further happens here, and loading stays as
                // it was.
                onError = { _, result ->
                    if (result != null && result.code == 2){
                        // 未匹配到房间：进一步尝试查找可加入的推荐房间
                        NetworkManager.createService(GameRoomApi::class.java)
                            .recommendGameRoom(gameEntry.game_ty, true)
                            .enqueueApi {
                                // A result with a non-null room id is passed on as it is.
                                // Otherwise the view gets null together with the caller's original
                                // tag.
                                onSuccess = { _, room ->
                                    if (room?.room?.id != null){
                                        view.enterGameRoom(gameEntry, room, tag)
                                    }else {
                                        // 暂无房间
                                        view.enterGameRoom(gameEntry, null, tag)
                                    }
                                    loading = false
                                }
                                // When the fallback call errors or fails, the view gets null and a
                                // tag of 0 instead of the caller's tag.
                                onError = { _, _ ->
                                    view.enterGameRoom(gameEntry, null, 0)
                                    loading = false
                                }
                                onFailure = { _, _ ->
                                    view.enterGameRoom(gameEntry, null, 0)
                                    loading = false
                                }
                            }
                    }
                }
                // A transport failure of the match call only clears loading. The view is not
                // notified.
                onFailure = { _, _ ->
                    loading = false
                    // 这里不弹toast
                }
            }
    }

    /**
     * 加载 加载游戏
     */
    fun loadGameList() {
        NetworkManager.createService(GameRoomApi::class.java)
            .getGameTabs()
            .enqueueResponse(false) {
            onSuccess = { _, data ->
                // 更新游戏列表
                view.onGameLoaded(data)
                val gameSize = data?.gameHistoryList?.size?:0
                if (gameSize > 0) {
                    // At least one history entry stores a true flag under a key built from the
                    // current member's id. An empty or missing history list stores nothing.
                    val memberId = AuthManager.getMemberManager().getCurrentMember().member_id
                    StorageManager.fallbackStorage.put("game_history_${memberId}", true)
                }
            }
            onError = { _, _ ->
                // 不处理
            }
            onFailure = { _, _ ->
                // 不处理
            }
        }
    }
}
