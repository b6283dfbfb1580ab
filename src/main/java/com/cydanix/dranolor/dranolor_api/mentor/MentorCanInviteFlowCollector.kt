/*
 * Resolves the payload of each can-invite socket bean before passing it downstream. If value.data
 * is absent or of another class, rawData is parsed with the given reflective type under the lock,
 * and the result replaces value.data. A bean whose data is already a MentorCanInviteMsg goes
 * straight through with no locking.
 */
package com.cydanix.dranolor.dranolor_api.mentor

import app.util5.JsonUtils as GsonUtils
import android.util.Log
import com.alrivio.core.wss.wssflow.WssMessageManager
import com.alrivio.core.wss.wssflow.bean.WssMessageBean
import com.velneto.expert.bean.MentorCanInviteMsg
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class MentorCanInviteFlowCollector(
    val downstream: FlowCollector<MentorCanInviteMsg?>,
    val type: Type,
    val lock: Any
): FlowCollector<WssMessageBean<MentorCanInviteMsg>> {

    override suspend fun emit(value: WssMessageBean<MentorCanInviteMsg>) {
        val data: Any? = value.data
        // 内存中的数据不是订阅的类型时，按订阅的类型重新解析原始数据
        if(data == null || data !is MentorCanInviteMsg){
            if (WssMessageManager.isDebug()) {
                Log.e(
                    "TAG-wss",
                    "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${data?.let { it::class }}"
                )
            }
            synchronized(lock){
                if(value.data == null || value.data !is MentorCanInviteMsg){
                    if (WssMessageManager.isDebug()) {
                        Log.e(
                            "TAG-wss",
                            "subscribe-2: 订阅的类型type=$type,内存中的类型：class=${value.data?.let { it::class }},重新转换数据"
                        )
                    }
                    // The assignment changes the bean itself, so anything else holding this bean
                    // sees the parsed payload afterwards.
                    value.data = GsonUtils.fromJson(value.rawData, type)
                }
            }
        }
        downstream.emit(value.data)
    }

}
