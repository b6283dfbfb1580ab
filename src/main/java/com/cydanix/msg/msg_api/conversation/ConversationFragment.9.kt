package com.cydanix.msg.msg_api.conversation

import analytics2.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import api.callbacks.ActiveConversationTracker
import app.auth5.AuthManager
import app.badge2.ChatDbManager
import app.chat.RiskHintManager
import app.chat.TranslateCache
import app.common2.ToastUtils
import app.data.EmptyModel
import app.data.SendInputState
import app.event.EventBusHelper
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.msg.event.ContentEvent
import app.msg.event.MessageTextEvent
import app.msg.event.MsgEvent
import app.msg.event.MsgIdEvent
import app.msg.event.TypedMsgEvent
import app.msgapi.MsgApiModule2
import app.msgapi.StringResIds
import app.navigation2.NavigationManager
import app.report.ChatPresenter
import chat.ui.ChatView
import chatbubble.ChatBubbleManager
import com.luck.picture.lib.immersive.RomUtils
import com.cydanix.msg.msg_api.conversation.adapter.IMsgAdapter
import com.cydanix.msg.msg_api.conversation.dialog.SensitiveDialog
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_common.bean.net.ReadMsgBean
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberRelation
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseFragment
import conversation.ConversationGiftController
import com.cydanix.msg.msg_api.view.MessageInputView.InputActionListener as ChatMessageListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import relation.RefreshEvent

class ConversationFragment : BaseFragment(), ChatView, ChatMessageListener {

    companion object {
        private val TAG = ConversationFragment::class.java.simpleName

        fun getTag() = TAG
    }

    var fromPage = ""
    var targetId = ""
    var showInviteJoinRoom = false
    var needPaddingTop: Boolean? = true
    private var binding: MsgFragmentConversationBinding? = null
    private var conversationPresenter: ChatPresenter? = null
    private var adapter: IMsgAdapter? = null
    private var conversation: ConversationBean? = null
    private var conversationId: String? = null
    private var isHasSendMsg = false
    private var isLoadHintCardInfo = false
    private var isLoadTaskCardInfo = false

    private var mChatGiftController: ConversationGiftController? = null

    //当前用户信息
    private var currentMember: Member? = null

    private var currentRelation: MemberRelation? = null

    private var lastReceiveOrSendTime: Long? = null

    private val msgList = ArrayList<MsgBeanImpl>()

    private val mainHandler = Handler(Looper.getMainLooper())

    // 已处理的消息 id，用于去重
    private var removeDuplicateSet = HashSet<String?>()

    /**
     * Passes seconds, not milliseconds, to showOnlineTime.
     */
    private val resetInputStateRunnable = Runnable { showOnlineTime(System.currentTimeMillis() / 1000) }

