package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import app.client.NetworkManager
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.dranolor.api.DranoLorApi
import app.dranolor.floatview.RalrirelCache
import app.dranolor.state.DranoLorState
import app.gift6.GiftConstants
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.text.isNullish
import com.cydanix.DangerousFuncChecker
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.ApplyRequestBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.velneto.playways.send.rp.bean.FRPItemBean
import config.isDangerousFuncDisabled

class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LifecycleEventObserver {
    private val creationTime = System.currentTimeMillis()
    companion object

    interface ChatActionListener {
        fun onMemberClick(member: DranoLorMember?)
        fun onMessageClick(msg: PublicLiveChatMsgBean?)
        fun onUrlClick(url: String?)
        fun onFrpItemClick(item: FRPItemBean, member: Member?)
        fun onFrpItemMemberClick(item: FRPItemBean, member: DranoLorMember?)
        fun onCaravanAttack(caravanAttackBean: CaravanAttackBean)
    }

    private var listener: ChatActionListener? = null

    private var pendingTask: Runnable? = null


    lateinit var context: Context
    private var messages: MutableList<PublicLiveChatMsgBean>? = null
    var lifecycle: Lifecycle? = null
    private var showWealthLevel = false
    private var currentUserId: String? = null

    /**
     * Holds batched messages until the scheduled flush inserts them.
     */
    private val pendingMessages = mutableListOf<PublicLiveChatMsgBean>()

    /** 是否为 RTL 布局 */
    private var isRtl = false

    private var lastAddTime = 0L


    fun getMetaLevelRes(data: PublicLiveChatMsgBean?): Int {
        // Missing or non-numeric content maps to level 1, and any value outside 1..6 also uses
        // icon 1.
        val levelIcon = data?.meta?.content?.toIntOrNull() ?: 1
        val resId = when (levelIcon) {
            1 -> DrawableIds.meta_icon_1
            2 -> DrawableIds.meta_icon_2
            3 -> DrawableIds.meta_icon_3
            4 -> DrawableIds.meta_icon_4
            5 -> DrawableIds.meta_icon_5
            6 -> DrawableIds.meta_icon_6
            else -> DrawableIds.meta_icon_1
        }

        return resId
    }

    fun getIntimacyRelation(member: DranoLorMember?): Int {
        val bean = RalrirelCache.getRalrirelFriends()[member?.id]
        // Returns -1 when the member is not in the ralrirel-friend cache.
        return bean?.intimacy_relation ?: -1
    }

    fun addMessage(msgBean: PublicLiveChatMsgBean) {
        // 危险功能受限（或未取到配置）时不显示红包消息
        val response = DangerousFuncChecker.getDangerousFuncResponse()
        // A missing response is treated as disabled, so red packets are also dropped before the
        // configuration has been fetched; addMessages applies the same rule in bulk.
        if ((response?.isDangerousFuncDisabled() ?: true) && msgBean.meta_type == "f_red_package") return

        // 连续的 tips 消息只保留一条
        if (msgBean.meta_type == "tips" && messages?.lastOrNull()?.meta_type == "tips") {
            // This compares only with the last message already in the list; tips still waiting in
            // pendingMessages are not checked.
            return
        }
        val now = System.currentTimeMillis()
        // The timestamp is set before the batch check, so a batched message keeps its arrival
        // time, not the time it is flushed.
        msgBean.addTimeStamp = now

        // 关注消息去重
        if (msgBean.meta_type == "attention") {
            // Both id and follow_type must match. Two attention messages whose member is null also
            // match, since null equals null.
            messages?.forEachIndexed { _, bean ->
                if (msgBean.attentionMember?.id == bean.attentionMember?.id &&
                    msgBean.attentionMember?.follow_type == bean.attentionMember?.follow_type
                ) {
                    return
                }
            }
        }

        // 批量模式判断
        val configuration: AppConfiguration? = ConfigManager.getAssetsAppConfigurationOffline().get()
        val liveRoomSetting = configuration?.live_room_setting
        val batchEnabled = liveRoomSetting?.chatMessageBatchEnabled ?: false
        // When currentUserId is null, a message with no sender id counts as the user's own and
        // skips batching.
        val isMyMessage = msgBean.sender?.id == currentUserId || msgBean.member?.uid == currentUserId
        // The user's own messages and red packets bypass batching so they appear at once.
        val shouldBypassBatch = isMyMessage || listOf("f_red_package").contains(msgBean.meta_type)

        if (batchEnabled && !shouldBypassBatch) {
            pendingMessages.add(msgBean)
            // Falls back to 300 ms when no interval is configured.
            scheduleFlushPendingMessages(liveRoomSetting?.chatMessageBatchIntervalMs ?: 300L)
            return
        }
        insertMessage(msgBean, now)
    }

