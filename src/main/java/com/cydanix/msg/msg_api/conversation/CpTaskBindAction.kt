/*
 * Callback that binds CP task data to the header card, together with the hint card result and
 * conversation captured at construction.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.CpTaskInfoBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult

/** 绑定 CP 任务数据，有消息时滚动到顶 */
class CpTaskBindAction(
    private val binding: MsgFragmentConversationBinding,
    private val result: HintCardApiResult,
    private val conversation: ConversationBean?,
    private val fragment: ConversationFragment,
) : (CpTaskInfoBean?) -> Unit {
    override fun invoke(data: CpTaskInfoBean?) {
        binding.headerCard.bindCpData(result, data, conversation)
        // Scrolls only when messages exist, since position 0 has no item in an empty list.
        if (fragment.msgList.size > 0) binding.recyclerView.scrollToPosition(0)
    }
}
