/*
 * For as long as the ViewModel lives, subscribes to CHARM_UPGRADE_MESSAGE websocket messages,
 * parses them through CachedMessageFlow and hands each result to CharmUpgradeCollector, which
 * shows the upgrade dialog.
 */
package com.cydanix.dranolor.dranolor_api.charm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.cydanix.feature.common.bean.bean.CharmValueUpgradeMsgBean
import com.cydanix.dranolor.dranolor_api.room.charm.CharmValueData
import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import app.wss2.WssMessageManager

class RoomCharmViewModel : ViewModel() {
    init {
        launchSafe(viewModelScope) {
            val type = object : TypeToken<CharmValueUpgradeMsgBean>() {}.type
            val msgType = "CHARM_UPGRADE_MESSAGE"
            // The lock is looked up by message type, so any other subscriber that gets it for this
            // type parses under the same lock object.
            val lockObject = WssMessageManager.getLock(msgType)
            // 创建带缓存的 Flow（只收集消息体json，然后进行类型转换）
            val cachedFlow = CachedMessageFlow(WssMessageManager.subscribeRawData(msgType), type, msgType, lockObject)
                .flowOn(Dispatchers.Main)

            // flowOn runs the upstream subscription and the JSON parsing on the main thread. The
            // collect call keeps this coroutine suspended while messages arrive, so the
            // subscription ends when viewModelScope is cancelled.
            cachedFlow.collect(CharmUpgradeCollector)

        }
    }

    val charmValueState: MutableStateFlow<CharmValueData?> = MutableStateFlow(null)
}
