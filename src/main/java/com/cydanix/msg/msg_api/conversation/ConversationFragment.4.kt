package com.cydanix.msg.msg_api.conversation

import analytics2.AnalyticsTracker
import app.auth5.AuthManager
import chat.ui.ChatView
import com.cydanix.LoginGuard
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_api.view.MessageInputView
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberStateExtModel
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.emoji.UiKitEmojiResManager
import com.alrivio.core.uikit.emoji.bean.EmojiCustom
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconEditText
import com.velneto.core.uikit.picker.PickerDelegateFragment
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.event7.ConversationEvent
import com.cydanix.msg.msg_api.view.MessageInputView.InputActionListener as ChatMessageListener
import app.locale2.LocaleManager
import app.msgapi.ColorRes2
import app.msgapi.MsgApiModule2
import app.msgapi.StringResIds
import app.msgapi.ViewIds
import app.navigation2.NavigationManager
import app.permission3.PermissionManager
import app.report.ChatPresenter
import app.storage.mmkv.StorageManager
import app.text.isNullish
import android.widget.EditText

class ConversationFragment : BaseFragment(), ChatView,
    ChatMessageListener {
    private var binding: MsgFragmentConversationBinding? = null
    private var conversation: ConversationBean? = null
    private var conversationId: String? = null
    private var conversationPresenter: ChatPresenter? = null
    private var currentMember: Member? = null
    private var stateInfo: MemberStateExtModel? = null
    private var targetMember: Member? = null
    /**
     * Only this class sets fromPage; the value "public_live" changes both the input bottom and the
     * back behaviour.
     */
    var fromPage: String = ""
        private set
    private val audioRecordListener = AudioRecordListener()

    private fun initMessageInput() {
        val conversation: ConversationBean? = this.conversation
        // Assistant conversations hide the input and attach no listeners or actions.
        if (conversation != null && conversation.isAssistant()) {
            this.binding?.inputView?.setVisibility(8)
            return
        }
        this.binding?.inputView?.setData(500)
        // The bottom area is set up differently when the conversation is opened from public_live.
        this.binding?.inputView?.initBottom(fromPage == "public_live")
        this.binding?.inputView?.setRootBackgroundColor(ColorRes2.inputBackground)

        val conversation1: ConversationBean? = this.conversation
        if (conversation1 != null && conversation1.isAssistant()) {
            this.binding?.inputView?.setVisibility(8)
        } else {
            this.binding?.inputView?.setVisibility(0)
        }

        this.binding?.inputView?.getAudioRecordButton()?.setListener(audioRecordListener)

        this.binding?.inputView?.setOnClickViewListener(
            context,
            object : MessageInputView.InputActionListener {
                override fun sendText(content: String?) {
                    // Null, empty or whitespace-only text sends nothing and leaves the send button
                    // as it is.
                    if (!isNullish(content?.trim())) {
                        val editText: EditText? = binding?.inputView?.editText
                        (editText as UiKitEmojiconEditText).isPaste()
                        val editText1: EditText? = binding?.inputView?.editText
                        (editText1 as UiKitEmojiconEditText).getStartEditTime()
                        System.currentTimeMillis()
                        // Text that parses as a custom emoji is sent as its gif through
                        // sendTextMsg, which is not given the conversationId.
                        val emoji: EmojiCustom? = UiKitEmojiResManager.parseEmoji(content)
                        if (emoji != null) {
                            conversationPresenter?.sendTextMsg(
                                conversation?.user_id,
                                emoji.gif,
                                conversation?.conversation_type
                            )
                        } else {
                            conversationPresenter?.sendMessageText(
                                conversation?.user_id,
                                content,
                                conversation?.conversation_type,
                                conversationId = conversationId
                            )
                        }
                        // The send button is disabled as soon as the message is handed to the
                        // presenter.
                        sendButtonEnable(false)
                        // The send is reported only when the conversation's user_id equals the
                        // signed-in user id; a missing member_id is reported as "0".
                        if (conversation?.user_id == AuthManager.userId) {
                            MsgApiModule2.reportSendMessage(
                                conversation?.id,
                                (conversation?.user?.member_id ?: 0).toString(),
                                "onClickSendMessage",
                                fromPage,
                                conversation?.user_id ?: ""
                            )
                        }
                    }
                }

                override fun onInputHidden() {
                    showGiftPanel()
                    AnalyticsTracker.trackClick("msg_detail_page", "gift")
                }

                override fun sendEmojiGif(url: String) {
                    conversationPresenter?.sendTextMsg(
                        conversation?.user_id,
                        url,
                        conversation?.conversation_type
                    )
                }

                override fun onExtendLayoutChanged(change: Boolean) {
                }

                override fun onAudioBanClick() {
                }

                override fun onCoinAskClick() {
                    // A missing target member or agent id is sent as 0.
                    val agentId: Long = targetMember?.agent_id ?: 0L
                    conversationPresenter?.loadCaAsk(agentId) { }
                }

                override fun onAddClick() {
                    // A null valid_rounds counts as 0, so the follow check below applies.
                    val rounds: Int = conversation?.valid_rounds ?: 0
                    if (rounds < 6) {
                        // Below six valid rounds only mutual followers may continue
                        if (targetMember?.follow_type != 3) {
                            ToastUtils.show(LocaleManager.getString2(StringResIds.addNotAllowedHint).toString())
                            return
                        }
                    }
                    conversationPresenter?.loadInRoomState(conversation?.user?.id) { }
                }

                override fun onTextChanged(content: String) {
                }

                override fun onGiftClick() {
                    if (context != null) {
                        // The picker is attached only while the fragment has a context, and it
                        // allows up to 9 selections.
                        PickerDelegateFragment.Builder()
                            .setAutoCompress(true)
                            .setAutoConvert(true)
                            .setMaxSelectCount(9)
                            .setListener { }
                            .attachTo(this@ConversationFragment, ViewIds.pickerContainer)
                    }
                }

                override fun onRequestClick() {
                    LoginGuard.check(context, true) { }
                }

                override fun onLayoutRefresh() {
                    MsgApiModule2.getLogger().info(TAG, "onSoftBoradUp")
                    binding?.recyclerView?.scrollToPosition(0)
                }

                override fun onTakePhoto() {
                    // The callback is empty, so granting camera permission opens nothing further
                    // here.
                    PermissionManager.getDefaultPermissionStore()
                        .requestPermissionsWithConfig(
                            requireContext(),
                            arrayOf("android.permission.CAMERA")
                        ) { }
                }
            })
    }

    private fun initOnBackListener() {
        // Coming from public_live, back only posts the event and returns, so no flags are set and
        // the conversation is never deleted on this path.
        if (fromPage == "public_live") {
            EventBusHelper.post2(ConversationEvent(1))
            return
        }
        val assistant: ConversationBean? = conversation
        // Assistant conversations go straight to the root and skip the deletion check.
        if (assistant != null && assistant.isAssistant()) {
            NavigationManager.popToRoot()
            return
        }
        // Both the prologue branch and the delete-dialog branch set this flag, so the next back
        // press goes straight to the root.
        if (conversationPresenter?.getRiskHintShown() == true) {
            NavigationManager.popToRoot()
            return
        }
        // The labelled run block lets return@backFlow leave only this block, so the deletion check
        // below still runs after the prologue flags are set.
        run backFlow@{
            // Male users are first flagged for the opening-line prompt, once
            if (conversationPresenter?.getSyncMsgFlag() == false) {
                if (conversationPresenter?.getPrologueShown() == false) {
                    val mine: Member? = currentMember
                    if (mine != null && mine.isMale()) {
                        if (conversation?.conversation_type != "MaskedBallUser") {
                            if (conversation?.conversation_type != "SystemNotify") {
                                if (conversation?.chat_source != 4) {
                                    conversationPresenter?.setPrologueShown(true)
                                    conversationPresenter?.setRiskHintShown(true)
                                    // The flag is kept both in the presenter and in default
                                    // storage under this key.
                                    StorageManager.getDefaultStorage().put("is_shown_open_prologue_dialog", true)
                                    return@backFlow
                                }
                            }
                        }
                    }
                }
            }
            // The delete dialog is offered at most once, and only while the conversation has no
            // valid message; otherwise back pops to the root.
            if (conversationPresenter?.getDeleteDialogShown() == false && !hasValidMsg()) {
                conversationPresenter?.setDeleteDialogShown(true)
                conversationPresenter?.setRiskHintShown(true)
                StorageManager.getDefaultStorage().put("is_shown_delete_conversation_dialog", true)
                val fromMeetSource: Boolean = conversation?.chat_source == 11
                val canMeet: MemberStateExtModel? = stateInfo
                // A null stateInfo counts as not visible, so the dialog is shown in that case.
                val meetVisible: Boolean = fromMeetSource && canMeet != null && canMeet.can_meet_visible
                if (!meetVisible) {
                    NavigationManager.showDialog(hintDialog {
                        setContent(LocaleManager.getString2(StringResIds.deleteDialogContent).toString())
                        setPositiveButton(LocaleManager.getString2(StringResIds.deleteDialogConfirm).toString()) { }
                        setNegativeButton(LocaleManager.getString2(StringResIds.deleteDialogCancel).toString()) { }
                    })
                }
            } else {
                NavigationManager.popToRoot()
            }
        }
        // A conversation without valid messages is removed, unless it came from
        // chat source 11 while the member can still be met
        val fromMeetSource: Boolean = conversation?.chat_source == 11
        val state: MemberStateExtModel? = stateInfo
        val meetVisible: Boolean = fromMeetSource && state != null && state.can_meet_visible
        // This runs after every branch of the block, popToRoot included; a null conversation id is
        // passed as an empty string.
        if (!hasValidMsg() && !meetVisible) {
            deleteConversation(conversation?.id ?: "")
        }
    }

    companion object {
        val TAG = ConversationFragment::class.java.simpleName
    }
}
