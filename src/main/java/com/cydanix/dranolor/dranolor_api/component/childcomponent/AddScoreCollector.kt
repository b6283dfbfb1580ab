/*
 * Applies a PK add-score message to the running team totals. Members listed under red, then under
 * blue, are each checked against the view model's team lookup. A member whose team matches adds
 * its pkRecvScore to that team's stored score, and then the component redraws the scores and the
 * gift counts.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorGiftPkAddScoreMsg
import kotlinx.coroutines.flow.FlowCollector
import app.log2.LogFacade

class AddScoreCollector(
    private val component: LiveGiftPkComponent
) : FlowCollector<DranoLorGiftPkAddScoreMsg?> {

    override suspend fun emit(value: DranoLorGiftPkAddScoreMsg?) {
        LogFacade.d("TAG", "subscribeMessage:INNER_ROOM_PK_ADD_SCORE=$value")

        // 队伍红
        value?.room?.ext?.pkInfoBean?.recvGiftMap?.red?.members?.forEach {
            // This is read again for each member, so each member's points add to the total that
            // the previous member left in teamScore.
            val pkInfo = component.viewModel2.getGiftPkInfo()
            // A null or non-numeric member_id is looked up as 0, and a member whose looked-up team
            // is not red is skipped.
            val team = component.viewModel2.getTeamByMemberId(it.member_id?.toIntOrNull() ?: 0)
            if (team == LiveGiftPkInfoBean.PkTeamName.red) {
                pkInfo?.teamScore?.also { score ->
                    val red = score.red + it.pkRecvScore
                    val blue = score.blue
                    // Example: with red 100 and blue 80, a pkRecvScore of 20 gives red 120, which
                    // is written back to the shared teamScore and shown as 120 to 80.
                    score.red = red
                    component.updateScores(red, blue)
                    // The gift counts are redrawn from the callback after addPkScore.
                    component.viewModel2.addPkScore(LiveGiftPkInfoBean.PkTeamName.red, it) {
                        component.updateReceiveGiftCount()
                    }
                }
            }
        }

        // 队伍蓝
        value?.room?.ext?.pkInfoBean?.recvGiftMap?.blue?.members?.forEach {
            val pkInfo = component.viewModel2.getGiftPkInfo()
            val team = component.viewModel2.getTeamByMemberId(it.member_id?.toIntOrNull() ?: 0)
            if (team == LiveGiftPkInfoBean.PkTeamName.blue) {
                pkInfo?.teamScore?.also { score ->
                    val red = score.red
                    val blue = score.blue + it.pkRecvScore
                    score.blue = blue
                    component.updateScores(red, blue)
                    component.viewModel2.addPkScore(LiveGiftPkInfoBean.PkTeamName.blue, it) {
                        component.updateReceiveGiftCount()
                    }
                }
            }
        }
    }
}
