/*
 * Wraps a raw message flow so that each collection sends every upstream value through a new
 * AttackMsgMapper, which hands parsed SkillBossMsgBean values to the collector.
 */
package com.velneto.skill.boss.view

import com.fennevik.skill.bean.SkillBossMsgBean
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AttackMsgFlow(
    private val source: Flow<Any?>,
    private val type: Type,
    private val lock: Any

) : Flow<SkillBossMsgBean?> {

    override suspend fun collect(collector: FlowCollector<SkillBossMsgBean?>) {
        source.collect(AttackMsgMapper(collector, type, lock)) // 链式传递
    }
}