    fun insertMessage(msgBean: PublicLiveChatMsgBean, timestamp: Long) {
        messages?.add(msgBean)
        val pos = (messages?.size ?: 0) - 1
        notifyItemInserted(pos)
        if (msgBean.meta_type == "dice") {
            // For dice, the last add time is updated 100 ms after the insert.
            ThreadUtils.runOnMainDelayed(100L) { updateLastAddTime(timestamp) }
        }
        trimMessagesAndScrollIfNeeded()
    }


    fun addMessages(msgs: MutableList<PublicLiveChatMsgBean>) {
        val response = DangerousFuncChecker.getDangerousFuncResponse()
        val display = if (response?.isDangerousFuncDisabled() ?: true) msgs.filter { it.meta_type != "f_red_package" } else msgs
        if (display.isNotEmpty()) {
            // The new items start at the old size. For example, 10 existing plus 3 new gives
            // notifyItemRangeInserted(10, 3). Unlike insertMessage, nothing is trimmed here.
            val pos = messages?.size ?: 0
            messages?.addAll(display)
            notifyItemRangeInserted(pos, display.size)
        }
    }

    /** 未读消息数 */
    fun getUnreadCount(): Int {
        return messages?.count { !it.isRead } ?: 0
    }

    fun requestAssist() {
        val elapsedSeconds = DranoLorState.getElapsedSeconds()
        val configuration: AppConfiguration? = ConfigManager.getAppConfiguration().get()
        val countDown = configuration?.red_packet_rain_cfg?.assisted_count_down_in_sec ?: 300L
        // The second request argument is true while still inside the countdown. For example, 120 s
        // elapsed against the 300 s default sends true.
        val isOverCountDown = elapsedSeconds > countDown
        val api = NetworkManager.createService(DranoLorApi::class.java)
        val room = DranoLorState.getCurrentRoom()
        api.assistRedPacketRain(room?.id, !isOverCountDown, 0).request {
            success(AssistResultCallback(this@ChatListAdapter))
        }
    }

    fun bindMessage(data: PublicLiveChatMsgBean?, tvContent: TextView, onlyShowName: Boolean) {
        val needShowColon = data?.needShowColon == true
        val content = data?.meta?.content ?: ""
        bindNameAndContent(data?.member, tvContent, content, onlyShowName, needShowColon)
    }

    fun applyFollow(member: Member?, tv: TextView) {
        val targetUserId = member?.id
        if (targetUserId.isNullish()) return
        // A blank id passes isNullish and reaches the else branch, which shows the toast.
        if (targetUserId != null && !targetUserId.isBlank()) {
            val apiRequest = ApplyRequestBean().apply {
                target_id = targetUserId
                type = 1
                try {
                    // If the room id is not numeric, the exception is swallowed and room_id keeps
                    // its default. A missing room gives -1.
                    room_id = DranoLorState.getCurrentRoom()?.id?.toInt() ?: -1
                } catch (e: Throwable) {
                }
            }
            // 关注的时候需要带roomId

            NetworkManager.createService(DranoLorApi::class.java)
                .followMember(apiRequest)
                .enqueue(
                    FollowCallback(member, tv)
                )
        } else {
            ToastUtils.show(LocaleManager.getString(StringRes2.user_not_found))
            GiftConstants.featureLogger.e(
                "ChatListAdapter",
                "applyFollow failed, targetId id empty,return!"
            )
        }
    }

    fun getRelationIconRes(relation: Int): Int {
        return when (relation) {
            1 -> DrawableIds.relation_icon_1
            2 -> DrawableIds.relation_icon_2
            3 -> DrawableIds.relation_icon_3
            4 -> DrawableIds.relation_icon_4
            else -> getLayoutResId()
        }
    }

    fun getRelationColorRes(relation: Int): Int {
        return when (relation) {
            1 -> DrawableIds.relation_bg_1
            2 -> DrawableIds.relation_bg_2
            3 -> DrawableIds.relation_bg_3
            4 -> DrawableIds.relation_bg_4
            else -> -1
        }
    }

