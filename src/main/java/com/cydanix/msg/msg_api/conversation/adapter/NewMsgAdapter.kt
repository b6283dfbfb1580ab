/*
 * Turns a conversation's message list into RecyclerView rows. getItemViewType maps each message's
 * msgType, its lock value and whether the current member sent it to an integer code.
 * onCreateViewHolder inflates the matching holder for that code, and onBindViewHolder dispatches
 * on the holder's class to bind the message and wire its callbacks. The bind step reads state
 * pushed in through the setters: messages, conversation, member states, relation, room info,
 * language and presenter, so these should be set before rows are bound. Shared helpers draw the
 * avatar, time header and integral label, and the attach/detach hooks replay avatar frames and
 * stop card countdowns.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.chat.MemberMapper
import app.chat.RiskHintManager
import app.chat.TranslateCache
import app.config2.ConfigManager
import app.event.EventBusHelper
import app.gift8.GiftResourceUtil
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.msg.event.MessageTextEvent
import app.msg.event.MsgIdEvent
import app.msgapi.AppResIds
import app.msgapi.LayoutIds2
import app.msgapi.MsgApiModule2
import app.msgapi.StringResIds
import app.msgapi.ViewIds
import app.report.ChatPresenter
import app.router2.Router
import app.badge2.ChatDbManager
import app.badge2.LyricsPlayer
import app.storage.mmkv.StorageManager
import app.text.isNullish
import data.TimeFormatter
import app.util5.dpToPx
import analytics2.AnalyticsTracker
import com.luck.picture.lib.tools.DateUtils
import com.cydanix.msg.msg_api.conversation.msgviewholders.AudioViewHolderLeft
import com.cydanix.msg.msg_api.conversation.msgviewholders.AudioViewHolderRight
import com.cydanix.msg.msg_api.conversation.msgviewholders.BaseMsgViewHolder
import com.cydanix.msg.msg_api.conversation.msgviewholders.BothAudioHolderLeft
import com.cydanix.msg.msg_api.conversation.msgviewholders.BothAudioHolderRight
import com.cydanix.msg.msg_api.conversation.msgviewholders.CaInviteViewHolder
import com.cydanix.msg.msg_api.conversation.msgviewholders.CaPmtV2ViewHolder
import com.cydanix.msg.msg_api.conversation.msgviewholders.CaPmtViewHolder
import com.cydanix.msg.msg_api.conversation.msgviewholders.CaSendCAssetsViewHolder
import com.cydanix.msg.msg_api.conversation.msgviewholders.ChatInviteGameHolderLeft
import com.cydanix.msg.msg_api.conversation.msgviewholders.ChatInviteGameHolderRight
import com.cydanix.msg.msg_api.conversation.msgviewholders.CpFarewellHolderLeft
import com.cydanix.msg.msg_api.conversation.msgviewholders.CpFarewellHolderRight
import com.cydanix.msg.msg_api.conversation.msgviewholders.EchoViewHolderLeft
import com.cydanix.msg.msg_api.conversation.msgviewholders.EchoViewHolderRight
import com.cydanix.msg.msg_api.conversation.msgviewholders.FamilyInviteJoinHolderLeft
import com.cydanix.msg.msg_api.conversation.msgviewholders.FamilyInviteJoinHolderRight
import com.cydanix.msg.msg_api.conversation.msgviewholders.HeartMatchHolderLeft
import com.cydanix.msg.msg_api.conversation.msgviewholders.HeartMatchHolderRight
import com.cydanix.msg.msg_api.conversation.msgviewholders.HintViewHolder
import com.cydanix.msg.msg_api.conversation.msgviewholders.ImageViewHolderLeft
import com.cydanix.msg.msg_api.conversation.msgviewholders.ImageViewHolderRight
import com.cydanix.msg.msg_api.conversation.msgviewholders.InitEnterRoomCardViewHolderLeft
import com.cydanix.msg.msg_api.conversation.msgviewholders.InitEnterRoomCardViewHolderRight
import com.cydanix.msg.msg_api.conversation.msgviewholders.InviteIntimacyFriendViewHolderLeft
import com.cydanix.msg.msg_api.conversation.msgviewholders.InviteIntimacyFriendViewHolderRight
import com.cydanix.msg.msg_api.conversation.msgviewholders.ZalvonorHolderLeft
import com.cydanix.msg.msg_api.conversation.msgviewholders.ZalvonorHolderRight
import com.cydanix.msg.msg_api.conversation.msgviewholders.MemberGroupInviteOrJoinHolderLeft
import com.cydanix.msg.msg_api.conversation.msgviewholders.MemberGroupInviteOrJoinHolderRight
import com.cydanix.msg.msg_api.conversation.msgviewholders.MentorInviteHolderLeft
import com.cydanix.msg.msg_api.conversation.msgviewholders.MentorInviteHolderRight
import com.cydanix.msg.msg_api.conversation.msgviewholders.NoDefineViewHolderLeft
import com.cydanix.msg.msg_api.conversation.msgviewholders.NoDefineViewHolderRight
import com.cydanix.msg.msg_api.conversation.msgviewholders.PrologueCardViewHolder
import com.cydanix.msg.msg_api.conversation.msgviewholders.RetreatViewHolder
import com.cydanix.msg.msg_api.conversation.msgviewholders.RiskHintViewHolder
import com.cydanix.msg.msg_api.conversation.msgviewholders.SendGiftHolderLeft
import com.cydanix.msg.msg_api.conversation.msgviewholders.SendGiftHolderRight
import com.cydanix.msg.msg_api.conversation.msgviewholders.SendRingHolderLeft
import com.cydanix.msg.msg_api.conversation.msgviewholders.SendRingHolderRight
import com.cydanix.msg.msg_api.conversation.msgviewholders.SilverTransferViewHolder
import com.cydanix.msg.msg_api.conversation.msgviewholders.TaskHolderLeft
import com.cydanix.msg.msg_api.conversation.msgviewholders.TaskHolderRight
import com.cydanix.msg.msg_api.conversation.msgviewholders.TextViewHolderLeft
import com.cydanix.msg.msg_api.conversation.msgviewholders.TextViewHolderRight
import com.cydanix.msg.msg_api.conversation.msgviewholders.TipTextViewHolder
import com.cydanix.msg.msg_api.manager.MsgPopupMenuManager
import com.cydanix.msg.msg_api.view.MsgPrologueCardView
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.FamilyInviteCard
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.MemberRelation
import com.alrivio.core.common.data.member.MemberStateExtModel
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.ChatObtainIntegralRule
import java.util.Date
import java.util.HashMap

/**
 * The context may be null. It is handed unchanged to the popup menu manager, the audio player and
 * the avatar frame path lookup.
 */
class NewMsgAdapter(private val context: Context?) : IMsgAdapter() {

    /**
     * Log tag used by the size log in setMessages, the creation-cost log and the avatar click
     * logs.
     */
    private val tag = NewMsgAdapter::class.java.simpleName
    /**
     * Handed out as this same instance by getUnreadCounts, so changes a caller makes to the
     * returned map land in this field.
     */
    private var viewTypeMap = hashMapOf<String,Int>()
    /**
     * Read once when the adapter is constructed, so every isSelf decision compares message sender
     * ids against the member who was current at that moment.
     */
    private val currentMember = AuthManager.getMemberManager().getCurrentMember()
    /**
     * Used only by the risk hint dismiss click, which disables the hint for the tapped msgId.
     */
    private val riskHintManager = RiskHintManager()
    // 核心消息列表
    private var messages: List<MsgBeanImpl>? = null
    // 会话信息
    private var conversation: ConversationBean? = null

