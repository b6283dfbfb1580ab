/*
 * Hides the entry view and stops its countdown when an attack message says the fight is over or
 * the current HP is 0 or less; null messages are ignored.
 */
package com.velneto.skill.boss.view

import com.fennevik.skill.bean.SkillBossMsgBean
import kotlinx.coroutines.flow.FlowCollector

class AttackMsgCollector(private val view: SkillBossEnterView) :
    FlowCollector<SkillBossMsgBean?> {
    override suspend fun emit(value: SkillBossMsgBean?) {
        handleAttack(value)
    }

    suspend fun handleAttack(bean: SkillBossMsgBean?) {
        if (bean == null) return
        if (bean.isOver) {
            view.hiddenView()
            return
        }
        if (bean.currHp <= 0L) {
            view.hiddenView()
            return
        }
    }

}
