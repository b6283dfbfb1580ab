/*
 * Builds the list of games a room can show and lets the user pick some of them, within a limit and
 * lock rules taken from the session's owner settings. loadGames reads those settings, fetches the
 * full game list and filters it by room mode, version support and review state. It then resets the
 * current and initial selections and publishes items to uiState. toggleGame edits the selection
 * and republishes. saveSelection sends the chosen ids to the server and reports the outcome
 * through a callback.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.vm

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dranolor.floatview.RoomOwnerSettingsHolder
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.date.TimeUtils
import com.cydanix.DangerousFuncChecker
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.game.GameInfoBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import config.isNotReviewing
import version.GameVersionChecker

/**
 * 房间游戏可见性选择 ViewModel
 * 
 * 提供：
 * - 游戏列表加载
 * - 多选状态管理
 * - 变更检测
 * - 保存到服务端
 */
class RoomGameSelectViewModel : ViewModel() {
    /**
     * Set by loadGames and used when fetching the list; saveSelection uses its own roomId argument
     * instead.
     */
    private var roomId: Long = 0
    /**
     * The filtered games from the last non-empty fetch, in server order; publishGames and
     * getSelectedGameItems both build their items from it.
     */
    private val allGames = mutableListOf<GameInfoBean>()

    /**
     * Rebuilt on every publish; isLocked marks a game that was selected at load time while
     * selection is locked, so it cannot be unchecked.
     */
    data class GameSelectItem(
        val gameId: String,
        val gameName: String,
        val gameIcon: String?,
        var isSelected: Boolean,
        var isLocked: Boolean = false
    )

    sealed class UiState {
        object Loading : UiState()
        data class Success(val games: List<GameSelectItem>) : UiState()
        data class Error(val message: String) : UiState()
    }

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    // 选中的游戏 ID 集合
    private val _selectedIds = MutableStateFlow<Set<String>>(setOf())
    val selectedIds: StateFlow<Set<String>> = _selectedIds.asStateFlow()

    // 初始选中的游戏 ID（用于检测变更）
    private var initialSelectedIds: Set<String> = setOf()

    // 最大可选数量（由权限决定）
    var maxSelect: Int = 8
        private set

    // 当前时间戳是否已解锁
    private var selectionUnlocked: Boolean = true

    /**
     * 加载游戏列表 + 获取权限信息
     */
    fun loadGames(roomId: Long) {
        this.roomId = roomId
        viewModelScope.launchSafe {
            _uiState.value = UiState.Loading
            try {
                // 获取权限
                val root = DranoLorState
                val sessionHolder = root.sessionHolder
                // When settings are missing or not yet loaded, a forced reload is requested with a
                // callback that reloads the games. Loading still runs at once with the unloaded
                // holder, so defaults show until the callback arrives.
                if (sessionHolder == null || !sessionHolder.isLoaded()) {
                    // 权限未加载时请求加载
                    root.liveManager?.requestBuffInfo(roomId, force = true) {
                        // 回调后刷新权限
                        refreshWithPermission()
                    }
                }
                loadGamesInternal(sessionHolder)
            } catch (e: Throwable) {
                e.handleError()
                _uiState.value = UiState.Error(e.message ?: "加载失败")
            }
        }
    }

    private suspend fun loadGamesInternal(permissionManager: RoomOwnerSettingsHolder?) {
        // 解析权限
        maxSelect = (permissionManager?.getMaxGameCount() ?: 8)
        val currentSelected = permissionManager?.getSelectedGameIdList()?.toSet() ?: emptySet()
        val nowTimestampSec = TimeUtils.currentTimeMillis() / 1000
        selectionUnlocked = permissionManager == null || permissionManager.isGameSelectionUnlocked(nowTimestampSec)

        // 获取全量游戏列表
        val response = DranoLorApi.createApi().getBaishunGameList(
            allMeshGame = false,
            roomId = roomId.toString()
        )

        val allGamesRaw = response?.data ?: emptyList()
        // A null or empty response gives an Error state and leaves the previous list and selection
        // in place.
        if (allGamesRaw.isNotEmpty()) {
            // 过滤：房间模式 + 版本检查 + 审核检测
            val room = DranoLorState.currentRoom
            val roomMode = room?.mode
            // 无配置时按审核中处理
            val isReviewing = DangerousFuncChecker.getPersistedConfig()?.let { !it.isNotReviewing() } ?: true
            val filteredGames = allGamesRaw.filter { bean ->
                // 模式过滤
                val modeMatched = bean.showRoomMode?.contains(roomMode) == true
                // 版本过滤
                val versionSupported = GameVersionChecker.isSupported(bean.gameSupportVersion)
                // 审核过滤：审核中隐藏敏感游戏
                val reviewPassed = !isReviewing || (bean.special != 1 && !bean.reviewHidden)
                modeMatched && versionSupported && reviewPassed
            }

            allGames.clear()
            allGames.addAll(filteredGames)
            // Each successful load resets both sets to the server's selection, which discards any
            // unsaved toggles.
            _selectedIds.value = currentSelected
            initialSelectedIds = currentSelected
            publishGames()
        } else {
            _uiState.value = UiState.Error("获取游戏列表失败")
        }
    }

