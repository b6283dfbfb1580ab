/*
 * Pages through family member contribution records from FamilyApi, accumulates them in a private
 * list and publishes snapshots of that list through a StateFlow of UiState. refresh resets the
 * page counter and the list before fetching, while loadMore appends the next page to what is
 * already loaded. The isLoading flag, set before launching and cleared in finally, drops calls
 * made while a request is running. The gold flow holds whatever value updateGold last received.
 */
package com.cydanix.dranolor.dranolor_api.family.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import family.api.FamilyApi
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyContribRecord
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FamilyGoldRecordViewModel : ViewModel() {

    sealed class UiState {
        object Loading : UiState()
        data class Success(val list: List<FamilyContribRecord>, val hasMore: Boolean) : UiState()
        object Empty : UiState()
        data class Error(val message: String) : UiState()
    }

    private val _state = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = _state.asStateFlow()

    private val _gold = MutableStateFlow(0L)
    val gold: StateFlow<Long> = _gold.asStateFlow()

    /**
     * Next page to request, starting at 1; it advances only after a non-empty page, so an empty
     * page is requested again on the next loadMore.
     */
    private var page = 1
    /**
     * Set synchronously before the coroutine is launched, so a call made right after another is
     * rejected.
     */
    private var isLoading = false
    private val records = mutableListOf<FamilyContribRecord>()

    fun refresh() {
        loadData(isRefresh = true)
    }

    fun loadMore() {
        loadData(isRefresh = false)
    }

    fun loadData(isRefresh: Boolean) {
        if (isLoading) return
        isLoading = true

        if (isRefresh) {
            page = 1
            records.clear()
        }
        
        launchSafe(viewModelScope) {
            if (isRefresh) {
                _state.value = UiState.Loading
            }
            try {
                val resp = FamilyApi.getService().getFamilyMemberContrib(page)
                val contribs = resp?.contribList
                if (resp != null && contribs != null) {
                    // With 20 records returned, hasMore is true; with 7 it is false.
                    records.addAll(contribs)
                    
                    // 本次返回的数量不少于 20 条时，认为还有下一页
                    val hasMore = contribs.size >= 20
                    
                    if (records.isEmpty()) {
                        _state.value = UiState.Empty
                    } else {
                        // toList hands collectors a snapshot, not the list that later pages keep
                        // growing.
                        _state.value = UiState.Success(records.toList(), hasMore)
                    }
                    
                    if (contribs.isNotEmpty()) {
                        page++
                    }
                } else {
                    // API 返回 null 或 contribList 为 null
                    if (records.isEmpty()) {
                        _state.value = UiState.Empty
                    } else {
                        // A null response keeps the records already loaded but reports that there
                        // are no more pages.
                        _state.value = UiState.Success(records.toList(), false)
                    }
                }
            } catch (e: Throwable) {
                e.handleError()
                // The error state replaces any Success state, but records and page are left
                // unchanged, so a later loadMore continues from the same page.
                _state.value = UiState.Error(e.message ?: "请求失败")
            } finally {
                isLoading = false
            }
        }
    }
    
    fun updateGold(gold: Long) {
        _gold.value = gold
    }
}