    fun getRelationText(relation: Int): String {
        return when (relation) {
            1 -> "Soulmate"
            2 -> LocaleManager.getString(StringRes2.public_chat_tips_auto_reply_bf_gf)
            3 -> LocaleManager.getString(StringRes2.public_latest_gift_desc)
            4 -> LocaleManager.getString(StringRes2.public_chat_tips_auto_reply_honours)
            else -> ""
        }
    }


    fun follow(data: DranoLorMember?) {
        if (data == null) return

        // The id falls back from the current room id to member_id, then to 0. sensorRoomType is
        // sent only when the id is positive; otherwise an empty string is sent.
        val chatRoomId = DranoLorState.getCurrentRoom()?.id?.toIntOrNull()
            ?: data.member_id?.toIntOrNull()
                ?: 0

        val chatRoomGiftId = if (chatRoomId > 0) DranoLorState.getCurrentRoom()?.sensorRoomType else ""

        val followCall =  NetworkManager.createService(DranoLorApi::class.java)
            .payToEstablishRelation(
                data.id,
                100,
                chatRoomId,
                chatRoomGiftId
            )

        if (followCall != null) {
            followCall.enqueueResponse(false) {
                success(
                    AgreeFriendCallback(
                        this@ChatListAdapter,
                        data,
                    )
                )
                error(
                    BuyRoseCallback(
                        data,
                    )
                )
                failure(RelationFailureCallback)
            }
        }
    }

    /**
     * 设置消息内容（昵称 + 内容）。
     * @param member 成员（昵称等用于 span）
     * @param onlyShowName false=昵称+内容，true=仅昵称
     */
    fun bindNameAndContent(
        member: DranoLorMember?,
        tvContent: TextView,
        content: String?,
        onlyShowName: Boolean,
        needShowColon: Boolean,
    ) {
        // The direction is forced from isRtl, so a nickname and content in mixed scripts do not
        // follow automatic direction detection.
        tvContent.textDirection = if (isRtl) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR

        // A full-width colon is used when a colon is wanted; otherwise a plain space.
        val separator = if (needShowColon) "：" else " "

        val nickname = member?.nickname ?: ""

        val nickNameText = nickname + separator

        val messageText = nickNameText + (content ?: "")

        // When only the name is shown, the separator is still kept.
        val shortMsgText = nickNameText

        val displayText = if (onlyShowName) shortMsgText else messageText

        val wealthLevel = member?.wealth_info?.wealth_lv ?: 0

        val isShowIncomeLevel = wealthLevel > 0 && showWealthLevel

        val isMengNewVip = member?.is_meng_new_b == true

        val levelTitle = member?.brand?.title

        val levelIcon = member?.medal?.medal_img

        val levelIcon2 = member?.member_vip_info?.title_bg

        // 财富等级与默认图标互斥，占同一位置
        val wealthSpan = if (isShowIncomeLevel) {
            buildLevelBadge(
                member?.wealth_info?.wealth_lv ?: 0,
                member?.wealth_info?.wealth_class ?: 0
            )
        } else {
            null
        }

        // The default icon appears only when no wealth badge is shown and is_meng_new_b is true.
        val defaultIconSpan = if (!isShowIncomeLevel && isMengNewVip) buildDefaultIconSpan() else null

        val medalSpan = if (!levelIcon.isNullOrEmpty()) {
            buildMedalSpan(levelIcon, tvContent)
        } else {
            null
        }

        val levelSpan = if (!levelTitle.isNullOrEmpty()) {
            buildPlateSpan(levelTitle, tvContent)
        } else {
            null
        }

        val vipSpan = if (!levelIcon2.isNullOrEmpty()) {
            buildMedalSpan2(levelIcon2,tvContent)
        } else {
            null
        }

        // The click is applied to the nickname part of displayText.
        val nameSpan = highlightSpan(nickNameText, displayText) {
            listener?.onMemberClick(member)
        }


        // Badge order is fixed: wealth or default icon, then VIP, medal, plate, then the name and
        // content.
        val combined = SpannableStringBuilder().apply {
            wealthSpan?.let { append(it) }
            defaultIconSpan?.let { append(it) }
            vipSpan?.let { append(it) }
            medalSpan?.let { append(it) }
            levelSpan?.let { append(it) }
            nameSpan?.let { append(it) }
        }

        tvContent.text = combined
        // Without LinkMovementMethod, the clickable spans do not receive taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
    }
}