    /**
     * Returns whatever setConversation last stored, or null before the first call.
     */
    fun getConversation(): ConversationBean? = conversation
    /**
     * Created lazily on the first audio row bind and then shared by every audio holder. release
     * resets it and drops it, so the next audio bind creates a fresh player.
     */
    private var audioPlayer: LyricsPlayer? = null
    private var handler: Handler? = null


    // 用户状态（头像框等扩展信息）
    private var targetState: MemberStateExtModel? = null
    /**
     * myState feeds own-side avatar frames and the right HeartMatch and BothAudio holders;
     * targetState feeds the other side's frames, those holders' left variants and the award icon
     * check.
     */
    private var myState: MemberStateExtModel? = null

    // 消息气泡长按菜单管理器
    private var popupMenuManager: MsgPopupMenuManager? = null

    // 银币转账回调
    private var transferCallback: ((String?, Long, String?) -> Unit)? = null
    /**
     * Stays null until setPresenter is called. Every use goes through a safe call, so before that,
     * translation, prologue state updates and invite responses do nothing.
     */
    private var presenter: ChatPresenter? = null
    // 语言设置
    private var language: String? = null
    /**
     * True only when TranslateCache says the language can be translated to and the caller also
     * passed isNormal. Only left text rows receive it.
     */
    private var isLanguageNormal: Boolean = false

    fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    /**
     * 显示消息气泡的长按菜单
     * @param childView 菜单锚点视图
     * @param data 消息实体
     * @param isRight 是否是己方消息
     */
    fun showPopupMenu(childView: View?, data: MsgBeanImpl?, isRight: Boolean) {
        // Created on first need. The same lazy check is repeated in clearData and in the prologue
        // click handlers, so whichever path runs first creates the single shared manager.
        if (popupMenuManager == null) {
            popupMenuManager = MsgPopupMenuManager()
        }
        // Passes the conversation as it is at the time of the long press, not as it was when the
        // row was bound.
        popupMenuManager?.showPopupMenu(context, childView, data, conversation, isRight)
    }

    /**
     * The silver transfer listener calls this at click time, so a callback replaced after binding
     * still reaches already bound rows.
     */
    fun getTransferCallback(): ((String?, Long, String?) -> Unit)? {
        return transferCallback
    }

    /**
     * 设置转账回调（供外部监听转账动作）
     */
    fun setTransferCallback(callback: ((String?, Long, String?) -> Unit)?) {
        this.transferCallback = callback
    }

    // 用户关系
    private var relation: MemberRelation? = null

    /**
     * Stores the list reference and calls no notify method, so the caller must trigger the redraw
     * itself. A null list makes getItemCount return 0, and only a non-null list is logged.
     */
    fun setMessages(msgList: List<MsgBeanImpl>?) {
        this.messages = msgList
        if (msgList != null) {
            MsgApiModule2.logger.info(tag, "setMsgs :: size = ${msgList.size}")
        }
    }


    /**
     * 判断是否需要展示消息的时间分割线
     * @param msg 当前消息
     * @param index 消息在列表中的位置
     * @return true=需要展示分割线，false=不需要
     */
    fun shouldShowTimeHeader(msg: MsgBeanImpl?, index: Int): Boolean {
        // The header decision compares a message with the one after it, not the one before. Any
        // index that has no following message, including the last row or a null list, always shows
        // the header.
        if (index + 1 < (messages?.size ?: 0)) {
            val next = messages?.get(index + 1)
            if (!TextUtils.isEmpty(next?.createdAt.toString())) {
                // 比较当前消息与下一条消息的时间差（超过5分钟则显示）
                val createdAt = next?.createdAt?.time ?: 0L
                val createdAt2 = msg?.createdAt?.time ?: 0L
                // The absolute difference makes the order of the two timestamps irrelevant. With
                // 300000 ms (five minutes) as the limit, a message at 10:00:00 followed by one at
                // 10:04:59 gives 299000 and no header, while 10:05:01 gives 301000 and shows it.
                if (Math.abs(createdAt - createdAt2) > 300000) {
                    return true
                }
            }
            // A following message within five minutes hides this row's header.
            return false
        } else {
            // Reached for the final index, so the newest message in the list always carries its
            // time.
            return true
        }
    }

    override fun setPresenter(presenter: ChatPresenter) {
        this.presenter = presenter
    }

    /**
     * Scans the current list and, for every message whose msgType is PrologueCard, asks the popup
     * manager to show its delete confirmation by msgId. The messages field itself is not changed
     * here.
     */
    override fun clearData() {
        // 遍历消息列表，处理开场白卡片
        messages?.let { msgList ->
            for (datum in msgList) {
                if ("PrologueCard" == datum?.msgType) {
                    if (popupMenuManager == null) popupMenuManager = MsgPopupMenuManager()
                    popupMenuManager?.showDeleteConfirm(datum.msgId)
                }
            }
        }
    }

    /**
     * Returns the internal map rather than a copy.
     */
    override fun getUnreadCounts():HashMap<String,Int>{
        return viewTypeMap
    }

    /**
     * Only dismisses an open popup, and only if a manager was ever created; no rows are redrawn.
     */
    override fun refreshData() {
        popupMenuManager?.let {
            it.dismissPopup()
        }
    }

    /**
     * A null list reports no rows.
     */
    override fun getItemCount(): Int {
        return messages?.size ?: 0
    }

    /**
     * Codes come in pairs: the even code is for the other side's message and the odd code for the
     * current member's own message. onCreateViewHolder must keep exactly the same numbering, or
     * rows get the wrong layout.
     */
    override fun getItemViewType(position: Int): Int {
        val data = messages?.get(position)
        // Same sender comparison as isSelfMessage, so both methods always agree on which side a
        // message is on.
        val currentUid = currentMember.id
        val isSelf = currentUid == data?.selfMemberId
        val msgType = data?.msgType
        val isSystemHint = "HintDef" == msgType
        val isPrologueCard = "PrologueCard" == msgType
        // The lock check is placed after the hint and prologue checks but before every content
        // type. A locked HintDef or PrologueCard keeps its own holder, while any other locked type
        // is drawn as a retreat row.
        val isLockMessage = data?.lock == -3

        // Several msgTypes share holders whose names differ from the type: IntimateRoomChatCard
        // goes to InitEnterRoomCard holders, ConsumeRecordDef to SendGift, SendZalvonor to
        // Zalvonor, ByeByeGift to CpFarewell, RingGift to SendRing, FamilyChatCard to
        // FamilyInviteJoin, RoomModeCard to BothAudio and UserTask to Task.
        return when {
            // 系统提示类消息
            isSystemHint -> if (isSelf) 1 else 0
            // The 4/5 pair, like the 0/1 hint pair, maps to one holder class in
            // onCreateViewHolder, so the side only matters to the holder's own bind.
            isPrologueCard -> if (isSelf) 5 else 4
            // For example, a TextDef from the other side with lock -3 returns 6 and is drawn by
            // RetreatViewHolder instead of a text bubble.
            isLockMessage -> if (isSelf) 7 else 6
            "PreventHarassment" == msgType -> if (isSelf) 9 else 8
            "TextDef" == msgType -> if (isSelf) 11 else 10
            "ImageDef" == msgType -> if (isSelf) 13 else 12
            "AudioDef" == msgType -> if (isSelf) 15 else 14
            "EchoCard" == msgType -> if (isSelf) 19 else 18
            "IntimateRoomChatCard" == msgType -> if (isSelf) 23 else 22
            "IntimacyRelationInvitationLetter" == msgType -> if (isSelf) 25 else 24
            "ConsumeRecordDef" == msgType -> if (isSelf) 27 else 26
            "RoomModeCard" == msgType -> if (isSelf) 53 else 52
            "SendZalvonor" == msgType -> if (isSelf) 31 else 30
            "ByeByeGift" == msgType -> if (isSelf) 33 else 32
            "MemberGroupJoinCardDef" == msgType -> if (isSelf) 35 else 34
            "RingGift" == msgType -> if (isSelf) 37 else 36
            "FamilyChatCard" == msgType -> if (isSelf) 39 else 38
            "CaInvite" == msgType -> if (isSelf) 41 else 40
            "CaBcPmt" == msgType -> if (isSelf) 43 else 42
            "CaBcSendC" == msgType -> if (isSelf) 45 else 44
            "TipText" == msgType -> if (isSelf) 47 else 46
            "CaBcPmtV2" == msgType -> if (isSelf) 49 else 48
            "SilverTokenTransfer" == msgType -> if (isSelf) 59 else 58
            "ChatGameInviteAction" == msgType -> if (isSelf) 51 else 50
            "UserTask" == msgType -> if (isSelf) 55 else 54
            "MentorInvite" == msgType -> if (isSelf) 57 else 56
            // Any msgType not listed above, including a null one, falls back to the plain text
            // layouts: -2 for own messages and -1 for the other side.
            isSelf -> -2
            else -> -1
        }
    }


