/*
 * Unwraps each socket message bean into its typed payload for the result pipeline. When the stored
 * data is missing or of another class, it reparses rawData with the given type. The parsed object
 * is written back into the bean under the lock, so later readers of the same bean find it already
 * typed.
 */
package com.cydanix.dranolor.dranolor_api.mentor

import app.util5.JsonUtils as GsonUtils
import android.util.Log
import com.alrivio.core.wss.wssflow.WssMessageManager
import com.alrivio.core.wss.wssflow.bean.WssMessageBean
import com.velneto.expert.bean.MentorApprenticeResultMsg
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class MentorApprenticeResultFlowCollector(
    val downstream: FlowCollector<MentorApprenticeResultMsg?>,
    val type: Type,
    val lock: Any
): FlowCollector<WssMessageBean<MentorApprenticeResultMsg>> {

    override suspend fun emit(value: WssMessageBean<MentorApprenticeResultMsg>) {
        val data: Any? = value.data
        // 内存中的数据不是订阅的类型时，按订阅的类型重新解析原始数据
        if(data == null || data !is MentorApprenticeResultMsg){
            if (WssMessageManager.isDebug()) {
                Log.e(
                    "TAG-wss",
                    "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${data?.let { it::class }}"
                )
            }
            synchronized(lock){
                // Checked again inside the lock, because another holder of this lock may have
                // filled value.data since the first, unlocked check.
                if(value.data == null || value.data !is MentorApprenticeResultMsg){
                    if (WssMessageManager.isDebug()) {
                        Log.e(
                            "TAG-wss",
                            "subscribe-2: 订阅的类型type=$type,内存中的类型：class=${value.data?.let { it::class }},重新转换数据"
                        )
                    }
                    value.data = GsonUtils.fromJson(value.rawData, type)
                }
            }
        }
        // Reads value.data again rather than the local data, which still holds the value from
        // before the parse.
        downstream.emit(value.data)
    }

}
