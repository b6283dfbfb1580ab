package com.cydanix.msg.msg_api.conversation

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.badge2.ChatDbManager
import app.chat.ChatToBossHolder
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import app.report.ChatPresenter
import app.router2.Router
import app.text.isNullish
import chat.ui.ChatView
import com.cydanix.DangerousFuncChecker
import com.cydanix.ViewUtils
import com.cydanix.msg.msg_api.conversation.adapter.IMsgAdapter
import com.cydanix.msg.msg_api.conversation.adapter.NewMsgAdapter
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.cydanix.msg.msg_api.view.MessageInputView.InputActionListener as ChatMessageListener

class ConversationFragment() : BaseFragment(), ChatView, ChatMessageListener {
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        val TAG: String = "ConversationFragment"
    }

    private var conversationPresenter: ChatPresenter? = null

    private var conversation: ConversationBean? = null
    private var binding: MsgFragmentConversationBinding? = null
    private var adapter: IMsgAdapter? = null

    private var currentMember: Member? = null
    private var targetMember: Member? = null

    private var conversationId: String? = null
    private var fromPage: String = ""
    private var targetId: String = ""

    private var needSyncMsg: Boolean? = null

    private var isFromImmediatelyChat: Boolean? = null

    private var layoutManager: androidx.recyclerview.widget.LinearLayoutManager? = null

    private var needShowGiftPanel: Boolean = false

    private val msgList = ArrayList<MsgBeanImpl>()

    private fun handlerUpdateCoinAgentMsg(msgBean: MsgBeanImpl) {
        val controlMsg = msgBean.controlMsg
        if (controlMsg == null || !controlMsg.isUpdateCoinAgent) return

        // Map values arrive as strings; a non-numeric value becomes null and that half of the
        // update is skipped.
        val status = controlMsg.update_field_map?.get("status")?.toIntOrNull()
        val progress = controlMsg.update_field_map?.get("progress")?.toIntOrNull()
        status?.let {
            ChatDbManager.updateCaOrderStatus(controlMsg.msg_id, it)
            // The index counts positions in msgList, so notifyItemChanged is correct only while
            // the adapter's rows line up one-to-one with msgList.
            var index = 0
            for (msg in msgList) {
                if (msg.msgId == controlMsg.msg_id) {
                    if (msg.msgType == "SilverTokenTransfer") {
                        msg.updateSilverTransferStatus(it)
                    } else {
                        msg.updateCaOrderStatus(it)
                    }
                    (adapter as RecyclerView.Adapter<*>?)?.notifyItemChanged(index)
                    // Only the first message with this msgId is updated.
                    break
                }
                index++
            }
        }
        progress?.let {
            ChatDbManager.updateCaOrderProgress(controlMsg.msg_id, it)
            var index = 0
            for (msg in msgList) {
                if (msg.msgId == controlMsg.msg_id) {
                    // Progress never applies to SilverTokenTransfer rows, though the database
                    // progress is still written above; only status reaches those rows.
                    if (msg.msgType == "SilverTokenTransfer") {
                        break
                    }
                    msg.updateCaOrderProgress(it)
                    (adapter as RecyclerView.Adapter<*>?)?.notifyItemChanged(index)
                    break
                }
                index++
            }
        }
    }

    private fun handlerUpdateVoiceConnectMsg(msgBean: MsgBeanImpl) {
        val controlMsg = msgBean.controlMsg
        if (controlMsg == null || !controlMsg.isUpdateVoiceConnect) return

        ChatDbManager.updateIntimateRoomClose(controlMsg.msg_id, true)
        // 设置本地数据
        var index = 0
        for (msg in msgList) {
            if (msg.msgId == controlMsg.msg_id) {
                msg.updateVoiceConnectStatus(true)
                (adapter as RecyclerView.Adapter<*>?)?.notifyItemChanged(index)
                break
            }
            index++
        }
    }

    private fun handlerUserTaskMsg(msgBean: MsgBeanImpl) {
        val controlMsg = msgBean.controlMsg
        if (controlMsg == null || !controlMsg.isUserTask) return

        val status = controlMsg.update_field_map?.get("task_status")?.toIntOrNull() ?: -1
        val progress = controlMsg.update_field_map?.get("completed_times")?.toIntOrNull() ?: -1

        // Both fields default to -1 when absent or non-numeric, so -1 for both means nothing
        // usable arrived. If only one parses, the other is still passed on as -1.
        if (status < 0 && progress < 0) {
            return
        }

        refreshTaskCard(true, true)

        ChatDbManager.updateUserTask(controlMsg.msg_id, progress, status)

        var index = 0
        for (msg in msgList) {
            if (msg.msgId == controlMsg.msg_id) {
                msg.updateUserTaskStatusAndProgress(status, progress)
                (adapter as RecyclerView.Adapter<*>?)?.notifyItemChanged(index)
                break
            }
            index++
        }
    }

    /**
     * filterMySelf takes precedence over filterOther; with neither set, any countable message type
     * matches. An empty list returns false.
     */
    private fun hasValidMsg(filterMySelf: Boolean = false, filterOther: Boolean = false): Boolean {
        msgList.forEach {
            val isMsg = it.msgType in arrayOf("TextDef", "ImageDef", "AudioDef", "ConsumeRecordDef", "IntimateRoomChatCard", "IntimacyRelationInvitationLetter")
            if (isMsg) {
                if (filterMySelf) {
                    // If currentMember is null, only messages whose selfMemberId is also null
                    // count as mine.
                    if (it.selfMemberId == currentMember?.id) {
                        return true
                    }
                } else if (filterOther) {
                    if (it.selfMemberId != currentMember?.id) {
                        return true
                    }
                } else {
                    return true
                }
            }
        }
        return false
    }

    private fun initAdapter() {
        // Runs once: later calls keep the existing adapter and layout manager.
        if (adapter == null) {
            val msgAdapter = NewMsgAdapter(context)
            msgAdapter.setMessages(msgList)
            msgAdapter.setHandler(mainHandler)
            msgAdapter.setTransferCallback { action, amount, msgId ->
                onSilverTransferConfirmClick(action, amount, msgId)
            }
            adapter = msgAdapter

            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            (layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.let {
                it.setRecycleChildrenOnDetach(true)
                it.setReverseLayout(true)
            }
        }
    }

    private fun initBindRelationView() {
        if (conversation != null && conversation?.isNormal() == true) {
            // A missing relation becomes -1, so the bind hint is shown.
            val intimacyRelation = targetMember?.intimacy_relation ?: -1
            if (intimacyRelation in arrayOf(1, 2, 3, 4)) {
                binding?.hintText?.let { ViewUtils.hide(it) }
            } else {
                binding?.hintText?.let { ViewUtils.show(it) }
                binding?.hintText?.setOnNoDoubleClickListener {
                    Router.route("/zalvonor/relation/bind")
                        .addParameter("member_id", targetMember?.id)
                        .addParameter("bind_type", 3)
                        .build()
                }
            }
        } else {
            binding?.hintText?.let { ViewUtils.hide(it) }
        }
    }

    private fun initCoinAgent() {
        // Hidden first so the view stays hidden unless the review check below explicitly shows it.
        binding?.inputView?.coinInviteView?.let { ViewUtils.hide(it) }

        val config = ConfigManager.moduleConfig.get()
        // A missing config counts as the switch being on.
        val cAgentSwitch = config?.tt_ab_switch?.cagent_switch ?: true
        val isCoinAgent = AuthManager.memberManager.getMember().isCoinAgent
        DangerousFuncChecker.reportReviewCheck("frag_chat_init_ca", false, "cAgentSwitch:${cAgentSwitch}_isCoinAgent:${isCoinAgent}", null)
        if (cAgentSwitch && isCoinAgent) {
            if (conversation != null && conversation?.isNormal() == true) {
                DangerousFuncChecker.checkCanUseFuncWhenReview("frag_conversation") {
                    if (it) {
                        binding?.inputView?.coinInviteView?.let {
                            ViewUtils.show(it)
                            it.setOnClickListener(CoinInviteClickListener(this))
                        }
                    } else {
                        binding?.inputView?.coinInviteView?.let { ViewUtils.hide(it) }
                    }
                }
                // Return here so the final hide cannot override what the asynchronous check
                // decides.
                return
            }
        }
        binding?.inputView?.coinInviteView?.let { ViewUtils.hide(it) }
    }

    private fun initConversation() {
        conversationId = arguments?.getString("conversation_id")
        needShowGiftPanel = arguments?.getBoolean("show_gift_panel", false) ?: false
        Log.i("ConversationFragment", "needShowGiftPanel:${needShowGiftPanel}")
        // This stays null when there are no arguments. The create path turns null into false, but
        // attachConversation receives it unchanged.
        needSyncMsg = arguments?.getBoolean("conversation_sync", false)

        isFromImmediatelyChat = arguments?.getBoolean("conversation_from_quick_match_immediately_chat", false)

        conversationPresenter = ChatPresenter(this)
        // Without a conversation id, one is created only for the two known source pages; any other
        // page gets the failure toast instead.
        if (isNullish(conversationId)) {
            val sync = needSyncMsg ?: false
            if (fromPage == "encounter") {
                //初始化邂逅会话
                conversationPresenter?.createConversation(targetId, 11, sync)
            } else if (fromPage == "world_feed") {
                // 初始化世界动态会话
                conversationPresenter?.createConversation(targetId, 10, sync)
            }else {
                ToastUtils.show(LocaleManager.getString(StringResIds.openConversationFailed).toString())
            }

        } else {
            conversationPresenter?.attachConversation(needSyncMsg, conversationId)

            conversationPresenter?.apply {
                // The presenter reaches the adapter only on the attach path, and only if
                // initAdapter has already run.
                adapter?.setPresenter(this)
            }
            // Clears the pending chat-to-boss data once its conversation has been opened, so it is
            // not acted on again.
            if (conversationId == ChatToBossHolder.chatToBossData?.chat_id) {
                ChatToBossHolder.chatToBossData = null
            }
        }
    }

}