    lateinit var repository: RiskHintManager

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
        // Marks the conversation read and zeroes its unread count before the view state is torn
        // down.
        conversationPresenter?.readMsg(conversationId, conversation?.user_id, 2)
        adapter?.release()
        binding?.inputView?.hideMsgInputLayout()
        binding?.inputView?.onDestroy()
        // Drops the pending typing-state reset so it cannot fire after destroy.
        mainHandler.removeCallbacksAndMessages(null)
        ChatDbManager.updateConversationUnread(conversationId, 0)
        var preView: String?
        if (arrayOf("Normal", "MaskedBallUser", "RecommendMatch").contains(conversation?.conversation_type)) {
            preView = if (msgList.size > 0) msgList[0].text?.content else ""
            if (msgList.size > 0 && (msgList[0].lock ?: 0) != -3) {
                ChatDbManager.updateConversationPreview(conversationId, preView)
            } else if (msgList.size <= 0) {
                ChatDbManager.updateConversationPreview(conversationId, preView)
            }
        }
        removeKeyBoardListener()
        ChatBubbleManager.clearResources()
        binding?.notifyView?.onDestroy()
        TranslateCache.clearTranslations()
    }

    override fun onPause() {
        super.onPause()
        ActiveConversationTracker.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveShowGiftPanel(model: EmptyModel) {
        // The gift panel opens only for normal conversations.
        if (conversation != null && conversation!!.isNormal) {
            showGiftPanel()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackPageView("msg_detail_page", AuthManager.isLogin())
        initListener()
        // Keeps the previous targetId when the conversation has no user id yet.
        targetId = conversation?.user?.id ?: targetId
        conversationPresenter?.loadMemberInfo2(targetId)
        if (isLoadTaskCardInfo) {
            refreshTaskCard(true, true, NoOpBooleanCallback)
        }
        if (isLoadHintCardInfo) {
            refreshRelationCard(true, true)
        }
        // An empty id is registered when no conversation is loaded. onPause clears it.
        ActiveConversationTracker.setActive(conversation?.id ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendMsg(model: MsgEvent) {
        // MsgEvent also reaches receiveMsg, so every message event triggers both handlers.
        conversationPresenter?.loadMemberInfo2(conversation?.user?.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPrologue(txtEvent: MessageTextEvent?) {
        txtEvent?.let { event ->
            val strEvent = event.msg ?: ""
            conversationPresenter?.let { chatPresenter ->
                val targetId = conversation?.user_id
                val conversationType = conversation?.conversation_type
                chatPresenter.sendMessageText(targetId, strEvent, conversationType, conversationId = conversationId)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowReportAndBlock(model: MsgIdEvent) {
        AnalyticsTracker.trackClick("${LocaleManager.getString(StringResIds.report_and_block)}")
        NavigationManager.showDialog(
            hintDialog {
                setHint(" ${LocaleManager.getString(StringResIds.hint_block_this_user_or_report)}")
                setPositiveButton("${LocaleManager.getString(StringResIds.block)}", ReportMessageAction(this@ConversationFragment, model))
                setNegativeButton("${LocaleManager.getString(StringResIds.cancel)}", ReportCancelAction)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resize mode is set only below Android 15.
        if (!RomUtils.isAndroid15OrAbove()) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread, unlike the MAIN
     * handlers here.
     */
    @Subscribe
    fun readEvent(readBean: ReadMsgBean) {
        LogFacade.info(TAG, "readEvent :: ")
        echoBussiness(readBean)
        //展示在线时间
        showOnlineTime(readBean.target_active_at)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveInputStateEvent(inputState: SendInputState) {
        // Only a typing signal ("1") from this conversation's peer counts. The old reset is
        // removed before reposting, so repeated signals push the 5 s timeout back instead of
        // stacking resets.
        if (inputState.sendUid == conversation?.user?.id && inputState.inputState == "1") {
            showInputState()
            mainHandler.removeCallbacks(resetInputStateRunnable)
            mainHandler.postDelayed(resetInputStateRunnable, 5000L)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: MsgEvent) {
        // Set for every MsgEvent, even one with no msg or from another conversation.
        isHasSendMsg = true
        val msg = event.msg ?: return
        MsgApiModule2.logger.info(TAG, "receiveMsg :: ${msg.msgType}")
        //只处理当前界面的消息
        if (msg.conversationId == conversationId) {
            // The id is recorded before any handling, so a redelivered event is dropped. Because
            // the set accepts null, only the first message with a null msgId gets through.
            if (removeDuplicateSet.contains(msg.msgId)) {
                MsgApiModule2.logger.info(TAG, " msg already exit")
                return
            }
            removeDuplicateSet.add(msg.msgId)
            if (msg.msgType == "ControlCommandMsgDef") {
                //撤回
                if (msg.controlMsg?.isRecall == true) {
                    ChatDbManager.updateMsgLock(-3, msg.controlMsg?.msg_id)
                    EventBusHelper.post2(TypedMsgEvent(msg.controlMsg?.msg_id, "type_retreat"))
                } else if (msg.controlMsg?.isUpdateIntegral == true) {
                    handlerAddIntegralCtlMsg(msg)
                } else if (msg.controlMsg?.isUpdateCoinAgent == true) {
                    handlerUpdateCoinAgentMsg(msg)
                } else if (msg.controlMsg?.isUpdateVoiceConnect == true) {
                    handlerUpdateVoiceConnectMsg(msg)
                } else if (msg.controlMsg?.isUserTask == true) {
                    handlerUserTaskMsg(msg)
                }
            }
            showMsg(msg)
            // 文本消息送达后才需要显示在线时间
            if (msg.msgType == "TextDef") {
                LogFacade.info(TAG, "receiveMsg :: update input time")
                // Stored in milliseconds. The online time is refreshed only when the text came
                // from the peer.
                lastReceiveOrSendTime = System.currentTimeMillis()
                if (msg.selfMemberId != currentMember?.id) {
                    showOnlineTime(System.currentTimeMillis() / 1000)
                }
            }
            if (msg.msgType == "ConsumeRecordDef") {
                val giftSend = msg.giftSend
                // 礼物消息，且不是自己发的，显示礼物
                if (msg.selfMemberId != currentMember?.id) {
                    // An incoming gift with no target is treated as aimed at the local member.
                    if (giftSend?.target == null) {
                        giftSend?.target = conversation?.selfMember()
                    }
                    // Ring gifts are not played through the gift controller. The sender's own ring
                    // gift is recorded instead.
                    if (giftSend?.gift?.category != Gift.ringCategory()) {
                        mChatGiftController?.showGift(giftSend)
                    }
                    if (giftSend?.gift?.category == Gift.memberStateCategory()) {
                        // Falls back to empty ids when either member is unknown.
                        getMemberStateInfo(conversation?.user?.id ?: "", currentMember?.id ?: "")
                    }
                } else {
                    if (giftSend?.gift?.category == Gift.ringCategory()) {
                        recordHasShowRingEffect(msg, giftSend)
                    }
                }
            }
            refreshMsgAddIntegral()
        }

        //如果有发的消息了，刷新记录：
        if (hasValidMsg(true)) {
            adapter?.clearData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberRelation(event: RefreshEvent?) {
        conversationPresenter?.loadMemberRelation(conversation?.user?.id)
    }

    override fun sendButtonEnable(enable: Boolean) {
        binding?.inputView?.setSendButtonEnable(enable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sensitiveMsg(sensitive: ContentEvent?) {
        sensitive?.content?.let { content ->
            NavigationManager.showDialog(
                SensitiveDialog().apply {
                    setListener{
                        if(it){
                            // Confirming resends the same text with "force" and then enables the
                            // risk hint. repository must be assigned before this runs, or the
                            // lateinit access throws.
                            conversationPresenter?.sendMessageText(conversation?.user_id, content, conversation?.conversation_type, "force",conversationId)
                            repository.enableRiskHint(conversationId)
                        }
                    }
                    setContent(content)
                }
            )
        }
    }

    override fun setConversationId(conversationId: String?) {
        this.conversationId = conversationId
    }

    override fun updateInviteState(success: Boolean) {
        if(success) { ToastUtils.showToast(LocaleManager.getString(StringResIds.send_success))}
        binding?.titleBar?.showJoinRoom(showInviteJoinRoom, success) {
            inviteJoinRoom()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun updateMemberRelation(relation: MemberRelation?) {
        currentRelation = relation
        adapter?.setMemberRelation(currentRelation)
        // For a daily active chat, the integral is refreshed while it is not full. Once full, the
        // whole list is redrawn instead.
        if(currentRelation?.is_daily_active_chat==true){
            if(currentRelation?.is_integral_full!=true){
                refreshMsgAddIntegral()
            }else{
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
