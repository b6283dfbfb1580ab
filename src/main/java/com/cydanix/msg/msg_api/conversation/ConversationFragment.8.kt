package com.cydanix.msg.msg_api.conversation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth5.AuthManager
import chat.ui.ChatView
import cn.com.elradex.msg.api.utils.FileUtils
import com.luck.picture.lib.immersive.RomUtils
import com.cydanix.DangerousFuncChecker
import com.cydanix.hide
import com.cydanix.msg.msg_api.conversation.adapter.IMsgAdapter
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.cydanix.show
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import conversation.ConversationGiftController
import app.event.EventBusHelper
import app.image2.ImageLoader
import app.event7.IntimacyChangedEvent
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import com.cydanix.msg.msg_api.view.MessageInputView.InputActionListener as ChatMessageListener
import msgapi.MsgApiModule
import app.msgapi.ViewIds
import app.msg.event.RetreatEvent
import app.msg.event.TypedMsgEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.relation.MemberRelationManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.text.isNullish

class ConversationFragment : BaseFragment(), ChatView, ChatMessageListener {
    companion object {
        val TAG = ConversationFragment::class.java.simpleName
        /**
         * These request codes are 16 and 32.
         */
        private val REQUEST_CODE_CHOOSE_PHOTO = 1 shl 4
        private val REQUEST_CODE_CAMERA = 1 shl 5
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives view recreation, so the event-bus registration, the gift controller
        // and the immersive setup run only on the first inflate. A second inflate would register
        // this fragment twice.
        if (binding == null) {
            binding = MsgFragmentConversationBinding.inflate(inflater, container, false)
            EventBusHelper.register(this)
            mChatGiftController = ConversationGiftController().apply {
                attach(lifecycle, childFragmentManager, ViewIds.giftPanelContainerId, ViewIds.welvaLioContainerId, binding)
            }
            if (RomUtils.isAndroid15OrAbove()) {
                newImmersive = true
                // needPaddingTop is nullable, and null is treated the same as false.
                handleImeMethod(binding?.root, needPaddingTop == true)
            }
        }
        // This runs on every onCreateView, including when the existing binding is reused.
        initView()
        return binding?.root
    }


    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun intimacyChangedEvent(event: IntimacyChangedEvent) {
        // This falls back to targetId when the conversation has no user yet.
        val currentUserId = conversation?.user?.id ?: targetId
        val binding = binding ?: return
        if (currentUserId != event.userId) return
        binding.timeText.text =  "Lv.${event.level}"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun intimacyRefreshList(event: TypedMsgEvent?) {
        if (event == null) return
        // Removing an item inside a for-each loop is only tolerated because the loop breaks
        // straight after it. Going on iterating would throw ConcurrentModificationException.
        for (msg in msgList) {
            if (msg.msgId == event.msgId) {
                if (event.type == "type_delete") {
                    msgList.remove(msg)
                } else {
                    // Event types other than "type_delete" keep the message in the list and only
                    // change its lock value.
                    msg.lock = -3
                }
                break
            }
        }
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun intimacyRetreat(event: RetreatEvent?) {

        event ?: return
        // A null retreat text becomes empty, so the cursor lands at position 0. Otherwise it lands
        // at the end of the text.
        val eventText = event.retreatText ?: ""

        binding?.inputView?.editText?.setText(event.retreatText ?: "")
        binding?.inputView?.editText?.setSelection(eventText.length)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CHOOSE_PHOTO -> {
                    // Photo picker results are not handled here.
                }
                REQUEST_CODE_CAMERA -> {
                    MsgApiModule.logger.debug(TAG, "onActivityResult :: REQUEST_CODE_CAMERA : path = $imagePaths")
                    val galleryAddUri = afterOpenCamera()
                    if (galleryAddUri != null) {
                        val file = if (galleryAddUri.toString().startsWith("file://")) {
                            File(galleryAddUri.toString().replace("file://", ""))
                        } else {
                            File(FileUtils.getPath(context, galleryAddUri) ?: "")
                        }
                        val paths = arrayListOf(file.path)
                        conversationPresenter?.sendImageMsgs(
                            conversation?.user_id,
                            paths,
                            conversation?.conversation_type,
                        )
                    }
                }
            }
        }
    }

    override fun loadConversationMsg(reload: Boolean, msgList: List<MsgBeanImpl>?) {
        if (msgList == null) {
            //处理数据异常
            return
        }
        // On reload the list, the dedup set and the unread counts are cleared together, so the set
        // keeps matching what has been shown.
        if (reload) {
            this.msgList.clear()
            removeDuplicateSet.clear()
            adapter?.unreadCounts?.clear()
        }
        msgList.forEach {
            // The first message with a given msgId wins. "HintHobby" messages are still recorded,
            // so later copies of them are skipped as well.
            if (!removeDuplicateSet.contains(it.msgId)) {
                removeDuplicateSet.add(it.msgId)
                if (it.msgType != "HintHobby") {
                    this.msgList.add(it)
                }
            }
        }
        if (this.msgList.size > 0) {
            // The inner condition is always true here, so the target is the total size minus the
            // size of the incoming batch. For example, 40 items after appending a batch of 10
            // scrolls to 30, the first item of that batch. On reload with 20 items it scrolls to
            // 0.
            binding?.recyclerView?.scrollToPosition(if (this.msgList.isNotEmpty()) this.msgList.size - msgList.size else this.msgList.size - 1)
        }
        // The relation card refreshes only when the task-card callback reports true.
        refreshTaskCard(reload) {
            if (it) {
                refreshRelationCard(reload)
            }
        }
    }