    /**
     * 释放资源（音频播放器）
     */
    override fun release() {
        // Stops and resets the shared player before dropping the reference.
        audioPlayer?.resetPlayer()
        audioPlayer = null
    }


    override fun notifyDataChanged() {
        // Triggers no redraw. It marks the stored relation's integral as full, so later
        // updateIntegralLabel calls hide the computed label; if no relation is set, nothing
        // happens.
        this.relation?.let { it.is_integral_full = true }
    }


    override fun setConversation(conversation: ConversationBean?) {
        // Stored without a redraw. Bind code, the avatar helpers and the popup menu read it on
        // their next use.
        this.conversation = conversation
    }

    override fun setLanguage(language: String?, isNormal: Boolean) {
        this.language = language
        // A language that TranslateCache does not accept disables translation even when isNormal
        // is true.
        this.isLanguageNormal = TranslateCache.isTranslatableTo(language) && isNormal
        // Redraws every row so left text holders rebind with the new translation flag.
        notifyDataSetChanged()
    }

    override fun setRoomInfo(roomInfo: MemberStateExtModel.RoomInfo?) {
        // Read only by the avatar click in bindAvatar to choose between joining a room and opening
        // the profile.
        this.roomInfo = roomInfo
    }

    override fun setMemberRelation(relation: MemberRelation?) {
        // Image holders and updateIntegralLabel read it at bind time; notifyDataChanged can later
        // flip its is_integral_full flag.
        this.relation = relation
    }

    override fun setMemberStates(
        targetState: MemberStateExtModel?, myState: MemberStateExtModel?
    ) {
        this.targetState = targetState
        this.myState = myState
        // Redraws all rows because avatar frames, the award icon and the HeartMatch and BothAudio
        // holders depend on these states.
        notifyDataSetChanged()
    }

