/*
 * Holds a room's boss activity state for the UI: a StateFlow with the latest info bean and a
 * SharedFlow of one-off open results. Each request runs in viewModelScope through launchSafe and
 * builds a fresh RoomBossApi service from NetworkManager. A successful open first sets progress to
 * 1 locally, then emits the open bean, so bossInfo already shows the change when the event
 * arrives.
 */
package com.velneto.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.client.NetworkManager
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.bean.RoomBossInfoBean
import com.velneto.bean.RoomBossOpenBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import api.RoomBossApi

class RoomBossViewModel : ViewModel() {

    /**
     * Starts from a default bean, so collectors get a value before any fetch completes.
     */
    private val mutableBossInfo = MutableStateFlow(RoomBossInfoBean())
    val bossInfo = mutableBossInfo.asStateFlow()

    /**
     * No replay is set, so an open event emitted while nothing is collecting is not kept for later
     * collectors.
     */
    private val mutableOpenEvents = MutableSharedFlow<RoomBossOpenBean>()
    val openEvents = mutableOpenEvents.asSharedFlow()

    /** 开启清场活动 */
    fun openSkillBossByHttp(roomId: String) {
        viewModelScope.launchSafe {
            try {
                val service = NetworkManager.createService(RoomBossApi::class.java)
                val openBean = service.openSkillBoss(roomId)
                // A null response leaves progress unchanged and emits no event.
                if(openBean != null) {
                    updateBossStatus(1)
                    mutableOpenEvents.emit(openBean)
                }
            } catch (throwable: Throwable) {
                throwable.handleError()
            }
        }
    }

    /**
     * 获取房间清场活动数据
     */
    fun requestRoomBossInfo(
        roomId: String?,
        source: Int = 0,
        isHandleFragment: Boolean = true,
        isHandleGuide: Boolean = false,
        callback: ((RoomBossInfoBean) -> Unit)? = null
    ) {
        viewModelScope.launchSafe {
            try {
                val service = NetworkManager.createService(RoomBossApi::class.java)
                val data = service.roomBossInfo(roomId)
                if (data != null) {
                    // The request's own flags are written onto the bean before publishing, so
                    // collectors can tell which call produced it.
                    data.clientSource = source
                    data.isHandleFragment = isHandleFragment
                    data.isHandleGuide = isHandleGuide
                    mutableBossInfo.emit(data)
                    callback?.invoke(data)
                }
            } catch (throwable: Throwable) {
                // Failures are reported only when source is 1; with the default 0 they are
                // swallowed.
                if(source == 1) {
                    throwable.handleError()
                }
            }
        }
    }

    fun updateBossStatus(status: Int) {
        // copy swaps in a new bean; if progress already equals status, the new value is equal and
        // StateFlow sends no new emission.
        mutableBossInfo.value = mutableBossInfo.value.copy(progress = status)
    }

}
