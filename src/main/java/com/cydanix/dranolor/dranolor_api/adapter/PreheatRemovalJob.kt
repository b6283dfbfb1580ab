/*
 * Adapter extension that subscribes to a preheat activity. On success it toasts a confirmation,
 * removes that activity's preheat messages from the chat list and redraws. Failures of the request
 * and of the success path both go to handleError instead of propagating.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import app.client.NetworkManager
import app.common2.ToastUtils
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.alrivio.core.common.api.handleError
import com.velneto.preheat.activity.bean.PreheatParamBean
import preheat.PreHeatApi

/**
 * Must run in a coroutine. A null id is sent as is and then matches preheat items with no preheat
 * bean or a null activity id.
 */
internal suspend fun ChatListAdapter.removePreheatActivity(activityId: Long?) {
    runCatching {
        NetworkManager.createService(PreHeatApi::class.java)
            .subscribeActivity(PreheatParamBean(activityId))
    }.onFailure { e ->
            e.handleError()
    }.onSuccess {
        runCatching {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes2.preheat_subscribe_success))
            // Drop the preheat messages of the subscribed activity from the chat
            this.chatList?.let { list ->
                val iter = list.iterator()
                while (iter.hasNext()) {
                    val item = iter.next()
                    if (item.meta_type == "preheat_activity" && item.preheatActivityBean?.activityId == activityId) {
                        iter.remove()
                    }
                }
                this.notifyDataSetChanged()
            }
        }.onFailure { e ->
            e.handleError()
        }
    }
}