    private fun refreshWithPermission() {
        viewModelScope.launchSafe {
            try {
                val root = DranoLorState
                val sessionHolder = root.sessionHolder
                // If the settings are still not loaded when the callback runs, nothing is
                // reloaded.
                if (sessionHolder != null && sessionHolder.isLoaded()) {
                    loadGamesInternal(sessionHolder)
                }
            } catch (e: Throwable) {
                e.handleError()
            }
        }
    }

    /**
     * 切换游戏选中状态
     */
    fun toggleGame(gameId: String) {
        val current = _selectedIds.value.toMutableSet()
        // Removing is refused for a locked game. Adding is refused at the limit, for example when
        // 8 of 8 are selected. A preselection larger than the limit can still shrink.
        if (current.contains(gameId)) {
            // 已锁定游戏不能取消
            if (!selectionUnlocked && initialSelectedIds.contains(gameId)) return
            current.remove(gameId)
        } else {
            if (current.size >= maxSelect) return
            current.add(gameId)
        }
        _selectedIds.value = current
        publishGames()
    }

    /**
     * 保存可见游戏列表到服务端
     */
    fun saveSelection(roomId: Long, onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launchSafe {
            try {
                // Ids are joined with commas; an empty selection sends an empty string.
                val selectedIdsStr = _selectedIds.value.joinToString(",")
                val params = mapOf(
                    "room_id" to roomId,
                    "settings" to mapOf(
                        "selected_game_ids" to selectedIdsStr
                    )
                )
                val response = DranoLorApi.createApi().updateOwnerSettings(params)
                // Only code 0 counts as success; initialSelectedIds is not updated here, so
                // isSelectionChanged stays true after a save.
                if (response?.code == 0) {
                    // 触发 Buff
                    DranoLorState.liveManager?.requestBuffInfo(roomId, true)
                    onResult(true, null)
                } else {
                    onResult(false, response?.error ?: "保存失败")
                }
            } catch (e: Throwable) {
                e.handleError()
                onResult(false, e.message ?: "保存失败")
            }
        }
    }

    /**
     * 是否有变更
     */
    fun isSelectionChanged(): Boolean = _selectedIds.value != initialSelectedIds

    /**
     * 当前选中的游戏数
     */
    fun getSelectedCount(): Int = _selectedIds.value.size

    /**
     * 是否还能继续选择
     */
    fun canSelectMore(): Boolean = _selectedIds.value.size < maxSelect

    /**
     * 获取已选游戏的 GameSelectItem 列表
     */
    fun getSelectedGameItems(): List<GameSelectItem> {
        val selected = _selectedIds.value
        // Games with a null id match only if "" is selected. Items follow allGames order and are
        // never marked locked.
        return allGames.filter { selected.contains(it.gameId ?: "") }
            .map { GameSelectItem(it.gameId ?: "", it.gameName ?: "", it.gameIcon, isSelected = true) }
    }

    private fun publishGames() {
        val items = allGames.map { bean ->
            val gid = bean.gameId ?: ""
            val isSelected = _selectedIds.value.contains(gid)
            GameSelectItem(
                gameId = gid,
                gameName = bean.gameName ?: "",
                gameIcon = bean.gameIcon,
                isSelected = isSelected,
                isLocked = !selectionUnlocked && initialSelectedIds.contains(gid)
            )
        }
        _uiState.value = UiState.Success(items)
    }
}