    /**
     * Holders are matched by concrete class, so a holder class not listed below gets no binding at
     * all.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 核心逻辑：根据ViewHolder类型调用对应的bind方法，传递消息数据和上下文
        // 基础信息：当前消息、是否是己方消息、是否是最后一条消息
        val data = messages?.get(position)
        // Passed into the helpers as their isRight argument.
        val isSelf = isSelfMessage(data)
        // True only for the final position; hint, tip and card holders receive it.
        val isLast = position == (messages?.size ?: 0) - 1

        // 根据ViewHolder类型分派数据绑定
        when (holder) {
            // 系统提示类
            is HintViewHolder -> holder.bind(data, position, isLast, conversation)
            is TipTextViewHolder -> holder.bindTipText(data, position, isLast)

            // CA卡片
            is CaInviteViewHolder -> holder.bindData(data, position, isLast)
            is CaPmtViewHolder -> holder.bindData(data, position, isLast)
            is CaPmtV2ViewHolder -> holder.bindData(data, position, isLast, conversation)

            // 银币转账（特殊回调处理）
            is SilverTransferViewHolder -> {
                // The listener is set again on every bind because holders are recycled. It looks
                // up the current transfer callback only when a transfer actually happens.
                holder.setListener { receiverId, amount, msgId ->
                    getTransferCallback()?.invoke(receiverId, amount, msgId)
                }
                // The listener is installed before bindData, so it is already in place for
                // whatever the bind sets up.
                holder.bindData(data, position, isLast, conversation)
            }

            is CaSendCAssetsViewHolder -> holder.bindData(data, position, isLast, conversation)

            // 开场白卡片（带点击事件处理）
            is PrologueCardViewHolder -> {
                // Listeners are recreated on each bind so they capture this row's message rather
                // than one from an earlier use of the recycled holder.
                holder.bindCard(data)
                holder.setClickListener(object : MsgPrologueCardView.OnClickViewListener {

                    // On a content tap, the prologue text is posted as an event and the card's
                    // delete confirmation is requested. The presenter's prologue flags may then be
                    // updated, and an analytics event is sent every time.
                    override fun onContentClick(prologueContent: String?) {
                        // 发布开场白文本事件
                        EventBusHelper.post2(MessageTextEvent(prologueContent))
                        // 显示删除确认
                        if (popupMenuManager == null) popupMenuManager = MsgPopupMenuManager()
                        popupMenuManager?.showDeleteConfirm(data?.msgId)
                        // 更新presenter状态
                        presenter?.let {
                            // All three must hold: the prologue switch is off, the open-prologue
                            // dialog was not yet marked shown, and the current member is male.
                            // Null presenter flags never equal false, so they block the update.
                            if (it.prologueSwitch == false && it.isShownOpenPrologueDialog == false && currentMember.isMale) {
                                it.isShownOpenPrologueDialog = true
                                it.removeChatObserverMsg = true
                                // The flag is also written to default storage under this key, in
                                // addition to the in-memory presenter field.
                                StorageManager.getDefaultStorage().put(
                                    "is_shown_open_prologue_dialog",
                                    true
                                )
                            }
                        }
                        // Sent on every content tap, whether or not the presenter flags changed.
                        AnalyticsTracker.trackEvent(
                            "msg_click", PrologueButtonSensorsEvent
                        )
                    }

                    // Closing the card only requests the delete confirmation for this message; no
                    // event is posted.
                    override fun onCloseClick() {
                        // 显示删除确认
                        if (popupMenuManager == null) {
                            popupMenuManager = MsgPopupMenuManager()
                        }
                        popupMenuManager?.showDeleteConfirm(data?.msgId)
                    }
                })
            }

            // 消息类型撤回、风险提示等
            is RetreatViewHolder -> holder.bindRetreat(data, isSelf)
            is RiskHintViewHolder -> {
                // The listener is bound after the hint content, and its callbacks receive the
                // msgId from the holder.
                holder.bindRiskHint(data)
                holder.setListener(object : RiskHintViewHolder.RiskHintListener {
                    override fun onContactClick(msgId: String?) {
                        // A null msgId is sent as an empty string, because the event takes a
                        // non-null id.
                        EventBusHelper.post2(MsgIdEvent(msgId ?: ""))
                    }

                    override fun onDismissClick(msgId: String?) {
                        // Same null-to-empty rule as the contact click.
                        riskHintManager.disableRiskHint(msgId ?: "")
                    }
                })
            }

            // 文本消息ViewHolder（左右气泡）+ 翻译逻辑（跟随语言设置或手动触发）
            is TextViewHolderLeft -> {
                // 绑定头像与时间
                bindAvatar(data, holder, position, isSelf)
                // 绑定文本内容：data, conversation, isLanguageNormal
                holder.bindData(data, conversation, isLanguageNormal)
                // 绑定积分信息
                bindIntegral(data, holder, position, isSelf)
                // The content TextView serves as the popup anchor. If the layout lacks it,
                // showPopupMenu receives null.
                val childView = holder.itemView.findViewById<TextView?>(ViewIds.contentText)
                // 长按监听：显示操作菜单
                holder.setLongClickListener { _ ->
                    showPopupMenu(childView, data, isSelf)
                    true
                }
                // 翻译操作监听：手动触发翻译/收起/展开
                holder.setOnActionListener { action ->
                    when (action) {
                        // Action codes coming from the holder: 1 requests a translation, 2 folds
                        // the translated text and 3 unfolds it.
                        1 -> {//文本翻译：msgId, conversation, content, from, to
                            // ItemChangeCallback is given this adapter and the row position. The
                            // content is translated between the adapter's language field and the
                            // app's language code.
                            presenter?.translateMessage(
                                data?.msgId,
                                conversation?.user?.id,
                                data?.text?.content,
                                language,
                                LocaleManager.appLanguageCode,
                                ItemChangeCallback(this@NewMsgAdapter, position)
                            )
                        }

                        2 -> {
                            // Fold state is stored in TranslateCache by msgId, so it survives
                            // holder recycling. notifyItemChanged then rebinds only this row to
                            // apply it.
                            TranslateCache.setFolded(data?.msgId, true)
                            // 局部刷新
                            notifyItemChanged(position)
                        }

                        3 -> {
                            TranslateCache.setFolded(data?.msgId, false)
                            // 局部刷新
                            notifyItemChanged(position)
                        }
                    }
                }
            }

            is TextViewHolderRight -> {
                bindAvatar(data, holder, position, isSelf)
                // Own text rows get no translation flag, no integral label and no translate
                // actions; they only get the long-press menu.
                holder.bindData(data, conversation)
                val childView = holder.itemView.findViewById<TextView?>(ViewIds.contentText)
                holder.setLongClickListener { _ ->
                    showPopupMenu(childView, data, isSelf)
                    true
                }
            }

            // 图片消息ViewHolder
            is ImageViewHolderLeft -> {
                bindAvatar(data, holder, position, isSelf)
                // Both image sides pass the member relation to the holder.
                holder.bindImage(data, relation)
                // Integral labels are bound only for left text, image and audio rows, because
                // bindIntegral hides the label for own messages anyway.
                bindIntegral(data, holder, position, isSelf)
                val childView = holder.itemView.findViewById<ImageView?>(ViewIds.contentImage)
                // The left image row attaches long press through setImageLongClickListener, while
                // the right one uses setLongClickListener.
                holder.setImageLongClickListener { _ ->
                    showPopupMenu(childView, data, isSelf)
                    true
                }
            }

            is ImageViewHolderRight -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindImage(data, relation)
                val childView = holder.itemView.findViewById<ImageView?>(ViewIds.contentImage)
                holder.setLongClickListener { _ ->
                    showPopupMenu(childView, data, isSelf)
                    true
                }
            }

            // 语音消息ViewHolder（初始化音频播放器）
            is AudioViewHolderLeft -> {
                bindAvatar(data, holder, position, isSelf)
                // All audio rows share one player instance, created here on first use.
                if (audioPlayer == null) audioPlayer = LyricsPlayer(context)
                holder.bindAudio(data, audioPlayer)
                bindIntegral(data, holder, position, isSelf)
            }

            is AudioViewHolderRight -> {
                bindAvatar(data, holder, position, isSelf)
                if (audioPlayer == null) audioPlayer = LyricsPlayer(context)
                holder.bindAudio(data, audioPlayer)
            }

            // 回声类消息ViewHolder
            is EchoViewHolderLeft -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindData(data)
            }

            is EchoViewHolderRight -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindData(data)
            }

            // 邀请亲密好友卡片
            is InviteIntimacyFriendViewHolderLeft -> {
                bindAvatar(data, holder, position, isSelf)
                // The left card binds through bindCard and the right one through bindData.
                holder.bindCard(data)
            }

            is InviteIntimacyFriendViewHolderRight -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindData(data)
            }

            // 未定义消息类型ViewHolder（兜底显示）
            is NoDefineViewHolderLeft -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindText(data)
                val childView = holder.itemView.findViewById<TextView?>(ViewIds.contentText)
                holder.setLongClickListener { _ ->
                    showPopupMenu(childView, data, isSelf)
                    true
                }
            }

            is NoDefineViewHolderRight -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindText(data)
                val childView = holder.itemView.findViewById<TextView?>(ViewIds.contentText)
                holder.setLongClickListener { _ ->
                    showPopupMenu(childView, data, isSelf)
                    true
                }
            }

            // 初始化进房卡片
            is InitEnterRoomCardViewHolderLeft -> {
                bindAvatar(data, holder, position, isSelf)
                // Only the left room card receives the conversation.
                holder.bindCard(data, conversation)
            }

            is InitEnterRoomCardViewHolderRight -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindCard(data)
            }

            // 礼物/戒指/心动值/双人语音等互动消息
            is SendGiftHolderLeft -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindData(data, conversation)
            }

            is SendGiftHolderRight -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindData(data, conversation)
            }

            is SendRingHolderLeft -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindData(data, conversation)
            }

            is SendRingHolderRight -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindData(data, conversation)
            }

            is HeartMatchHolderLeft -> {
                bindAvatar(data, holder, position, isSelf)
                // The left side gets the other member's state and the right side the current
                // member's, matching how the avatar frames are picked.
                holder.bind(data, conversation, targetState)
            }

            is HeartMatchHolderRight -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bind(data, conversation, myState)
            }

            is BothAudioHolderLeft -> {
                bindAvatar(data, holder, position, isSelf)
                // Same state split as the HeartMatch holders.
                holder.bindData(data, conversation, targetState)
            }

            is BothAudioHolderRight -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindData(data, conversation, myState)
            }

            // 纪念品/CP告别消息
            is ZalvonorHolderLeft -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindData(data)
            }

            is ZalvonorHolderRight -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindData(data)
            }

            is CpFarewellHolderLeft -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindData(data)
            }

            is CpFarewellHolderRight -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindData(data)
            }

            // 任务消息
            is TaskHolderLeft -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bind(data, conversation)
            }

            is TaskHolderRight -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bind(data, conversation)
            }

            // 团队邀请/加入消息（带接受/拒绝回调）
            is MemberGroupInviteOrJoinHolderLeft -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindData(data, conversation)
                // The accept and decline callbacks both go to the presenter with a true or false
                // flag. Each passes a callback object holding this message, this holder and the
                // adapter so the result can be applied to the row.
                holder.setListener(object : MemberGroupInviteOrJoinHolderLeft.GroupInviteActionListener {
                    override fun onAccept(eventType: String?, memberId: String?) {
                        presenter?.handleInviteResponse(
                            memberId,
                            data?.msgId,
                            eventType,
                            true,
                            AcceptGroupInviteCallback(data, holder, this@NewMsgAdapter)
                        )
                    }

                    override fun onDecline(eventType: String?, memberId: String?) {
                        presenter?.handleInviteResponse(
                            memberId,
                            data?.msgId,
                            eventType,
                            false,
                            RejectGroupInviteCallback(data, holder, this@NewMsgAdapter)
                        )
                    }
                })
            }

            is MemberGroupInviteOrJoinHolderRight -> {
                bindAvatar(data, holder, position, isSelf)
                // The own-side group card uses bindGroupInvite and gets no accept or decline
                // listener.
                holder.bindGroupInvite(data, conversation)
            }

            // 家族邀请/加入消息（带操作回调）
            is FamilyInviteJoinHolderLeft -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bind(data, conversation)
                // 监听邀请操作：接受/拒绝
                holder.setOnInviteActionListener(object : FamilyInviteJoinHolderLeft.OnInviteActionListener {
                    override fun onAccept(familyInviteInfo: FamilyInviteCard?) {
                        // Accept sends action code 3 and deny sends 4. A missing room or invite id
                        // becomes 0 and a missing msgId becomes an empty string.
                        presenter?.processRoomEvent(
                            familyInviteInfo?.room_id ?: 0,
                            familyInviteInfo?.invite_id ?: 0,
                            3,
                            data?.msgId ?: "",
                            AcceptFamilyInviteCallback(data, holder, this@NewMsgAdapter)
                        )
                    }

                    override fun onDeny(familyInviteInfo: FamilyInviteCard?) {
                        presenter?.processRoomEvent(
                            familyInviteInfo?.room_id ?: 0,
                            familyInviteInfo?.invite_id ?: 0,
                            4,
                            data?.msgId ?: "",
                            RejectFamilyInviteCallback(data, holder, this@NewMsgAdapter)
                        )
                    }
                })
            }

            is FamilyInviteJoinHolderRight -> {
                bindAvatar(data, holder, position, isSelf)
                // The own-side family card is bound without an invite action listener.
                holder.bind(data, conversation)
            }

            // 聊天游戏邀请
            is ChatInviteGameHolderLeft -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindData(data, conversation)
            }

            is ChatInviteGameHolderRight -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindData(data, conversation)
            }

            // 导师邀请
            is MentorInviteHolderLeft -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindMentorInvite(data, conversation)
            }

            is MentorInviteHolderRight -> {
                bindAvatar(data, holder, position, isSelf)
                holder.bindMentorInvite(data, conversation)
            }
        }
    }


    /**
     * Codes not listed, including pair values that getItemViewType never returns, fall into the
     * else branch and get the own-side plain text layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 核心逻辑：根据viewType创建对应的消息气泡ViewHolder，实现消息布局映射
        val startTime = System.currentTimeMillis()
        // 布局加载器：用于加载消息气泡的布局文件
        val layoutInflater = LayoutInflater.from(parent.context)
        // 根据viewType分配对应的ViewHolder
        val holder: BaseMsgViewHolder = when (viewType) {
            -2 -> NoDefineViewHolderRight(
                layoutInflater.inflate(
                    LayoutIds2.msgTextRight, parent, false
                )
            )

            -1 -> NoDefineViewHolderLeft(
                layoutInflater.inflate(
                    LayoutIds2.msgTextLeft, parent, false
                )
            )

            // Both sides of a hint share one layout, and the same holds for the prologue, retreat,
            // risk, CA, tip and silver transfer pairs below.
            0, 1 -> HintViewHolder(layoutInflater.inflate(LayoutIds2.msgHint, parent, false))
            4, 5 -> PrologueCardViewHolder(
                layoutInflater.inflate(
                    LayoutIds2.msgPrologueCard,
                    parent,
                    false
                )
            )

            6, 7 -> RetreatViewHolder(
                layoutInflater.inflate(
                    LayoutIds2.msgRetreat,
                    parent,
                    false
                )
            )

            // Codes 8 and 9 come from PreventHarassment messages.
            8, 9 -> RiskHintViewHolder(
                layoutInflater.inflate(
                    LayoutIds2.msgRiskHint, parent, false
                )
            )

            // Code -1 (the unknown type from the other side) inflates this same left text layout
            // but wraps it in NoDefineViewHolderLeft.
            10 -> TextViewHolderLeft(
                layoutInflater.inflate(
                    LayoutIds2.msgTextLeft, parent, false
                )
            )

            11 -> TextViewHolderRight(
                layoutInflater.inflate(
                    LayoutIds2.msgTextRight, parent, false
                )
            )

            12 -> ImageViewHolderLeft(
                layoutInflater.inflate(
                    LayoutIds2.msgImageLeft, parent, false
                )
            )

            13 -> ImageViewHolderRight(
                layoutInflater.inflate(
                    LayoutIds2.msgImageRight, parent, false
                )
            )

            14 -> AudioViewHolderLeft(
                layoutInflater.inflate(
                    LayoutIds2.msgAudioLeft, parent, false
                )
            )

            15 -> AudioViewHolderRight(
                layoutInflater.inflate(
                    LayoutIds2.msgAudioRight, parent, false
                )
            )

            18 -> EchoViewHolderLeft(
                layoutInflater.inflate(
                    LayoutIds2.msgEchoLeft, parent, false
                )
            )

            19 -> EchoViewHolderRight(
                layoutInflater.inflate(
                    LayoutIds2.msgEchoRight, parent, false
                )
            )

            22 -> InitEnterRoomCardViewHolderLeft(
                layoutInflater.inflate(
                    LayoutIds2.msgInitEnterRoomLeft, parent, false
                )
            )

            23 -> InitEnterRoomCardViewHolderRight(
                layoutInflater.inflate(
                    LayoutIds2.msgInitEnterRoomRight, parent, false
                )
            )

            24 -> InviteIntimacyFriendViewHolderLeft(
                layoutInflater.inflate(
                    LayoutIds2.msgInviteIntimacyLeft, parent, false
                )
            )

            25 -> InviteIntimacyFriendViewHolderRight(
                layoutInflater.inflate(
                    LayoutIds2.msgInviteIntimacyRight, parent, false
                )
            )

            26 -> SendGiftHolderLeft(
                layoutInflater.inflate(
                    LayoutIds2.msgSendGiftLeft,
                    parent,
                    false
                )
            )

            27 -> SendGiftHolderRight(
                layoutInflater.inflate(
                    LayoutIds2.msgSendGiftRight,
                    parent,
                    false
                )
            )

            28 -> HeartMatchHolderLeft(
                layoutInflater.inflate(
                    LayoutIds2.msgHeartMatchLeft, parent, false
                )
            )

            29 -> HeartMatchHolderRight(
                layoutInflater.inflate(
                    LayoutIds2.msgHeartMatchRight, parent, false
                )
            )

            30 -> ZalvonorHolderLeft(
                layoutInflater.inflate(
                    LayoutIds2.msgZalvonorLeft,
                    parent,
                    false
                )
            )

            31 -> ZalvonorHolderRight(
                layoutInflater.inflate(
                    LayoutIds2.msgZalvonorRight,
                    parent,
                    false
                )
            )

            32 -> CpFarewellHolderLeft(
                layoutInflater.inflate(
                    LayoutIds2.msgCpFarewellLeft, parent, false
                )
            )

            33 -> CpFarewellHolderRight(
                layoutInflater.inflate(
                    LayoutIds2.msgCpFarewellRight, parent, false
                )
            )

            34 -> MemberGroupInviteOrJoinHolderLeft(
                layoutInflater.inflate(
                    LayoutIds2.msgMemberGroupLeft, parent, false
                )
            )

            35 -> MemberGroupInviteOrJoinHolderRight(
                layoutInflater.inflate(
                    LayoutIds2.msgMemberGroupRight, parent, false
                )
            )

            36 -> SendRingHolderLeft(
                layoutInflater.inflate(
                    LayoutIds2.msgSendRingLeft,
                    parent,
                    false
                )
            )

            37 -> SendRingHolderRight(
                layoutInflater.inflate(
                    LayoutIds2.msgSendRingRight,
                    parent,
                    false
                )
            )

            38 -> FamilyInviteJoinHolderLeft(
                layoutInflater.inflate(
                    LayoutIds2.msgFamilyInviteLeft, parent, false
                )
            )

            39 -> FamilyInviteJoinHolderRight(
                layoutInflater.inflate(
                    LayoutIds2.msgFamilyInviteRight, parent, false
                )
            )

            40, 41 -> CaInviteViewHolder(
                layoutInflater.inflate(
                    LayoutIds2.msgCaInvite, parent, false
                )
            )

            42, 43 -> CaPmtViewHolder(layoutInflater.inflate(LayoutIds2.msgCaPmt, parent, false))
            44, 45 -> CaSendCAssetsViewHolder(
                layoutInflater.inflate(
                    LayoutIds2.msgCaSendCAssets, parent, false
                )
            )

            46, 47 -> TipTextViewHolder(
                layoutInflater.inflate(
                    LayoutIds2.msgTipText, parent, false
                )
            )

            48, 49 -> CaPmtV2ViewHolder(
                layoutInflater.inflate(
                    LayoutIds2.msgCaPmtV2, parent, false
                )
            )

            50 -> ChatInviteGameHolderLeft(
                layoutInflater.inflate(
                    LayoutIds2.msgChatInviteGameLeft, parent, false
                )
            )

            51 -> ChatInviteGameHolderRight(
                layoutInflater.inflate(
                    LayoutIds2.msgChatInviteGameRight, parent, false
                )
            )

            // The BothAudio holders for RoomModeCard inflate the HeartMatch layouts, so any change
            // to those layouts affects both card kinds.
            52 -> BothAudioHolderLeft(
                layoutInflater.inflate(
                    LayoutIds2.msgHeartMatchLeft, parent, false
                )
            )

            53 -> BothAudioHolderRight(
                layoutInflater.inflate(
                    LayoutIds2.msgHeartMatchRight, parent, false
                )
            )

            54 -> TaskHolderLeft(
                layoutInflater.inflate(
                    LayoutIds2.msgTaskLeft, parent, false
                )
            )

            55 -> TaskHolderRight(
                layoutInflater.inflate(
                    LayoutIds2.msgTaskRight, parent, false
                )
            )

            56 -> MentorInviteHolderLeft(
                layoutInflater.inflate(
                    LayoutIds2.msgMentorInviteLeft, parent, false
                )
            )

            57 -> MentorInviteHolderRight(
                layoutInflater.inflate(
                    LayoutIds2.msgMentorInviteRight, parent, false
                )
            )

            58, 59 -> SilverTransferViewHolder(
                layoutInflater.inflate(
                    LayoutIds2.msgSilverTransfer, parent, false
                )
            )

            else -> NoDefineViewHolderRight(
                layoutInflater.inflate(
                    LayoutIds2.msgTextRight, parent, false
                )
            ) // 默认兜底
        }
        // 性能日志：记录ViewHolder创建耗时
        val cost = System.currentTimeMillis() - startTime
        // Logs the creation time in milliseconds at error level for every holder that is created.
        LogFacade.error(tag, "onCreateViewHolder cost = $cost")
        return holder
    }

    /**
     * When a row is attached, the avatar and its frame are drawn again using the holder's current
     * position.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 视图附着时：绑定头像动画效果（头像框svga效果）
        val position = holder.position
        // 校验位置有效性：避免越界
        if (position < 0 || position > (messages?.size ?: 0) - 1) return
        // 判断是否是己方消息
        val isSelf = isSelfMessage(messages?.get(position))
        // 选择用户：己方用当前用户，对方用会话用户
        var userBean: com.alrivio.core.common.data.member.Member? = null
        // The own side uses the conversation's selfMember and the other side maps
        // conversation.user to a Member; a null conversation leaves the avatar path null.
        if (isSelf) {
            userBean = conversation?.selfMember()
        } else {
            userBean = MemberMapper.toMember(conversation?.user)
        }
        // 找到头像视图
        val avatarView = holder.itemView.findViewById<UiKitAvatarView?>(ViewIds.avatarView)
        // 头像框svga路径
        val svgPath = GiftResourceUtil
            .getSvgaPath(
                context, if (isSelf) myState?.avatar_frame?.svga_name else targetState?.avatar_frame?.svga_name
            )
        // 设置头像内边距、外边距
        avatarView?.setPadding(dpToPx(0), dpToPx(0))
        // Uses the same 9 dp horizontal margin and zero padding as bindAvatar, so the attached row
        // keeps the bound geometry.
        avatarView?.setMargin(dpToPx(9), 0)
        // Unlike bindAvatar, which calls showStaticAvatarAsDefault, this applies
        // AvatarDefaultConfig before showing the avatar with its frame path.
        avatarView?.config(AvatarDefaultConfig)
        // The frame path comes from myState or targetState, chosen by the sender side exactly as
        // in bindAvatar.
        avatarView?.showAvatarWithPath(userBean?.avatar, svgPath)
    }

    /**
     * The avatar effect is stopped only while the position is valid, but the card countdowns below
     * are cancelled for every detached holder.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // 视图分离时：停止头像动画
        val position = holder.position
        // 校验位置有效性
        if (position >= 0 && position <= (messages?.size ?: 0) - 1) {
            // 停止头像动画效果
            val avatarView = holder.itemView.findViewById<UiKitAvatarView?>(ViewIds.avatarView)
            // Stops the frame effect started by the attach hook or by bindAvatar.
            avatarView?.stopAvatarEffect()
        }

        // 释放各卡片的计时资源
        if (holder is CaInviteViewHolder) {
            (holder as CaInviteViewHolder).cancelTimer()
        }
        // Each card type with a countdown cancels it on detach, so a card scrolled out of view
        // does not keep counting.
        if (holder is CaPmtViewHolder) {
            (holder as CaPmtViewHolder).cancelCountdown()
        }
        if (holder is CaPmtV2ViewHolder) {
            (holder as CaPmtV2ViewHolder).cancelCountdown()
        }
        if (holder is CaSendCAssetsViewHolder) {
            (holder as CaSendCAssetsViewHolder).cancelCountdown()
        }
        if (holder is SilverTransferViewHolder) {
            (holder as SilverTransferViewHolder).cancelCountdown()
        }
    }

    /**
     * 判断是否是己方发送的消息
     * @param data 消息实体
     * @return true=己方消息，false=对方消息
     */
    fun isSelfMessage(data: MsgBeanImpl?): Boolean {
        // A null message has a null sender id, so it counts as the member's own message only when
        // the current member id is also null.
        val currentUid = currentMember.id
        return currentUid == data?.selfMemberId
    }

