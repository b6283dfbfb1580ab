/*
 * Declares the callbacks through which one chat screen is driven. The implementer receives member,
 * relation and conversation data and pages of messages, and is told to update its input box, chat
 * bubbles, risk hints, invite state and send button. Calling order is left to the caller.
 */
package chat.ui

import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberRelation

interface ChatView {

    fun loadMemberInfo(member: Member)

    fun attachConversation(conversation: ConversationBean?);

    fun notifyTranslate(language: String?);

    /**
     * 加载会话信息
     */
    fun loadConversationMsg(
        needClear: Boolean,
        list: MutableList<MsgBeanImpl>?
    );

    fun updateMemberRelation(relation: MemberRelation?);

    /*
    *向ui抛出高风险数据
    * */
    fun notifyHighRiskHint(chatInfo: Member);


    fun setConversationId(conversationId: String?);

    fun clearMessageInput();

    fun onBindChatBubble(selfChatFrame: Int, targetChatFrame: Int);

    fun updateInviteState(success: Boolean);

    fun sendButtonEnable(enable: Boolean);

}
