/*
 * Shows the entry view and starts its countdown when an open message's familyId matches the room
 * id returned by the router.
 */
package com.velneto.skill.boss.view

import app.router2.Router
import com.fennevik.skill.bean.SkillBossMsgBean
import com.cydanix.show
import kotlinx.coroutines.flow.FlowCollector

class OpenMsgCollector(private val view: SkillBossEnterView) :
    FlowCollector<SkillBossMsgBean?> {
    override suspend fun emit(value: SkillBossMsgBean?) {
        handleOpen(value)
    }

    suspend fun handleOpen(bean: SkillBossMsgBean?) {
        // The router result counts only if it is an Int; otherwise roomId is -1, which matches
        // only a familyId of -1.
        val roomId = (Router.route("/get/room_id").build() as? Int) ?: -1
        if (bean == null) return
        if (bean.familyId != roomId) return
        view.show()
        // A missing bossInfo gives 0, which ends the countdown at once and hides the view again.
        view.showCountDown(bean.bossInfo?.deadlineTimestamp ?: 0L)
    }
}