    override fun loadMemberInfo(member: Member) {
        this.targetMember = member
        mChatGiftController?.setMember(member)
        conversation?.let {
            binding?.titleBar?.bindAgentInfo(it, member, AuthManager.getMemberManager().member)
        }

        val cpVisible =
            targetMember?.let { it.isMarkFamilyStar || it.isMarkFamilyLeader } ?: false
        // The mic-connect entry shows when either side is a family star or a family leader.
        val isSelfCpVisible =
            AuthManager.getMemberManager().member.let { it.isMarkFamilyStar || it.isMarkFamilyLeader }
        binding?.inputView?.showMicConnect(cpVisible || isSelfCpVisible)

        // The top icon is hidden for assistant conversations and when there is no chat background
        // URL. Otherwise its background is cleared before the image loads.
        if (conversation?.isAssistant() == true ||
            member.cp?.mount?.mount?.mount_effect_bg_chat.isNullish()
        ) {
            binding?.topIconLeft?.visibility = View.GONE
        } else {
            binding?.topIconLeft?.background = null
            ImageLoader.loadUrlWithDefaults(
                binding?.topIconLeft,
                member.cp?.mount?.mount?.mount_effect_bg_chat
            )
            binding?.topIconLeft?.visibility = View.VISIBLE
        }

        binding?.titleBar?.setCenterNickname(conversation?.user?.nick_name)
        binding?.titleBar?.setSystemName(conversation)

        MemberRelationManager.checkRelationReached(targetMember) {
            binding?.let {
                it.llAgreePlaymate.show()
                it.titleText.setOnClickListener(
                    TargetMemberClickListener(
                        this,
                        it
                    )
                )
            }
        }
        initBindRelationView()

        // 是否开启币Agent 功能

        val agentSwitchOn =
            (ConfigManager.getModuleConfig()
                .get() as AppConfiguration?)?.tt_ab_switch?.cagent_switch
                ?: true

        val targetIsAgent = targetMember?.isCoinAgent ?: false

        val selfIsAgent = AuthManager.getMemberManager().member.isCoinAgent

        // The coin-ask view needs the switch on, the current user not an agent and the target an
        // agent. It is then further gated by the review check.
        if (agentSwitchOn && !selfIsAgent && targetIsAgent) {
            DangerousFuncChecker.checkCanUseFuncWhenReview("conversation_frag_ask") { canUse ->
                if (canUse) {
                    binding?.inputView?.coinAskView?.show()
                    // The countdown needs a conversation id.
                    conversation?.id?.let {
                        binding?.inputView?.tryShowCoinAskViewCountDown(it)
                    }
                } else {
                    binding?.inputView?.coinAskView?.hide()
                }
            }
        } else {
            binding?.inputView?.coinAskView?.hide()
        }

        initGiftTokens()
        initRequestTokens()
        initGameInvite()

        adapter?.notifyDataSetChanged()
        // This is logged only when the loaded member is the current user.
        if (member.id == AuthManager.getUserId()) {
            MsgApiModule.logExpTrack(
                conversation?.id, member.id, "loadMemberInfo",
                fromPage,
                AuthManager.getMemberManager().member.member_id.toString()
            )
        }

    }

    fun notifyLoading(visibility: Int) {
        if (visibility == View.VISIBLE)
            binding?.loadingView?.show()
        else {
            binding?.loadingView?.hide()
        }

    }

    private var imagePaths: String? = null

    var showInviteJoinRoom = false
    var fromPage: String = ""
        private set
    var targetId: String = ""
        private set

    var needPaddingTop: Boolean? = true

    var conversation: ConversationBean? = null
    var conversationPresenter: ChatPresenter? = null

    private lateinit var removeDuplicateSet: HashSet<String>

    var targetMember: Member? = null

    var adapter: IMsgAdapter? = null
    var binding: MsgFragmentConversationBinding? = null

    val msgList = ArrayList<MsgBeanImpl>()

    override fun isShowChatInviteNotifyGuideView(): Boolean {
        return false
    }

    override fun isShowGmRegisterGuideView(): Boolean {
        return false
    }

    override fun onBindChatBubble(selfChatFrame: Int, targetChatFrame: Int) {
        conversation?.setChatBubble(selfChatFrame, targetChatFrame)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        NetPageUtil.bindPageLifecycle(this, "conversation_detail_page")
        tackExceptionOnCreate()
    }

    internal var mChatGiftController: ConversationGiftController? = null


    override fun notifyHighRiskHint(member: Member) {
        val riskConfig =
            (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.information_flow_risk_control_new

        // A user-closed flag or missing risk config always hides the panel.
        if (StorageManager.getDefaultStorage().getBoolean("user_close_msg_risk_hint", false) || riskConfig == null) {
            binding?.errorPanel?.visibility = View.GONE
            return
        }
        if (riskConfig.is_bottom_tips_show && isHighRisk(member.status)) {
            binding?.errorPanel?.visibility = View.VISIBLE
            // Tapping the icon hides the panel in this view only. It does not set the stored flag.
            binding?.bottomIcon?.setOnClickListener {
                binding?.errorPanel?.visibility = View.GONE
            }
        } else {
            binding?.errorPanel?.visibility = View.GONE
        }
    }

    override fun notifyTranslate(translateId: String?) {
        adapter?.setLanguage(translateId, conversation?.isNormal == true)
    }

}
