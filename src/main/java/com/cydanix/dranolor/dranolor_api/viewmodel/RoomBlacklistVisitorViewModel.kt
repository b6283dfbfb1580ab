/*
 * Holds the state for a room's blacklist and visitor screens, and runs add, remove, search and
 * paging requests against BlacklistApi for the current roomId. Blacklist pages accumulate in the
 * private items list, which is republished as a copied snapshot through blacklist after each
 * change so collectors always see a new list. The blacklist loads, visitor loads and search all
 * report through the one loadState flow, while toggle results go out as one-off Effect events.
 * Call updateRoomId before any request, because the room defaults to 0.
 */
package com.cydanix.dranolor.dranolor_api.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dranolor.api.BlacklistApi
import app.util5.CipherKeys
import com.cydanix.dranolor.dranolor_api.bean.BlacklistSearchResultBean
import com.cydanix.dranolor.dranolor_api.bean.RoomVisitorResponse
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.dranolor.model.BlacklistOperationParam
import app.dranolor.model.RoomBlacklistItem
import app.dranolor.model.RoomVisitorItem

class RoomBlacklistVisitorViewModel : ViewModel() {

    companion object {
        private val USE_MOCK_DATA = false
    }

    /**
     * One-off outcome of a toggle. Success carries "block" or "release" for the action that was
     * performed.
     */
    sealed class Effect {
        data class Success(val action: String) : Effect()
        data object Error : Effect()
    }

    /**
     * Progress of the latest blacklist, visitor or search request, since all three write this
     * single flow.
     */
    enum class LoadState {
        IDLE,
        LOADING,
        SUCCESS,
        ERROR
    }

    private val _blacklist = MutableStateFlow(emptyList<RoomBlacklistItem>())
    val blacklist: StateFlow<List<RoomBlacklistItem>> = _blacklist.asStateFlow()

    private val _visitors = MutableStateFlow(emptyList<RoomVisitorItem>())
    val visitors: StateFlow<List<RoomVisitorItem>> = _visitors.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing is collecting is dropped rather
     * than queued.
     */
    private val _effects = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = _effects.asSharedFlow()

    private val _loadState = MutableStateFlow(LoadState.IDLE)
    val loadState: StateFlow<LoadState> = _loadState.asStateFlow()

    /**
     * Stays 0 until updateRoomId supplies a numeric value.
     */
    private var roomId: Long = 0L
    /**
     * Working copy of the blacklist rows. Every change is followed by emitting a copy to
     * _blacklist, so the published list is never this mutable instance.
     */
    private val items = mutableListOf<RoomBlacklistItem>()
    /**
     * Paging cursor sent with the next blacklist request. It is reset to 0 by refresh and replaced
     * by the server's lastId after each page.
     */
    private var lastId: Long = 0L
    /**
     * Guards loadMore against starting a second page request while one is running.
     */
    private var isPaging = false
    private val _hasMore = MutableStateFlow(true)
    val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()

    /**
     * Null, blank or non-numeric input falls back to 0 rather than throwing.
     */
    fun updateRoomId(value: String?) {
        roomId = value?.toLongOrNull() ?: 0L
    }

    /**
     * A null or empty id emits Error without any request. Otherwise the current state decides
     * between remove and add, and the local row is flipped only after the call returns without
     * throwing.
     */
    fun toggleBlacklist(id: String?, memberId: Long, isCurrentlyBlocked: Boolean) {
        viewModelScope.launchSafe {
            try {
                if (USE_MOCK_DATA) {
                    // Mock: directly emit success
                    _effects.emit(Effect.Success(if (isCurrentlyBlocked) "release" else "block"))
                    updateBlocked(memberId, !isCurrentlyBlocked)
                } else {
                    if (id.isNullOrEmpty()) {
                        _effects.emit(Effect.Error)
                    } else {
                        val req = BlacklistOperationParam(roomId = roomId, targetUserId = id)
                        if (isCurrentlyBlocked) {
                            BlacklistApi.getService().removeFromBlacklist(req)
                        } else {
                            BlacklistApi.getService().addToBlacklist(req)
                        }
                        _effects.emit(Effect.Success(if (isCurrentlyBlocked) "release" else "block"))
                        updateBlocked(memberId, !isCurrentlyBlocked)
                    }
                }
            } catch (e: Throwable) {
                // Any failure, including a network error from either call, is passed to
                // handleError and then surfaced as an Error effect. In that case the row keeps its
                // old state.
                e.handleError()
                _effects.emit(Effect.Error)
            }
        }
    }

