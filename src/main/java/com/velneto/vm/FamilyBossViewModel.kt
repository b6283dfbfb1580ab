/*
 * Keeps a room's family-room info in a StateFlow and offers an open-event SharedFlow, both
 * read-only to callers through the getters. requestFamilyBossInfo fetches the info for roomId,
 * stamps it with the caller's source and fragment flag, publishes it and then runs the optional
 * callback; updateStatus replaces only the progress of the current value.
 */
package com.velneto.vm



import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.bean.FamilyBossInfoBean
import com.velneto.bean.FamilyBossOpenBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import api.FamilyBossService
import app.client.NetworkManager

class FamilyBossViewModel : ViewModel() {

    /**
     * Starts from a default FamilyBossInfoBean, so collectors get a value before any request
     * finishes.
     */
    private val _info = MutableStateFlow(FamilyBossInfoBean())

    /**
     * 房间内家族房信息
     */
    private val info: StateFlow<FamilyBossInfoBean> = _info.asStateFlow()

    private val _openEvents = MutableSharedFlow<FamilyBossOpenBean>()

    /**
     * 房间内家族房开启事件
     */
    private val openEventsFlow: SharedFlow<FamilyBossOpenBean> = _openEvents.asSharedFlow()

    fun getFamilyBossInfo(): StateFlow<FamilyBossInfoBean> = info

    fun getOpenEvents(): SharedFlow<FamilyBossOpenBean> = openEventsFlow

    /**
     * 获取当前家族房信息
     */
    fun requestFamilyBossInfo(roomId: String, source: Int = 0, isHandleFragment: Boolean = true, callback: ((info: FamilyBossInfoBean) -> Unit)? = null) {
        viewModelScope.launchSafe {
            runCatching {
                val bean = NetworkManager.createService(FamilyBossService::class.java).getFamilyBossInfo(roomId)
                // A null response leaves the state unchanged and skips the callback.
                if (bean != null) {
                    bean.clientSource = source
                    bean.isHandleFragment = isHandleFragment
                    _info.emit(bean)
                    callback?.invoke(bean)
                }
            }.onFailure {
                // Errors are passed to handleError only when source is 1; for other sources they
                // are dropped.
                if (source == 1) {
                    it.handleError()
                }
            }
        }
    }

    /**
     * 更新家族房状态
     */
    fun updateStatus(status: Int) {
        _info.value = info.value.copy(progress = status)
    }
}
