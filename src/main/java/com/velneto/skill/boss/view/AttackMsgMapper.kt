/*
 * Turns each raw socket message into a SkillBossMsgBean for the downstream collector. It parses
 * the message content with the given type only when data isn't already that bean. It writes the
 * result back into the message under the lock, so a later reader of the same message object gets
 * the parsed bean.
 */
package com.velneto.skill.boss.view

import android.util.Log
import com.fennevik.skill.bean.SkillBossMsgBean
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector
import app.util5.JsonUtils as GsonUtil
import com.alrivio.core.wss.wssflow.bean.WssMessageBean
import com.alrivio.core.wss.wssflow.WssMessageManager

class AttackMsgMapper(
    private val downstream: FlowCollector<SkillBossMsgBean?>,
    private val type: Type,
    private val lock: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Unchecked generic cast: a value that isn't a WssMessageBean throws ClassCastException
        // here.
        val message = value as WssMessageBean<Any?>

        if (message.data == null || message.data !is SkillBossMsgBean) {
            if (WssMessageManager.isDebug()) {
                Log.e(
                    "TAG-wss",
                    "subscribe-1: 订阅的类型type=$type,内存中的类型：class=" + message.data?.let { it::class })
            }
            synchronized(lock) {
                // Checked again under the lock because another holder of the same lock may have
                // parsed this message since the first check.
                if (message.data == null || message.data !is SkillBossMsgBean) {
                    if (WssMessageManager.isDebug() && message.data !is SkillBossMsgBean) {
                        Log.e(
                            "TAG-wss",
                            "subscribe-2: 订阅的类型type=$type,内存中的类型：class=" + message.data?.let { it::class } + ",重新转换数据")
                    }
                    // 按订阅的类型重新解析原始数据
                    message.data = GsonUtil.fromJson(message.content, type)
                }
            }
        }
        // 等效转换，下游Flow就可以拿到data类型为T的投递结果
        downstream.emit(message.data as SkillBossMsgBean?)
    }
}