    /**
     * Only the first row with a matching memberId changes. If the member is not in items, nothing
     * is emitted.
     */
    private suspend fun updateBlocked(memberId: Long, isBlocked: Boolean) {
        val index = items.indexOfFirst { it.memberId == memberId }
        if (index >= 0) {
            items[index] = items[index].copy(isBlocked = isBlocked)
            _blacklist.emit(items.toList())
        }
    }

    /**
     * lastId 0 means offset 0, and otherwise the offset is lastId minus 1000. For example, lastId
     * 1005 gives offset 5, end 15 and rows 5 to 14, with more to come. Offset 25 gives rows 25 to
     * 29 and no more, and any offset of 30 or above gives an empty page.
     */
    private fun mockBlacklistPage(lastId: Long): Pair<List<RoomBlacklistItem>, Boolean> {
        val total = 30
        val page = if (lastId == 0L) 0 else lastId.toInt() - 1000
        val pageSize = 10
        if (page >= total) return Pair(emptyList(), false)
        val end = minOf(page + pageSize, total)
        val pageItems = (page until end).map { i ->
            RoomBlacklistItem(
                recordId = (i + 1).toLong() + 1000L,
                id = "mock_encrypted_${(i + 1).toLong() + 10000}",
                memberId = (i + 1).toLong() + 10000,
                nickname = mockNames[(i + 1) % mockNames.size] + "_${i + 1}",
                avatar = "https://i.pravatar.cc/150?img=${(i + 1) % 70}",
                gender = if ((i + 1) % 2 == 0) 0 else 1,
                createdAt = System.currentTimeMillis() - (i + 1).toLong() * 3600000L,
                isBlocked = true
            )
        }
        // hasMore is true only when this page stopped short of the 30 generated rows.
        return Pair(pageItems, end < total)
    }

    private fun mockVisitors(): List<RoomVisitorItem> {
        // Builds 30 visitors whose visitTime is in seconds, i hours before now, with vipLevel
        // cycling 0 to 9.
        val now = System.currentTimeMillis()
        return (1..30).map { i ->
            RoomVisitorItem(
                id = "mock_visitor_encrypted_${i.toLong() + 20000L}",
                memberId = (i.toLong() + 20000L),
                nickname = "Visitor_$i",
                avatar = "https://i.pravatar.cc/150?img=${i % 70}",
                gender = if (i % 2 == 0) 0 else 1,
                vipLevel = i % 10,
                visitTime = (now / 1000L) - i * 60 * 60L
            )
        }
    }

    private val mockNames = listOf(
        "Rowan", "Alex", "Emma", "Michael", "Sophie", "Oliver", "Ava", "Liam",
        "Isabella", "Noah", "Mia", "Ethan", "Charlotte", "Lucas", "Amelia"
    )

    fun loadBlacklist(isRefresh: Boolean) {
        // Set before the coroutine launches so a loadMore call made right away already sees a page
        // in progress.
        if (!isRefresh) isPaging = true
        viewModelScope.launchSafe {
            try {
                if (isRefresh) {
                    // Only a refresh shows LOADING. Appending a page leaves the current state as
                    // it is.
                    _loadState.emit(LoadState.LOADING)
                }
                if (USE_MOCK_DATA) {
                    val (page, hasMore) = mockBlacklistPage(lastId)
                    _hasMore.emit(hasMore)
                    // A refresh replaces the accumulated rows, while paging appends to them.
                    if (isRefresh) items.clear()
                    items.addAll(page)
                    _blacklist.emit(items.toList())
                    page.firstOrNull()?.let { lastId = it.recordId }
                } else {
                    // The request uses the stored cursor, which is 0 for the first page.
                    val response = BlacklistApi.getService().getRoomBlacklist(roomId, lastId)
                    // A null response changes neither the list nor the cursor, yet still ends in
                    // SUCCESS.
                    response?.let { res ->
                        _hasMore.emit(res.hasMore)
                        val pageItems = res.list?.mapNotNull { item ->
                            val user = item.user ?: return@mapNotNull null
                            RoomBlacklistItem(
                                recordId = item.id,
                                id = user.id,
                                memberId = user.memberId,
                                nickname = user.nickname,
                                avatar = user.avatarUrl,
                                gender = user.gender,
                                createdAt = item.createdAt,
                                isBlocked = true
                            )
                        } ?: emptyList()

                        if (isRefresh) items.clear()
                        items.addAll(pageItems)
                        _blacklist.emit(items.toList())
                        // The server's lastId becomes the cursor for the next loadMore.
                        lastId = res.lastId
                    }
                }
                _loadState.emit(LoadState.SUCCESS)
            } catch (e: Throwable) {
                e.handleError()
                _loadState.emit(LoadState.ERROR)
            } finally {
                // Only paging requests clear the guard, because only they set it.
                if (!isRefresh) isPaging = false
            }
        }
    }

