/*
 * Turns each apprentice-result message into a rich-text chat entry and passes it to the
 * presenter's view callback. It is the last stage of the result pipeline that MentorPresenter
 * starts, and it runs in the fragment's lifecycle scope after the payload has been parsed.
 */
package com.cydanix.dranolor.dranolor_api.mentor

import log.LogUtil
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.velneto.expert.bean.MentorApprenticeResultMsg
import model.FriendLiveRichText
import kotlinx.coroutines.flow.FlowCollector

class MentorApprenticeResultCollector(
    val presenter: MentorPresenter
):FlowCollector<MentorApprenticeResultMsg?> {

    override suspend fun emit(value: MentorApprenticeResultMsg?) {

        handleMessage(value)
    }

    private fun handleMessage(it: MentorApprenticeResultMsg?) {
        if (!presenter.parentFra.isAdded) return
        LogUtil.getInstance().log("MentorPresenter", "MENTOR_APPRENTICE_SEND: it = $it", true)
        val view = presenter.iView
        val chatMsgBean = PublicLiveChatMsgBean().apply {
            this.meta_type = "rich_text"
            // A null message, data or content still produces an entry, with empty text.
            val content = it?.data?.content ?: ""
            this.richTextBean = FriendLiveRichText(content)
        }
        view.showChatMessage(chatMsgBean)

    }
}
