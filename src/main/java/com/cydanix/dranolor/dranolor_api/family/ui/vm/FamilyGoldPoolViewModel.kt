/*
 * Loads the family flow contribution ranking for a chosen week and exposes it as a StateFlow of
 * Loading, Empty, Error or Success. Each loadData call records the week, tags itself with a
 * sequence number and launches a request. Only the latest call may write the state. A one-shot
 * event on eventFlow tells the screen that a pending refresh has finished.
 */
package com.cydanix.dranolor.dranolor_api.family.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyFlowContribRankResponse
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import family.api.FamilyApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 流水贡献榜等数据
 */
class FamilyGoldPoolViewModel : ViewModel() {
    sealed class GoldPoolState {
        object Loading : GoldPoolState()
        object Empty : GoldPoolState()
        data class Error(val message: String) : GoldPoolState()
        data class Success(val data: FamilyFlowContribRankResponse) : GoldPoolState()
    }
    private val mutableUiState = MutableStateFlow<GoldPoolState>(GoldPoolState.Loading)
    val uiState: StateFlow<GoldPoolState> = mutableUiState.asStateFlow()

    /**
     * 刷新事件（用于通知fragment结束刷新）
     */
    private val eventChannel = MutableSharedFlow<Unit>()
    val eventFlow: SharedFlow<Unit> = eventChannel.asSharedFlow()

    private val mutableWeek = MutableStateFlow<Int>(0)
    val week: StateFlow<Int> = mutableWeek.asStateFlow()
    /**
     * Stays set across overlapping calls until the finally block of some launch emits the refresh
     * event and clears it.
     */
    private var refreshing = false

    /**
     * Incremented on every loadData; only the latest launch may update the state.
     */
    private var loadSeq = 0

    var weekContrib = 0L
        private set

    /**
     * 加载数据
     * @param week 第几周
     * @param isRefresh 是否刷新
     */
    fun loadData(week: Int = 0, isRefresh: Boolean = false) {
        mutableWeek.value = week
        refreshing = refreshing || isRefresh
        val seq = ++loadSeq
        viewModelScope.launchSafe {
            // A refresh keeps the current content on screen; other loads switch to Loading first.
            if (!isRefresh) {
                mutableUiState.value = GoldPoolState.Loading
            }
            try {
                val data = FamilyApi.getService().getFamilyFlowContribRank(week = week)
                // Drops responses from superseded calls: switching quickly from week 0 to week 1
                // leaves only the week 1 result. The finally block still runs for the dropped
                // call.
                if (seq != loadSeq) return@launchSafe
                if (data != null) {
                    // weekContrib is taken only from week 0 results, so viewing other weeks keeps
                    // the last week 0 value.
                    if (week == 0) {
                        weekContrib = data.weekContrib
                    }
                    if (data.contribList.isNullOrEmpty()) {
                        // 空数据
                        mutableUiState.value = GoldPoolState.Empty
                    } else {
                        // 成功
                        mutableUiState.value = GoldPoolState.Success(data)
                    }
                } else {
                    // 空数据
                    mutableUiState.value = GoldPoolState.Empty
                }
            } catch (e: Throwable) {
                e.handleError()
                // 请求失败，显示错误
                if (seq == loadSeq) mutableUiState.value = GoldPoolState.Error(e.message ?: "请求失败")
            } finally {
                // With no replay or buffer, emit waits for active collectors; if there are none,
                // it returns and the event is lost.
                if (refreshing) {
                    // 刷新完成，发送刷新事件
                    eventChannel.emit(Unit)
                    refreshing = false
                }
            }
        }
    }

    /**
     * 选中第几周
     */
    fun selectWeek(week: Int) {
        // Reselecting the shown week does nothing; a different week reloads and shows Loading.
        if (mutableWeek.value != week) {
            loadData(week)
        }
    }
}
