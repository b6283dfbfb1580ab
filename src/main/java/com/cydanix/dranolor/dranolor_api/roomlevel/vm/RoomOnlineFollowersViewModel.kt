/*
 * Keeps two paged lists for a room, online members and followers, and publishes each as a
 * StateFlow of UiState plus a separate StateFlow of the server's total count. A first or refresh
 * load always requests the page at cursor 0. A load-more call requests from the cursor stored by
 * the previous call and appends the results to the accumulated list. Online members are
 * deduplicated by numeric id, while followers are appended exactly as returned. A shared signal
 * flow fires when a refresh or a paging attempt ends. Load-more only sends a request after an
 * earlier load has stored a cursor and set hasMore to true.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dranolor.api.DranoLorApi
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class RoomOnlineFollowersViewModel : ViewModel() {

    // 在线成员
    private val membersState = MutableStateFlow<UiState>(UiState.Loading)
    val membersStateFlow: StateFlow<UiState> = membersState.asStateFlow()

    /**
     * Set only by loadOnlineMembers. Load-more results reuse this value instead of a fresh total.
     */
    private val membersCount = MutableStateFlow(0)
    val membersCountFlow: StateFlow<Int> = membersCount.asStateFlow()

    // 累加后的全量在线成员列表（用于 "更多" 分页合并）
    private val onlineMembers: MutableList<DranoLorMember> = mutableListOf()
    // 已加载在线成员 id 集合（用于分页去重）
    private val onlineMemberIds = mutableSetOf<Long>()
    /**
     * Holds the cursor for the next page, copied from res.lastId after each successful response.
     */
    private var onlineMembersLastId: Long = 0L
    /**
     * Starts false, so a load-more call made before any successful load only republishes the
     * current, empty list.
     */
    private var hasMoreMembers: Boolean = false
    /**
     * Blocks a second page request while one is in flight. It is reset in finally, so a failed
     * request does not lock paging.
     */
    private var loadingMoreMembers: Boolean = false

    // 关注列表
    private val followersState = MutableStateFlow<UiState>(UiState.Loading)
    val followersStateFlow: StateFlow<UiState> = followersState.asStateFlow()

    private val followersCount = MutableStateFlow(0)
    val followersCountFlow: StateFlow<Int> = followersCount.asStateFlow()

    // 累加后的粉丝全量列表
    private val followers: MutableList<DranoLorMember> = mutableListOf()
    private val followerIds = mutableSetOf<Long>()
    private var followersLastId: Long = 0L
    private var hasMoreFollowers: Boolean = false
    private var loadingMoreFollowers: Boolean = false

    // 加载结束后发出的信号（刷新完成或分页加载结束）
    private val loadEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val loadEventsFlow: SharedFlow<Unit> = loadEvents.asSharedFlow()
    // 当前是否为刷新加载，刷新结束后发出信号并复位
    private var refreshing: Boolean = false

    /**
     * Success carries a snapshot copy of the accumulated list, so later appends do not change a
     * state that has already been emitted.
     */
    sealed class UiState {
        object Loading : UiState()
        data class Success(val list: List<DranoLorMember>, val totalCount: Int, val hasMore: Boolean) : UiState()
        object Empty : UiState()
        data class Error(val message: String) : UiState()
    }

    fun loadOnlineMembers(roomId: Long, isRefresh: Boolean) {
        // refreshing is one flag shared with loadFollowers. It is set before the launch; finally
        // checks this call's isRefresh, so only refresh loads emit the load-end signal.
        refreshing = isRefresh
        viewModelScope.launchSafe {
            // A refresh keeps the current state on screen during the request, so the list does not
            // flash to Loading.
            if (!isRefresh) membersState.value = UiState.Loading
            try {
                val res = DranoLorApi.createApi().getOnlineMembers(roomId, lastId = 0L)
                if (res != null) {
                    // Only a refresh empties the accumulated list and the id set before this page
                    // is added.
                    if (isRefresh) {
                        onlineMembers.clear()
                        onlineMemberIds.clear()
                    }
                    membersCount.value = res.totalCount
                    val members = res.members ?: emptyList()
                    onlineMembers.addAll(members)
                    // Members whose id is null or not numeric are added to the list but not to the
                    // id set, so they never count as duplicates later.
                    onlineMemberIds.addAll(members.mapNotNull { it.id?.toLongOrNull() })
                    hasMoreMembers = res.hasMore
                    onlineMembersLastId = res.lastId
                    // Empty is chosen from this page alone. For example, a refresh that returns 0
                    // members shows Empty even if totalCount is nonzero.
                    if (members.isEmpty()) {
                        membersState.value = UiState.Empty
                    } else {
                        membersState.value = UiState.Success(onlineMembers.toList(), res.totalCount, res.hasMore)
                    }
                } else {
                    // A null response is shown as Empty, not as Error.
                    membersState.value = UiState.Empty
                }
            } catch (e: Throwable) {
                e.handleError()
                // The fallback text is used when the exception has no message.
                membersState.value = UiState.Error(e.message ?: "请求失败")
            } finally {
                if (isRefresh) {
                    loadEvents.emit(Unit)
                    refreshing = false
                }
            }
        }
    }

    fun loadFollowers(roomId: Long, isRefresh: Boolean) {
        refreshing = isRefresh
        viewModelScope.launchSafe {
            if (!isRefresh) followersState.value = UiState.Loading
            try {
                val res = DranoLorApi.createApi().getFollowUsers(roomId, lastId = 0L)
                if (res != null) {
                    if (isRefresh) {
                        followers.clear()
                    }
                    followersCount.value = res.totalCount
                    val users = res.users ?: emptyList()
                    // 粉丝列表不做去重，直接追加全部返回数据
                    followers.addAll(users)
                    hasMoreFollowers = res.hasMore
                    // In this response lastId can be null, and the cursor then falls back to 0.
                    followersLastId = res.lastId ?: 0L
                    if (users.isEmpty()) {
                        followersState.value = UiState.Empty
                    } else {
                        followersState.value = UiState.Success(followers.toList(), res.totalCount, res.hasMore)
                    }
                } else {
                    followersState.value = UiState.Empty
                }
            } catch (e: Throwable) {
                e.handleError()
                followersState.value = UiState.Error(e.message ?: "请求失败")
            } finally {
                if (isRefresh) {
                    loadEvents.emit(Unit)
                    refreshing = false
                }
            }
        }
    }

    /**
     * With no more pages, this republishes Success with hasMore false and sends a signal. If a
     * request is already running, it only sends a signal.
     */
    fun loadMoreOnlineMembers(roomId: Long) {
        if (!hasMoreMembers || loadingMoreMembers) {
            // 没有更多时把"已无更多"状态同步出去
            if (!hasMoreMembers) {
                membersState.value = UiState.Success(onlineMembers.toList(), membersCount.value, false)
            }
            // 无论哪种情况都发出加载结束信号
            viewModelScope.launchSafe { loadEvents.emit(Unit) }
            return
        }
        loadingMoreMembers = true
        viewModelScope.launchSafe {
            try {
                val res = DranoLorApi.createApi().getOnlineMembers(roomId, lastId = onlineMembersLastId)
                if (res != null) {
                    // 按 id 去重，避免重复展示
                    val newList = res.members
                        ?.filter { it.id?.toLongOrNull()?.let { id -> id !in onlineMemberIds } ?: false }
                        ?: emptyList()
                    hasMoreMembers = res.hasMore
                    // The cursor moves with every returned page, even one made entirely of
                    // duplicates, so the next call requests from the following position.
                    onlineMembersLastId = res.lastId
                    if (newList.isNotEmpty()) {
                        onlineMembers.addAll(newList)
                        onlineMemberIds.addAll(newList.mapNotNull { it.id?.toLongOrNull() })
                    }
                    // The total still comes from the last first or refresh load.
                    membersState.value = UiState.Success(onlineMembers.toList(), membersCount.value, res.hasMore)
                }
            } catch (e: Throwable) {
                // A failed page leaves the current state as it is, and the cursor does not move.
                e.handleError()
            } finally {
                loadingMoreMembers = false
                // Every paging attempt that reaches a request ends with this signal, whether it
                // succeeds or fails.
                loadEvents.emit(Unit)
            }
        }
    }

    fun loadMoreFollowers(roomId: Long) {
        if (!hasMoreFollowers || loadingMoreFollowers) {
            if (!hasMoreFollowers) {
                followersState.value = UiState.Success(followers.toList(), followersCount.value, false)
            }
            viewModelScope.launchSafe { loadEvents.emit(Unit) }
            return
        }
        loadingMoreFollowers = true
        viewModelScope.launchSafe {
            try {
                val res = DranoLorApi.createApi().getFollowUsers(roomId, lastId = followersLastId)
                if (res != null) {
                    // 粉丝不做去重，直接追加全部返回数据
                    val newList = res.users ?: emptyList()
                    hasMoreFollowers = res.hasMore
                    if (newList.isNotEmpty()) {
                        followers.addAll(newList)
                        // 只更新游标，不维护 followerIds（粉丝不去重）
                        followersLastId = res.lastId ?: followersLastId
                    }
                    // Success is published even for an empty page, so the UI receives the latest
                    // hasMore value.
                    followersState.value = UiState.Success(followers.toList(), followersCount.value, res.hasMore)
                }
            } catch (e: Throwable) {
                e.handleError()
            } finally {
                loadingMoreFollowers = false
                loadEvents.emit(Unit)
            }
        }
    }
}
