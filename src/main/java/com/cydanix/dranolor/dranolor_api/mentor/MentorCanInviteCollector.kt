/*
 * Shows each can-invite message in chat as a mentor_apply entry that carries the message data as
 * businessData. This is the same entry form the apprentice-send collector builds.
 */
package com.cydanix.dranolor.dranolor_api.mentor

import log.LogUtil
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.velneto.expert.bean.MentorCanInviteMsg
import kotlinx.coroutines.flow.FlowCollector

class MentorCanInviteCollector(
    val presenter: MentorPresenter
):FlowCollector<MentorCanInviteMsg?> {

    override suspend fun emit(value: MentorCanInviteMsg?) {
        handleMessage(value)
    }

    private fun handleMessage(it: MentorCanInviteMsg?) {
        // Skips the message while the fragment is not added to its host, so nothing is posted to
        // the view then.
        if (!presenter.parentFra.isAdded) return
        LogUtil.getInstance().log("MentorPresenter", "MENTOR_CAN_INVITE: it = $it", true)
        val view = presenter.iView
        val chatMsgBean = PublicLiveChatMsgBean().apply {
            this.meta_type = "mentor_apply"
            this.businessData = it?.data
        }
        view.showChatMessage(chatMsgBean)

    }
}
