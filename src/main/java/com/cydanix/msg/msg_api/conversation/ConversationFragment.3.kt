package com.cydanix.msg.msg_api.conversation

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import analytics.AnalyticsApi
import androidx.lifecycle.lifecycleScope
import app.auth5.AuthManager
import app.badge2.ChatDbManager
import com.cydanix.DangerousFuncChecker
import com.cydanix.gone
import com.cydanix.setVisibility
import com.cydanix.visible
import com.cydanix.msg.msg_api.conversation.adapter.IMsgAdapter
import com.cydanix.msg.msg_api.conversation.dialog.RecomGiftBeforeChatDialog
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.alrivio.base.common.utils.NetworkUtil
import com.alrivio.core.common.data.intimacy.IntimacyInfoBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.DangerousFuncResponse
import app.config2.ConfigManager
import com.cydanix.msg.msg_api.view.MessageInputView.InputActionListener as ChatMessageListener
import app.client.NetworkManager
import app.report.ChatPresenter
import review.isAdsReviewNotActive
import review.isInReview
import app.router2.Router
import statistics.BaseEvent
import app.analytics3.AnalyticsSdk
import chat.ui.ChatView
import app.url.AppUrls

class ConversationFragment : BaseFragment(), ChatMessageListener, ChatView {
    private var fromPage: String = ""

    // 亲密度信息
    private var intimacyInfoBean: IntimacyInfoBean? = null

    internal var conversationId: String? = null

    internal var conversation: ConversationBean? = null

    internal var currentMember: Member? = null

    internal var targetMember: Member? = null

    internal var adapter: IMsgAdapter? = null

    internal var conversationPresenter: ChatPresenter? = null

    internal var binding: MsgFragmentConversationBinding? = null

    private var showInviteJoinRoom = false

    private fun initData() {
        val analytics: AnalyticsSdk? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analytics?.handleEvent(
            BaseEvent("msg_detail_expose")
                .put("\$title", "msg_detail_page")
                .put("wp_chat_id", conversationId)
                .put("target_user_id", conversation?.user?.id)
        )
        conversation?.let {
            binding?.titleBar?.bindAvatar(it)
        }
        adapter?.setConversation(conversation)
        currentMember = AuthManager.getInstance().getCurrentMember()
        conversationPresenter?.readMsg(conversationId, conversation?.user_id, 0)
        conversationPresenter?.loadMessages(conversationId, "0")
        // A null conversation takes the same title-bar path as an assistant.
        if (conversation == null || conversation?.isAssistant == true) {
            binding?.titleBar?.setCenterNickname(conversation?.user?.nick_name)
            binding?.titleBar?.setRightImgWithVisibility(View.VISIBLE, View.GONE)
            // nameText opens feedback and is shown only for this one user id.
            if (conversation?.user?.id == "9542a6bf4faf81643c6086731014ea77") {
                binding?.nameText?.visibility = View.VISIBLE
            }
        }
        binding?.titleBar?.setCenterNickname(conversation?.user?.nick_name)
        binding?.titleBar?.setSystemName(conversation)
        if (conversation?.isNormal == true) {
            binding?.titleBar?.setCenterNicknameClickListener {
                Router.route("/member/info")
                    .addParameter("id", conversation?.user?.id)
                    .addParameter("from", "conversation")
                    .addParameter("from_tag", "ConversationFragment382")
                    .build()
            }
        }
        // Also sets the local unread count to zero, so the list badge clears without waiting for
        // the server.
        ChatDbManager.updateConversationUnread(conversationId, 0)
        initMessageInput()

        if (isMaskConversationType() || (conversation?.isAISupport == true)) {
            binding?.titleBar?.setRightImgWithVisibility(View.VISIBLE, View.GONE)
        }
        conversationPresenter?.loadMemberRelation(conversation?.user?.id)
        conversationPresenter?.loadMemberInfo2(conversation?.user?.id)

        binding?.nameText?.setOnClickListener {
            val configuration = ConfigManager.getAppConfig()
                .get() as AppConfiguration?
            val ttAbFsw =
                configuration?.tt_ab_switch?.ab_feed_back_switch?.is_switch_on_android == true
            // When the switch is on, the support page receives member and device details in
            // post_data. Otherwise the suggestion URL gets the current millis appended, so each
            // open gets a distinct URL.
            if (ttAbFsw) {
                val thirdId = AuthManager.getInstance().getCurrentMember().id
                val nickname = AuthManager.getInstance().getCurrentMember().nickname
                val avatarUrl = AuthManager.getInstance().getCurrentMember().avatar
                val clientVersion = NetworkManager.getInstance().getRequestConfig().getHeaderProvider().getAppVersion() ?: ""
                val clientExtraInfo = Build.BRAND + " / " + Build.MODEL
                val os = "Android"
                val osVersion = "Android " + Build.VERSION.RELEASE
                val netType = NetworkUtil.getNetworkType(context)
                Router.navigateWithParams(
                    "/webview",
                    "url" to AppUrls.getSupportUrl().toString(),
                    "post_data" to "nickname=$nickname&avatar=$avatarUrl&openid=$thirdId&clientInfo=$clientExtraInfo&clientVersion=$clientVersion&os=$os&osVersion=$osVersion&netType=$netType",
                    "show_title" to false
                )
            } else {
                Router.navigateWithParams(
                    "/webview",
                    "url" to AppUrls.getSuggestionUrl() + System.currentTimeMillis()
                )
            }

            sensorClick("feedback", "msg_detail_page")
        }

        // Missing ids are passed as empty strings, not null.
        getMemberStateInfo(conversation?.user?.id ?: "", currentMember?.id ?: "")

        // The send check and gift prompt run only for chats opened from the world feed.
        if (fromPage == "world_feed") {
            conversationPresenter?.checkMemberState(conversation?.user?.id) { canSend ->
                if (!canSend && host != null && !childFragmentManager.isStateSaved) {
                    RecomGiftBeforeChatDialog.create(
                        conversation?.user?.id
                    ) {
                        // Once the dialog reports back, the relation is reloaded so the view picks
                        // up the new state.
                        conversationPresenter?.loadMemberRelation(conversation?.user?.id)
                    }
                        .show(childFragmentManager, "RecomGiftBeforeChatDialog")
                }
            }
        }

        if (showInviteJoinRoom) {
            if (conversation?.isNormal == true) {
                binding?.titleBar?.showJoinRoom(true, false) {
                    inviteJoinRoom()
                }
            }
        }
    }

