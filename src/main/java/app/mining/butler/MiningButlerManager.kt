/*
 * A singleton watches the mining repository's upgrade state and, when a state reports full and its
 * game info has a butler, requests a harvest and publishes success or failure on a shared flow.
 * Collection starts once, in the init block, the first time the object is accessed, and errors
 * inside each check are swallowed so collection keeps running.
 */
package app.mining.butler

import api.MiningApiService
import guide.MiningGameRepository

import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.bean.MiningGameHarvestBean

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * 挖矿管家
 */
object MiningButlerManager {

    /**
     * Default settings keep no replay, so a result emitted while no collector is active is lost.
     */
    private val _stateFlow = MutableSharedFlow<Result<MiningGameHarvestBean>>()
    val stateFlow: SharedFlow<Result<MiningGameHarvestBean>> = _stateFlow

    init {
        MainScope().launchSafe {
            MiningGameRepository.upgradeStateFlow
                .collect {
                    try {
                        // 检测到满矿才收获
                        if (it?.isFull == true) {
                            if (it.miningGameInfoBean?.hasButler() == true) {
                                requestClaim()
                            }
                        }
                    } catch (e: Throwable) {
                        // 忽略异常
                    }
                }
        }
    }

    /**
     * 请求一键收获
     */
    private fun requestClaim() {
        MainScope().launchHttp(
            httpExceptionHandler = { coroutineContext, e, bean ->
                MainScope().launchSafe {
                    // The failure is emitted from a new coroutine because emit suspends.
                    _stateFlow.emit(Result.failure(e))
                }
            },
            autoHandleError = false
        ) {
            val result = MiningApiService.create().fetchHarvest()
            _stateFlow.emit(Result.success(result))
        }
    }
}