    /**
     * 绑定消息积分信息
     * @param msg 消息实体
     * @param holder 消息ViewHolder
     * @param position 消息位置
     * @param isRight 是否是己方消息
     */
    @SuppressLint("SetTextI18n")
    fun bindIntegral(
        msg: MsgBeanImpl?,
        holder: RecyclerView.ViewHolder?,
        position: Int,
        isRight: Boolean
    ) {
        // 积分TextView：用于显示积分或提示文本
        val tvIntegral = holder?.itemView?.findViewById<TextView>(ViewIds.integralText)

        // 己方消息不显示积分
        if (isRight) {
            // Own messages never show an integral label.
            tvIntegral?.visibility = View.GONE
            return
        }

        // 加载积分规则（仅初始化一次）
        if (integralRule == null) {
            // The rule is read from module config once and kept for the adapter's lifetime. If the
            // config yields null, the read is tried again on the next bind.
            integralRule =
                ConfigManager.getModuleConfig().get()?.private_chat_rule?.rule
        }
        // 确保积分展示功能已开启
        val appConfig = integralRule
        // With no rule, or with the Android switch off, this returns without touching the label's
        // visibility or click listener.
        if (appConfig == null || !appConfig.fun_open_android2) {
            return
        }

        // 消息自带积分：直接显示
        if ((!isNullish(msg?.addIntegral))) {
            setIntegralText(msg, tvIntegral, msg?.addIntegral)
        } else {
            // 否则按规则计算积分展示
            updateIntegralLabel(msg, position, tvIntegral)
        }

        // Tapping the label opens the red packet dialog route with the conversation user's id and
        // avatar URL. The same route is used by the award icon in bindAvatar.
        tvIntegral?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.route("/friend_live/show_red_packet_dialog")
                    .addParameter("id", conversation?.user?.id)
                    .addParameter("avatar", conversation?.user?.avatar_url).build()
            }
        })
    }

    /**
     * 绑定头像、时间分割线及奖励图标
     * @param msg 消息实体
     * @param holder 消息ViewHolder
     * @param position 消息位置
     * @param isRight 是否是己方消息
     */
    fun bindAvatar(msg: MsgBeanImpl?, holder: RecyclerView.ViewHolder?, position: Int, isRight: Boolean) {
        // 头像视图
        val avatarView = holder?.itemView?.findViewById<UiKitAvatarView?>(ViewIds.avatarView)
        // 时间分割线：用于显示消息发送时间
        val tvTime = holder?.itemView?.findViewById<TextView?>(ViewIds.timeText)

        // 判断是否需要展示时间分割线，并设置时间文本
        val shouldShowTime = shouldShowTimeHeader(msg, position)
        // The timestamp is passed to the formatter as a millisecond string; a missing time becomes
        // "0".
        tvTime?.apply {
            if (shouldShowTime) {
                text = TimeFormatter.formatTime((msg?.createdAt?.time ?: 0L).toString())
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // 根据消息方向选择展示的用户信息（己方/对方）
        val member = if (isRight) {
            // Chooses whose avatar and profile to show; the click handler further down uses the
            // same member.
            conversation?.selfMember()
        } else {
            MemberMapper.toMember(conversation?.user)
        }

        // 奖励图标：仅对方消息，且对方有奖励场景时显示
        try {
            // The safe cast yields null when the view is missing or is not an ImageView. The try
            // block additionally guards the lookup and listener setup against exceptions.
            val ivJx = holder?.itemView?.findViewById<View>(ViewIds.awardIcon) as? ImageView
            // The icon appears only on the other side's rows, and only when targetState lists at
            // least one carry-award scene; a null state hides it.
            val showJx = !isRight && (targetState?.carry_award_scenes?.isNotEmpty() == true)

            if (showJx) {
                ivJx?.visibility = View.VISIBLE
                ivJx?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        Router.route("/friend_live/show_red_packet_dialog")
                            .addParameter("id", conversation?.user?.id)
                            .addParameter("avatar", conversation?.user?.avatar_url).build()
                    }
                })
            } else {
                ivJx?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 加载头像（含头像框）
        val svgPath = GiftResourceUtil
            .getSvgaPath(
                context, if (isRight) myState?.avatar_frame?.svga_name else targetState?.avatar_frame?.svga_name
            )
        // Zero padding and a 9 dp horizontal margin, the same as the attach hook uses.
        avatarView?.setPadding(dpToPx(0), dpToPx(0))
        avatarView?.setMargin(dpToPx(9), 0)
        avatarView?.showStaticAvatarAsDefault(true)
        // The frame path depends on the side: myState's frame for own rows and targetState's frame
        // otherwise.
        avatarView?.showAvatarWithPath(member?.avatar, svgPath)

        // 头像点击跳转
        avatarView?.setOnClickListener { _ ->
            // 排除助手消息、Masked Ball用户
            if (conversation?.isAssistant() == true || conversation?.isMaskedBallUser() == true) {
                return@setOnClickListener
            }
            // AI客服会话中的对方消息：不处理
            if (conversation?.isAISupport() == true && !isRight) {
                return@setOnClickListener
            }
            LogFacade.error(tag, "head open :" + member?.avatar_open)
            // Only an explicit false stops navigation and logs the target id; a null avatar_open
            // is treated as open.
            if (member?.avatar_open == false) {
                LogFacade.error(tag, "target id :" + conversation?.user?.id)
            } else {
                // Requires a room to have been set and the config's new_switch2 flag to be exactly
                // true.
                val newSwitch2 = roomInfo != null && ConfigManager.getModuleConfig()
                    .get()?.room_scene_tag_tabs?.new_switch2 == true
                // The room must also have a non-null, non-zero id and a room_type of 20001 or
                // 30001.
                val isEnabledRoom = newSwitch2 && roomInfo?.room_id != null && roomInfo?.room_id != 0 &&
                        (roomInfo?.room_type == 20001 || roomInfo?.room_type == 30001)
                // For example, with roomInfo room_id 123, room_type 20001 and the switch on,
                // tapping the other member's avatar joins that room, while tapping your own avatar
                // still opens your profile.
                if (isEnabledRoom && !isRight) {
                    Router.route("/join/target")
                        .addParameter("live_params", LiveParamsBean().also {
                            // These fields describe the entry point for the join route: the page
                            // title, room, target member, entry type and source, with the target's
                            // member_id as the attachment id.
                            it.title = "msg_detail_page"
                            it.room_id = roomInfo?.room_id
                            it.n_type = 1
                            it.target_id = conversation?.user?.id
                            it.room_type = roomInfo?.room_type
                            it.enter_type = "message_avatar"
                            it.come_from = "user_avatar"
                            it.attachment_id = conversation?.user?.member_id?.toString()
                        }).build()
                    // After routing to the room, the conversation is passed to queryJoinRoom so
                    // the click is tracked against the stored message source status.
                    queryJoinRoom(conversation)
                } else {
                    // The default path opens the chosen member's profile, tagged as coming from a
                    // conversation.
                    Router.route("/member/info").addParameter("id", member?.id)
                        .addParameter("from", "conversation")
                        .addParameter("from_tag", "NewMsgAdapter693").build()
                }
            }
        }
    }


    /**
     * 设置积分文本与样式（根据积分值区分状态）
     * @param msg 消息实体
     * @param tvIntegral 积分TextView
     * @param integral 积分值（"-1"、"-2"、"-3"为特殊状态，其余按数字处理）
     */
    @SuppressLint("SetTextI18n")
    fun setIntegralText(msg: MsgBeanImpl?, tvIntegral: TextView?, integral: String?) {
        // The label is made visible first; the -2 case, negative numbers and unparsable values
        // hide it again.
        tvIntegral?.visibility = View.VISIBLE
        // "-1" shows the inactive text and "-3" the expired text, both grey. "-2" hides the label.
        // Any other value is parsed as a number.
        when (integral) {
            "-1" -> {
                tvIntegral?.text = LocaleManager.getString2(StringResIds.integralInactive).toString()
                tvIntegral?.setTextColor(Color.parseColor("#A3A3A3"))
                // 灰色背景
                tvIntegral?.setBackgroundResource(AppResIds.bgIntegralGray)
                return
            }

            "-3" -> {
                tvIntegral?.text = LocaleManager.getString2(StringResIds.integralExpired).toString()
                tvIntegral?.setTextColor(Color.parseColor("#A3A3A3"))
                // 灰色背景
                tvIntegral?.setBackgroundResource(AppResIds.bgIntegralGray)
                return
            }

            "-2" -> {
                tvIntegral?.text = ""
                tvIntegral?.visibility = View.GONE
                return
            }

            else -> try {
                // For example, "5" shows the earned text with 5 on pink, "-5" hides the label and
                // "abc" throws and is hidden. A null value becomes 0 and shows earned 0.
                val integralValue = integral?.toInt() ?: 0
                if (integralValue >= 0) {
                    tvIntegral?.text = LocaleManager.getFormattedString(
                        StringResIds.integralEarned, integralValue
                    )
                    tvIntegral?.setTextColor(Color.parseColor("#FF61A1"))
                    // 粉色背景
                    tvIntegral?.setBackgroundResource(AppResIds.bgIntegralPink)
                } else {
                    tvIntegral?.text = ""
                    tvIntegral?.visibility = View.GONE
                }
            } catch (e: NumberFormatException) {
                tvIntegral?.text = ""
                tvIntegral?.visibility = View.GONE
            }
        }
    }

    /**
     * 计算并更新积分展示文本（基于消息发送至今的时间，分阶段切换积分）
     * @param msg 消息实体
     * @param position 消息位置
     * @param tvIntegral 积分TextView
     */
    @SuppressLint("SetTextI18n")
    fun updateIntegralLabel(msg: MsgBeanImpl?, position: Int, tvIntegral: TextView?) {
        // 非每日积分聊天/积分已满：隐藏积分展示
        if (relation?.is_daily_active_chat != true || relation?.is_integral_full == true) {
            // With no relation set, is_daily_active_chat is not true, so the label stays hidden;
            // once notifyDataChanged marks the integral full, it also stays hidden.
            tvIntegral?.visibility = View.GONE
            return
        }

        // 来源为1的消息：隐藏积分
        if (msg?.msgSource == 1) {
            // Messages with msgSource 1 or 7 never show a computed label.
            tvIntegral?.visibility = View.GONE
            return
        }

        // 来源为7的消息：隐藏积分
        if (msg?.msgSource == 7) {
            tvIntegral?.visibility = View.GONE
            return
        }

        // 判断是否满足积分展示条件
        val showLabel = isSelfMessageAfter(msg, position) && !hasSelfMessageAbove(position)
        if (!showLabel) {
            tvIntegral?.visibility = View.GONE
            return
        }

        // 校验消息时间（仅当天消息展示积分）
        val messageTime = msg?.createdAt?.time ?: 0L
        val currentTime = Date().time
        // Only messages created today get a label; a missing time becomes the epoch, which is not
        // today, so it is hidden.
        if (!app.util5.DateTimeUtils.isToday(Date(messageTime))) {
            tvIntegral?.visibility = View.GONE
            return
        }

        tvIntegral?.visibility = View.VISIBLE

        // 提取积分规则参数
        val seg1Time = integralRule?.seg1_time ?: 0
        val seg2Time = integralRule?.seg2_time ?: 0
        val seg1Award = integralRule?.seg1_award ?: 0
        val seg2Award = integralRule?.seg2_award ?: 0

        // 计算时间差（毫秒）：用于区分积分阶段
        val timeDiff = (currentTime - messageTime)
        // Seconds are converted to milliseconds, so a seg1_time of 60 becomes 60000.
        val seg1Duration = (seg1Time * 1000).toLong()  // 秒转毫秒
        val seg2Duration = (seg2Time * 1000).toLong()

        // With seg1 60 s and seg2 300 s, a message 30 s old shows seg1_award, one 120 s old shows
        // seg2_award and one 400 s old shows expired. A future timestamp gives a negative
        // difference and falls in stage one.
        if (timeDiff <= seg1Duration) {
            // 阶段1：时间不超过seg1_time
            tvIntegral?.text = LocaleManager.getFormattedString(
                StringResIds.integralAward, seg1Award
            )
            tvIntegral?.setTextColor(Color.parseColor("#FFFFFF"))
            tvIntegral?.setBackgroundResource(AppResIds.bgIntegralHighlight)
        } else if (timeDiff > seg1Duration && timeDiff <= seg2Duration) {
            // 阶段2：时间在seg1_time~seg2_time之间
            tvIntegral?.text = LocaleManager.getFormattedString(
                StringResIds.integralAward, seg2Award
            )
            tvIntegral?.setTextColor(Color.parseColor("#FFFFFF"))
            // If seg2_time is not greater than seg1_time, this branch can never match, and every
            // message past stage one goes straight to expired.
            tvIntegral?.setBackgroundResource(AppResIds.bgIntegralHighlight)
        } else if (timeDiff > seg2Duration) {
            // 阶段3：时间超过seg2_time
            tvIntegral?.text = LocaleManager.getString2(StringResIds.integralExpired).toString()
            tvIntegral?.setTextColor(Color.parseColor("#A3A3A3"))
            tvIntegral?.setBackgroundResource(AppResIds.bgIntegralGray)
        }
    }

    /**
     * 向上查找：在遇到己方文本/语音/图片消息之前，是否出现来源为7的消息
     * @param position 消息位置
     * @return true=出现来源为7的消息，false=未出现
     */
    fun hasSelfMessageAbove(position: Int): Boolean {
        // Walks backwards from the row just above the given position to the top of the list, and
        // stops early at the first match.
        for (i in position - 1 downTo 0) {
            val msg = messages?.get(i)

            // This source check runs before the type check, so a msgSource 7 message is found even
            // when it is also the member's own text message.
            if (msg?.msgSource == 7) {
                return true
            }

            // 遇到己方文本、音频、图片消息即停止查找
            val msgType = msg?.msgType
            // The member's own earlier text, audio or image message ends the search with false, so
            // sources above it are ignored.
            if ((msgType == "TextDef" || msgType == "AudioDef" || msgType == "ImageDef") && isSelfMessage(
                    msg
                )
            ) {
                return false
            }
        }
        // The top of the list was reached with no msgSource 7 message found.
        return false
    }

    /**
     * 判断后续第一条文本/音频/图片消息是否为己方消息（用于积分展示逻辑）
     * @param msg 当前消息
     * @param position 消息位置
     * @return true=己方消息或后续没有此类消息，false=其他情况
     */
    fun isSelfMessageAfter(msg: MsgBeanImpl?, position: Int): Boolean {
        // 来源为1的消息：不满足条件
        if (msg?.msgSource == 1) {
            // The source check also runs on each message visited by the recursion, so a following
            // msgSource 1 message ends the chain with false.
            return false
        }

        // 递归查找下一条文本、音频、图片消息
        var next = true
        // With no later message, the result stays true.
        if (position + 1 < messages?.size ?: 0) {
            val nextMsg = messages?.get(position + 1)
            val msgType = nextMsg?.msgType

            // The first later text, audio or image message decides the result by its sender.
            if (msgType == "TextDef" || msgType == "AudioDef" || msgType == "ImageDef") {
                next = isSelfMessage(nextMsg)
            } else {
                // For example, with an other-side TextDef at 5, a HintDef at 6 and an own TextDef
                // at 7, the call for 5 recurses into 6, which finds the own message at 7 and
                // returns true. The recursion depth grows with each run of non-content messages.
                next = isSelfMessageAfter(nextMsg, position + 1)  // 递归查找
            }
        }

        return next
    }

    /**
     * Filled lazily by bindIntegral and read by updateIntegralLabel, which runs only after
     * bindIntegral has found a rule.
     */
    private var integralRule: ChatObtainIntegralRule? = null

    /**
     * Set by setRoomInfo and read when an avatar is tapped.
     */
    private var roomInfo: MemberStateExtModel.RoomInfo? = null

    /**
     * 检查消息点击跳转
     */
    fun queryJoinRoom(conversation: ConversationBean?) {
        // Runs the query only when the conversation, its id, its user and that user's id are all
        // non-null. It passes the user's member_id and the conversation's valid_rounds to the
        // tracking callback.
        conversation?.let { conversation ->
            conversation.id?.let { conId ->
                conversation.user?.id?.let { targetId ->
                    conversation.user?.let { user ->
                        ChatDbManager.queryMsgSourceStatus(conId, targetId,
                            JoinRoomClickTrack(user.member_id, conversation.valid_rounds))
                    }
                }
            }
        }
    }

    companion object
}
