/*
 * Shows each apprentice-send message in chat as a mentor_apply entry, passing the message's data
 * through as businessData for the view to render.
 */
package com.cydanix.dranolor.dranolor_api.mentor

import log.LogUtil
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.velneto.expert.bean.MentorApprenticeSendMsg
import kotlinx.coroutines.flow.FlowCollector

class MentorApprenticeSendCollector(
    val presenter: MentorPresenter
):FlowCollector<MentorApprenticeSendMsg?> {

    override suspend fun emit(value: MentorApprenticeSendMsg?) {

        handleMessage(value)
    }

    private fun handleMessage(it: MentorApprenticeSendMsg?) {
        // Messages that arrive while the fragment is not added are dropped, not queued.
        if (!presenter.parentFra.isAdded) return
        LogUtil.getInstance().log("MentorPresenter", "MENTOR_APPRENTICE_SEND: it = $it", true)
        val view = presenter.iView
        val chatMsgBean = PublicLiveChatMsgBean().apply {
            this.meta_type = "mentor_apply"
            // A null message leaves businessData null rather than skipping the entry.
            this.businessData = it?.data
        }
        view.showChatMessage(chatMsgBean)

    }
}
