/*
 * Runs caravan game requests against CaravanApi as coroutines on viewModelScope, each creating its
 * service through NetworkManager, logging the response and passing the outcome to a callback.
 * Callbacks get true from the launchHttp block and false from its httpExceptionHandler lambda.
 * Only refreshAward and refreshGameCaravanInfo write to caravanInfoState, which the UI reads
 * through the read-only caravanInfo flow. Both skip the emit when the response is null, so the
 * last value stays in place, and the flow holds a default CaravanInfoBean until the first non-null
 * refresh.
 */
package com.alrivio.feature.game_caravan.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth5.AuthManager
import app.caravan.CaravanApi
import app.client.NetworkManager
import log.KLogger
import app.navigation2.NavigationManager
import com.alrivio.base.network.converter.bean.ResultBean
import com.alrivio.core.common.api.launchHttp
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.alrivio.feature.game_caravan.bean.CaravanBean
import com.alrivio.feature.game_caravan.bean.CaravanEventListResponse
import com.alrivio.feature.game_caravan.bean.CaravanInfoBean
import com.alrivio.feature.game_caravan.dialog.CaravanMoreEnergyDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GameCaravanViewModel : ViewModel() {
    private val tag = "GameCaravanViewModel"

    /**
     * Only this class emits into this flow; outside code sees it through caravanInfo, which cannot
     * be written.
     */
    private var caravanInfoState: MutableStateFlow<CaravanInfoBean> = MutableStateFlow(CaravanInfoBean())
    val caravanInfo: StateFlow<CaravanInfoBean> = caravanInfoState.asStateFlow()

    fun startCaravan(
        cb: ((isSuccess: Boolean, showMore: Boolean) -> Unit)?
    ) = viewModelScope.launchHttp(httpExceptionHandler = { coroutineContext, throwable, bean: ResultBean<*>? ->
        //异常、需要处理
        when (bean?.code) {
            // Only code 50103 opens CaravanMoreEnergyDialog and reports showMore as true; a null
            // bean or any other code falls to the else branch with (false, false).
            50103 -> {
                NavigationManager.showDialog(
                    CaravanMoreEnergyDialog(),
                    NavigationManager.getCurrentFragment()?.childFragmentManager
                )
                cb?.invoke(false, true)
            }
            //异常、其他错误、统一处理或见错误码
            else -> cb?.invoke(false, false)
        }
    }) {
        val service = NetworkManager.createService(CaravanApi::class.java)
        val data = service.create()
        KLogger.e(tag, "startCaravan::data = ${data}")
        // On success both flags are true, so showMore alone does not tell a caller which path ran.
        cb?.invoke(true, true)
    }

    fun attackCaravan(
        caravanId: String?,
        cb: ((isSuccess: Boolean, bean: CaravanAttackBean?) -> Unit)?
    ) = viewModelScope.launchHttp(httpExceptionHandler = { coroutineContext, throwable, bean: ResultBean<*>? ->
        //异常、需要处理
        //异常、其他错误、统一处理或见错误码
        cb?.invoke(false, null)
    }) {
        val service = NetworkManager.createService(CaravanApi::class.java)
        // The attack response is passed to the callback unchanged, including when it is null.
        val data = service.attack(caravanId)
        KLogger.e(tag, "attackCaravan::data = ${data}")
        cb?.invoke(true, data)
    }

    fun getCaravanBattleList(cb: (isSuccess: Boolean, caravanList: List<CaravanBean>?) -> Unit) =
        viewModelScope.launchHttp(httpExceptionHandler = { coroutineContext, throwable, bean: ResultBean<*>? ->
            //异常、需要处理
            //异常、其他错误、统一处理或见错误码
            cb.invoke(false, null)

        }) {
            val service = NetworkManager.createService(CaravanApi::class.java)
            val data = service.getStealableList()
            KLogger.e(tag, "getCaravanBattleList::data = ${data}")
            // Only caravan_list is passed on, so a null response gives (true, null) and the flag
            // does not separate a missing list from a present one.
            cb.invoke(true, data?.caravan_list)
        }


    fun getCaravanEventList(
        caravanId: String?,
        cb: ((isSuccess: Boolean, caravanEventList: CaravanEventListResponse?) -> Unit)?
    ) = viewModelScope.launchHttp(httpExceptionHandler = { coroutineContext, throwable, bean: ResultBean<*>? ->
        //异常、需要处理
        //异常、其他错误、统一处理或见错误码
        cb?.invoke(false, null)
    }) {
        val service = NetworkManager.createService(CaravanApi::class.java)
        val data = service.getEvents(caravanId)
        KLogger.e(tag, "getCaravanEventList::data = ${data}")
        cb?.invoke(true, data)
    }

    /**
     * The handler here is empty, so a failed refresh leaves caravanInfo as it was and reports
     * nothing.
     */
    fun refreshAward() = viewModelScope.launchHttp(httpExceptionHandler = { coroutineContext, throwable, bean: ResultBean<*>? ->
        //异常、需要处理
        //异常、其他错误、统一处理或见错误码
    }) {
        val service = NetworkManager.createService(CaravanApi::class.java)
        val data = service.refreshAward()
        KLogger.e(tag, "refreshAward::data = ${data}")

        data?.let {caravanInfoState.emit(data)  }
    }

    fun refreshGameCaravanInfo(isRead: Boolean = false, cb: ((bean: CaravanInfoBean?)-> Unit)? = null) = viewModelScope.launchHttp(httpExceptionHandler = { coroutineContext, throwable, bean: ResultBean<*>? ->
        //异常、需要处理
        //异常、其他错误、统一处理或见错误码
    }) {
        val service = NetworkManager.createService(CaravanApi::class.java)
        // isRead defaults to false and is sent together with the current user id from AuthManager.
        val data = service.getLastCaravan(AuthManager.getUserId(), isRead)
        KLogger.e(tag, "refreshGameCaravanInfo::data = ${data}")

        // The emit happens before cb runs, so collectors of caravanInfo can already hold the new
        // value when the callback fires; cb still receives null when nothing came back.
        data?.let {caravanInfoState.emit(data)  }

        cb?.invoke(data)
    }

    fun requestCaravanRescue(
        battleRecordId: String?,
        caravanId: String?,
        cb: ((isSuccess: Boolean) -> Unit)?
    ) = viewModelScope.launchHttp(httpExceptionHandler = { coroutineContext, throwable, bean: ResultBean<*>? ->
        //异常、需要处理
        //异常、其他错误、统一处理或见错误码
        cb?.invoke(false)
    }) {
        val service = NetworkManager.createService(CaravanApi::class.java)
        // The rescue response is only logged; the callback gets true and no data.
        val data = service.rescue(battleRecordId, caravanId)
        KLogger.e(tag, "helpCaravan::data = ${data}")

        cb?.invoke(true)
    }


    fun requestHelp(
        battleRecordId: String?,
        familyId: String?,
        cb: ((isSuccess: Boolean) -> Unit)?
    ) = viewModelScope.launchHttp(httpExceptionHandler = { coroutineContext, throwable, bean: ResultBean<*>? ->
        //异常、需要处理
        //异常、其他错误、统一处理或见错误码
        cb?.invoke(false)
    }) {
        val service = NetworkManager.createService(CaravanApi::class.java)
        // As with rescue, the help response is only logged, and it shares the same log label.
        val data = service.help(battleRecordId, familyId)
        KLogger.e(tag, "helpCaravan::data = ${data}")

        cb?.invoke(true)
    }
}