    fun loadMore() {
        // Does nothing once the server reports no further pages or while a page is loading.
        if (_hasMore.value && !isPaging) {
            loadBlacklist(false)
        }
    }

    fun refresh() {
        // Clearing the cursor and rows before launching means the first page starts empty.
        lastId = 0L
        items.clear()
        loadBlacklist(true)
    }

    fun refreshVisitors() {
        loadVisitors()
    }

    /**
     * Replaces the whole visitor list in one request with no paging. Because it shares loadState,
     * it can overwrite the blacklist's state.
     */
    fun loadVisitors() {
        viewModelScope.launchSafe {
            try {
                _loadState.emit(LoadState.LOADING)
                if (USE_MOCK_DATA) {
                    _visitors.emit(mockVisitors())
                } else {
                    val response = BlacklistApi.getService().getRoomVisitors(roomId)
                    // A null users list yields an empty list, but a null response leaves the
                    // previous visitors in place.
                    response?.let { res ->
                        val visitors = res.users?.map { user ->
                            RoomVisitorItem(
                                id = user.id,
                                memberId = user.memberId,
                                nickname = user.nickname,
                                avatar = user.avatar,
                                gender = user.gender,
                                vipLevel = user.vipLevel,
                                visitTime = user.joinRoomTs
                            )
                        } ?: emptyList()
                        _visitors.emit(visitors)
                    }
                }
                _loadState.emit(LoadState.SUCCESS)
            } catch (e: Throwable) {
                e.handleError()
                _loadState.emit(LoadState.ERROR)
            }
        }
    }

    fun searchUser(searchId: String) {
        viewModelScope.launchSafe {
            try {
                _loadState.emit(LoadState.LOADING)
                // Search results are a single result set, so hasMore is set to false to stop
                // loadMore from appending blacklist pages after them.
                _hasMore.emit(false)
                if (USE_MOCK_DATA) {
                    val memberId = searchId.toLongOrNull() ?: 0L
                    val mockItem = RoomBlacklistItem(
                        recordId = 0,
                        id = "mock_encrypted_$memberId",
                        memberId = memberId,
                        nickname = "MockUser_$memberId",
                        avatar = "https://i.pravatar.cc/150?img=${memberId % 70}",
                        gender = if (memberId % 2 == 0L) 0 else 1,
                        createdAt = System.currentTimeMillis(),
                        isBlocked = memberId % 2 == 0L
                    )
                    // items is replaced as well, so a later toggle can find and flip the searched
                    // row.
                    items.clear()
                    items.add(mockItem)
                    _blacklist.emit(listOf(mockItem))
                } else {
                    // The typed id is encoded in MEMBER mode before sending. A null encoding fails
                    // the non-null assertion, and the catch block then reports ERROR.
                    val result = BlacklistApi.getService().searchUser(CipherKeys.encode(searchId, CipherKeys.CodecMode.MEMBER)!!, roomId)
                    // A missing result or an empty member list clears the screen instead of
                    // keeping the old rows.
                    if (result?.member.isNullOrEmpty()) {
                        items.clear()
                        _blacklist.emit(emptyList())
                    } else {
                        val searchResults = result?.member?.mapNotNull { member ->
                            if (member.memberId <= 0L) return@mapNotNull null
                            // Search rows have no blacklist record, so recordId is 0 and the
                            // blocked state comes from isInRoomBlocked.
                            RoomBlacklistItem(
                                recordId = 0,
                                id = member.id,
                                memberId = member.memberId,
                                nickname = member.nickname,
                                avatar = member.avatarUrl,
                                gender = member.gender,
                                createdAt = System.currentTimeMillis(),
                                isBlocked = member.isInRoomBlocked
                            )
                        } ?: emptyList()
                        items.clear()
                        items.addAll(searchResults)
                        _blacklist.emit(searchResults)
                    }
                }
                // Reached on both an empty result and a non-empty one.
                _loadState.emit(LoadState.SUCCESS)
            } catch (e: Throwable) {
                // Failures keep whatever list was shown before and only switch loadState to ERROR.
                e.handleError()
                _loadState.emit(LoadState.ERROR)
            }
        }
    }
}
