/*
 * Backs the family mall screen: it fetches mall data through FamilyApi into a state flow and a
 * coin balance flow, and posts purchase outcomes and item selections as one-shot events.
 * loadFamilyMallData and refreshBalance both call getFamilyMall and write the same balance and
 * state. buyGift triggers refreshBalance after a purchase call that does not throw. Each public
 * method starts its own coroutine in viewModelScope, so callers never wait and fetches may
 * overlap, with the last one to finish deciding the state.
 */
package com.cydanix.dress_up_mall.family_mall.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.client.NetworkManager
import app.log2.LogFacade
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMallListItem
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import family.api.FamilyApi
import mall.MallTab
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 家族商城 ViewModel
 */
class FamilyMallViewModel : ViewModel() {

    companion object {
        private const val TAG = "FamilyMallViewModel"
    }

    // ========== 状态 StateFlow ==========

    private val _state = MutableStateFlow<MallState>(MallState.IdleState)
    /**
     * Starts at IdleState, and loadFamilyMallData sets it back to IdleState before each request,
     * so collectors see IdleState while a load is running.
     */
    val state: StateFlow<MallState> = _state.asStateFlow()

    private val _balance = MutableStateFlow<Int>(0)
    /**
     * Holds family_coin from the latest non-null getFamilyMall response and stays 0 until one
     * arrives.
     */
    val balance: StateFlow<Int> = _balance.asStateFlow()

    // ========== 事件 SharedFlow ==========

    private val _itemSelected = MutableSharedFlow<FamilyMallListItem>()
    /**
     * Has no replay and no buffer: emit suspends until every current collector takes the item, and
     * an item emitted while nothing collects is lost.
     */
    val itemSelected: SharedFlow<FamilyMallListItem> = _itemSelected.asSharedFlow()

    private val _buyResult = MutableSharedFlow<BuyResult>()
    /**
     * Delivers the same way as itemSelected, so a result emitted before the screen starts
     * collecting is dropped.
     */
    val buyResult: SharedFlow<BuyResult> = _buyResult.asSharedFlow()

    // Tab 配置
    private val _tabs = mutableListOf<MallTab>()

    // ========== API 方法 ==========

    /**
     * 加载家族商城数据
     */
    fun loadFamilyMallData() {
        launchSafe(viewModelScope) {
            _state.emit(MallState.IdleState)
            try {
                val api = NetworkManager.createService(FamilyApi::class.java)
                val data = api.getFamilyMall()

                // A null body counts as a failure and leaves the balance unchanged.
                if (data == null) {
                    _state.emit(MallState.Error("Data is empty"))
                } else {
                    // Balance is set before state, so a collector reacting to Success already
                    // reads the new coin value.
                    _balance.emit(data.family_coin)
                    _state.emit(MallState.Success(data))
                    LogFacade.info(TAG, "loadFamilyMallData: success")
                }
            } catch (throwable: Throwable) {
                LogFacade.error(TAG, "loadFamilyMallData: failed, error=${throwable.message}")
                throwable.handleError()
                // Replaces any earlier Success with Error, and uses "Load failed" when the
                // throwable has no message.
                _state.emit(MallState.Error(throwable.message ?: "Load failed"))
            }
        }
    }

    /**
     * 购买礼物
     */
    fun buyGift(item: FamilyMallListItem) {
        launchSafe(viewModelScope) {
            try {
                val api = NetworkManager.createService(FamilyApi::class.java)
                // Because of the safe call, a null id is sent as null rather than as the text
                // "null". The return value is ignored, so the purchase counts as successful
                // whenever this call does not throw.
                api.anchorShopping(item.id?.toString())

                LogFacade.info(TAG, "buyGift: success, item=${item.name}")
                // Emitted before the refresh is launched, so when collectors get this event the
                // balance still holds the old value.
                _buyResult.emit(BuyResult.Success(item))

                // 购买成功后刷新余额
                refreshBalance()
            } catch (throwable: Throwable) {
                LogFacade.error(TAG, "buyGift: failed, item=${item.name}, error=${throwable.message}")
                throwable.handleError()
                // Uses "Purchase failed" when the throwable has no message, and no refresh
                // follows.
                _buyResult.emit(BuyResult.Error(throwable.message ?: "Purchase failed"))
            }
        }
    }

    /**
     * 通知物品选中
     */
    fun onItemSelected(item: FamilyMallListItem) {
        launchSafe(viewModelScope) {
            LogFacade.info(TAG, "onItemSelected: item=${item.name}")
            // Runs in its own coroutine, so the caller does not wait while emit suspends for the
            // collectors.
            _itemSelected.emit(item)
        }
    }

    /**
     * 刷新余额
     * 家族货币从商城数据 family_coin 获取
     */
    fun refreshBalance() {
        // Unlike loadFamilyMallData, it does not reset state to IdleState first, so the screen
        // keeps its current content during the refresh.
        launchSafe(viewModelScope) {
            try {
                val api = NetworkManager.createService(FamilyApi::class.java)
                val data = api.getFamilyMall()
                // A null response or a thrown error leaves balance and state as they were.
                // Failures are only logged, with no handleError call and no Error state.
                if (data != null) {
                    _balance.emit(data.family_coin)
                    _state.emit(MallState.Success(data))
                    LogFacade.info(TAG, "refreshBalance: success, balance=${data.family_coin}")
                }
            } catch (throwable: Throwable) {
                LogFacade.error(TAG, "refreshBalance: failed, error=${throwable.message}")
            }
        }
    }

    // ========== 工具方法 ==========

    /**
     * 设置 Tab 配置
     */
    fun setTabs(tabs: List<MallTab>) {
        // Clearing first makes each call replace the list instead of appending to it.
        _tabs.clear()
        _tabs.addAll(tabs)
    }
}