    private fun initGameInvite() {
        binding?.let {
            // A non-numeric or missing member_id becomes null.
            it.gameInviteListView.setPeerMemberId(targetMember?.member_id?.toIntOrNull())
            it.gameInviteNotifyView.setPeerMemberId(
                targetMember?.id,
                targetMember?.member_id?.toIntOrNull()
            )
        }
    }

    private fun initGiftTokens() {
        // Hide first so each call starts from hidden; it is shown again only if every condition
        // below holds.
        binding?.inputView?.giftTokensView?.gone()
        // A missing agent_id counts as 0, which keeps the gift tokens hidden.
        val peerAgentId = targetMember?.agent_id ?: 0L
        val isNormal = conversation?.isNormal == true
        val response: DangerousFuncResponse? = DangerousFuncChecker.getDangerousFuncResponse()
        // With no DangerousFuncResponse the chat is treated as in review, so gift tokens stay
        // hidden.
        val isReview = if (response != null) isInReview(response) else true
        ttLog("initGiftTokens: peerAgentId=$peerAgentId, isNormal=$isNormal, isReview=$isReview")
        if (peerAgentId > 0L && isNormal && !isReview) {
            binding?.inputView?.giftTokensView?.visible()
            binding?.inputView?.giftTokensView?.setOnNoDoubleClickListener {
                // Without a peer user id the click does nothing. The dialog runs in
                // lifecycleScope, so it is cancelled when the lifecycle ends.
                conversation?.user?.id?.let { id ->
                    lifecycleScope.launchSafe {
                        showGiftTokensDialog(id)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun initHeartIntimacy(relation: IntimacyInfoBean?) {
        // 更新亲密度相关
        relation?.let {
            // Gift and request tokens are rebuilt only when the bean differs from the cached one.
            // A null relation keeps the old bean and leaves the tokens as they are.
            if (intimacyInfoBean != it) {
                intimacyInfoBean = it
                initGiftTokens()
                initRequestTokens()
            }
        }

        binding?.let {
            if (conversation?.isNormal == true) {
                relation?.let { bean ->
                    it.tvIntimacy.text = (bean.score ?: 0L).toString()
                }
                it.tvIntimacy.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        enterIntimacyH5Page()
                    }
                })
                // The intimacy score is shown or hidden from the ads review config, even in normal
                // conversations.
                it.tvIntimacy.setVisibility(!isAdsReviewNotActive(DangerousFuncChecker.getCurrentConfig()))
            } else {
                it.tvIntimacy.gone()
            }
        }
    }

    private fun initListener() {
        setOnBackListener {
            initOnBackListener()
        }

        binding?.let {
            // Tapping the content area closes the input panel.
            it.contentRoot.setOnClickListener { _ ->
                it.inputView.hideInputPanel()
            }
        }
    }

    companion object {
        val TAG: String = "ConversationFragment"
    }
}
