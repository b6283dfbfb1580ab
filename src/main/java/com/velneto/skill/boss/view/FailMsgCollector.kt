/*
 * Hides the entry view and stops its countdown on every fail message, null included, without
 * reading its fields.
 */
package com.velneto.skill.boss.view

import com.fennevik.skill.bean.SkillBossMsgBean
import kotlinx.coroutines.flow.FlowCollector

class FailMsgCollector(private val view: SkillBossEnterView) :
    FlowCollector<SkillBossMsgBean?> {
    override suspend fun emit(value: SkillBossMsgBean?) {
        handleFail(value)
    }

    suspend fun handleFail(bean: SkillBossMsgBean?) {
        view.hiddenView()
    }

}
