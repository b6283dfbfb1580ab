/*
 * Requests game entrance, game, ranking and recommended-room data from MonopolyApi and publishes
 * each result through a flow that the UI collects. Each public request method launches a coroutine
 * in viewModelScope via launchSafe and creates the API service fresh on every call. A null
 * response emits nothing. Entrance info goes to a StateFlow that keeps the latest bean. The other
 * results go to SharedFlows with no replay, so only collectors subscribed at emission time receive
 * them. Failures are passed to handleError, ignored, or turned into a bean with clientSource -2,
 * depending on the method.
 */
package com.velneto.monopoly.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.client.NetworkManager
import app.monopoly.MonopolyApi
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.monopoly.bean.MonopolyBean
import com.velneto.monopoly.bean.MonopolyFamilyRankBean
import com.velneto.monopoly.bean.MonopolyMatchBean
import com.velneto.monopoly.bean.MonopolyRecommendBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * @description: 大富翁  ViewModel ，用于请求后台接口数据并给前端提供接口
 */
class MonopolyViewModel : ViewModel() {

    /**
     * 大富翁基础信息  入口信息
     */
    private val _monopolyInfo: MutableStateFlow<MonopolyBean> =
        MutableStateFlow(MonopolyBean())
    /**
     * Starts with a default MonopolyBean, so collectors get a value before any request completes.
     * A StateFlow skips a new value equal to the current one.
     */
    val monopolyInfo: StateFlow<MonopolyBean> = _monopolyInfo.asStateFlow()

    /**
     * 游戏开始 相关数据
     */
    private val _monopolyMatchFlow: MutableSharedFlow<MonopolyMatchBean> =
        MutableSharedFlow()
    /**
     * The SharedFlow has no replay or buffer, so a game result emitted while nothing is collecting
     * is dropped.
     */
    val monopolyMatchFlow: SharedFlow<MonopolyMatchBean> =
        _monopolyMatchFlow.asSharedFlow()


    /**
     * 获取榜单 相关数据
     */
    private val _monopolyRankFlow: MutableSharedFlow<MonopolyFamilyRankBean> =
        MutableSharedFlow()
    val monopolyRankFlow: SharedFlow<MonopolyFamilyRankBean> =
        _monopolyRankFlow.asSharedFlow()


    /**
     * 获取推荐房间id
     */
    private val _monopolyRecommendFamilyId: MutableSharedFlow<MonopolyRecommendBean> =
        MutableSharedFlow()
    val recommendFamilyIdFlow: SharedFlow<MonopolyRecommendBean> =
        _monopolyRecommendFamilyId.asSharedFlow()

    /**
     *获取推荐的房间id
     */
    fun getRecommendFamilyId() {
        // Each call starts an independent coroutine. Repeated calls can finish in any order, and
        // every non-null result is emitted.
        viewModelScope.launchSafe {
            try {
                NetworkManager.createService<MonopolyApi>(MonopolyApi::class.java)
                    .getFamilyMonopolyFarmRecomm()?.let {
                        // emit suspends until current collectors receive the value.
                        _monopolyRecommendFamilyId.emit(it)
                    }
            } catch (t: Throwable) {
                t.handleError()
            }
        }
    }

    /**
     * 通过source 获取对应的大富翁信息
     * @param source  入口标识
     */
    fun requestMonopolyInfo(source: Int) {
        viewModelScope.launchSafe {
            try {
                NetworkManager.createService<MonopolyApi>(MonopolyApi::class.java)
                    .getMonopolyEntrance()?.let {
                        // The caller's source is written onto the response bean so collectors of
                        // monopolyInfo can tell which entrance triggered it.
                        it.clientSource = source
                        _monopolyInfo.emit(it)
                    }
            } catch (t: Throwable) {
                // 请求失败时不做处理
            }
        }
    }

    /**
     * 获取大富翁信息 通过房间id
     * @param roomId  Int    房间id
     * @param isAutoOpenMonopoly  Boolean  是否自动开启大富翁游戏
     * @param source   Int  入口标识
     */
    fun requestMonopolyInfo(roomId: Int, isAutoOpenMonopoly: Boolean, source: Int) {
        // Unlike the source-only overload, a failed request emits a bean with clientSource -2 so
        // collectors can react, while a null response still emits nothing.
        viewModelScope.launchSafe {
            try {
                NetworkManager.createService<MonopolyApi>(MonopolyApi::class.java)
                    .getMonopolyEntranceByRoom(roomId)?.let {
                        it.clientSource = source
                        // The auto-open flag is carried on the bean because the shared StateFlow
                        // is the only channel to the UI.
                        it.isAutoOpenMonopoly = isAutoOpenMonopoly
                        _monopolyInfo.emit(it)
                    }
            } catch (t: Throwable) {
                //基础信息拿不到，发送错误码 -2
                _monopolyInfo.emit(MonopolyBean(clientSource = -2))
            }
        }
    }

    /**
     * 获取游戏数据
     */
    fun requestMonopolyFamilyInfo(roomId: Int,source:Int = 0) {
        viewModelScope.launchSafe {
            try {
                NetworkManager.createService<MonopolyApi>(MonopolyApi::class.java)
                    .getMonopolyGameInfo(roomId)?.let {
                        // source defaults to 0 when the caller omits it.
                        it.source = source
                        _monopolyMatchFlow.emit(it)
                    }
            } catch (t: Throwable) {
                // Errors are passed to handleError here, unlike the rank request, which drops
                // them.
                t.handleError()
            }
        }
    }

    /**
     * 获取榜单信息
     */
    fun requestMonopolyRankInfo(roomId: Int) {
        viewModelScope.launchSafe {
            try {
                NetworkManager.createService<MonopolyApi>(MonopolyApi::class.java)
                    .getMonopolyGameRank(roomId)?.let {
                        // Rank results have no marker for the source of the request, so collectors
                        // cannot tell which roomId produced a value.
                        _monopolyRankFlow.emit(it)
                    }
            } catch (t: Throwable) {
                // 请求失败时不做处理
            }
        }
    }
}
