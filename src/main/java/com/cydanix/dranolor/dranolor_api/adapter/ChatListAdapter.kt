/*
 * Renders the live room's public chat as a RecyclerView of PublicLiveChatMsgBean rows.
 * getItemViewType maps each message's meta_type to a view type, onCreateViewHolder turns that into
 * one holder, and onBindViewHolder sends the row to a bind method that builds styled, clickable
 * span text with inline badges and images. New messages enter through addMessage, which filters
 * and deduplicates them and then either inserts at once or queues them in pendingMessages for one
 * delayed flush on mainHandler; both routes end in trimOldMessages, which drops the oldest rows
 * above maxCount at most once per creationTime window. Several image rows bind their text first
 * and rebuild it when bitmaps arrive, checking the TextView tag so a recycled row ignores a stale
 * callback. Taps leave through ChatActionListener, and the adapter observes the given Lifecycle so
 * ON_DESTROY cancels posted work and drops queued messages.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import resources2.MsgApiModule
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.date.TimeUtils
import app.dranolor.api.DranoLorApi
import app.dranolor.floatview.RalrirelCache
import app.dranolor.state.DranoLorState
import app.gift3.DensityUtil
import app.gift6.GiftConstants
import app.image.UrlDrawableLoader
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.text.span.TextStyleSpan
import app.textspan.AutoHeightImageSpan
import app.ui.LevelHelper
import app.ui.RichImageSpanItem
import app.ui.SpannableTextRenderer
import app.util5.DateTimeUtils
import app.util5.dpToPx
import app.wealth.WealthBadgeMapper
import app.boss.publicMessageText
import bosslog.RoomBossLogger
import chatbubble.ChatBubbleManager
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.cydanix.ClipboardUtils
import com.cydanix.DangerousFuncChecker
import com.cydanix.MoneyUtil
import com.cydanix.TimeFormatUtils
import com.cydanix.ViewUtils
import com.cydanix.ViewUtils as DisplayUtils
import com.cydanix.ViewUtils as ViewVisibility
import com.cydanix.dranolor.dranolor_api.ColorIds
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.ApplyRequestBean
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.component.childcomponent.LiveCountdownComponent
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemLuckyLottoRewardBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemPreheatActivityBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemRichTextBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemRoomBossAttackBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemRoomBossStartBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemSuperstarTaskCompleteBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemCaravanHelpBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemSendGiftNewBinding
import com.cydanix.dranolor.dranolor_api.superstar.SuperStarLogger
import com.cydanix.dranolor.dranolor_api.utils.TranslateCache
import com.cydanix.feature.common.bean.bean.CharmUpgradeMessage
import com.google.android.material.imageview.ShapeableImageView
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.velneto.bean.FamilyBossPublicMessageAttackBean
import com.velneto.expert.bean.SuperStarPublicMessageBean
import com.velneto.expert.bean.SuperStarTaskCompleteBean
import com.velneto.monopoly.bean.MonopolyEndBean
import com.velneto.monopoly.bean.MonopolyRewardBean
import com.velneto.playways.send.rp.bean.FRPItemBean
import config.isDangerousFuncDisabled
import gift.SendGiftClickCallback
import gift.SendGiftClickHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import levelstyle.LevelStyle
import model.FriendLiveRichText
import statistics.BaseEvent

/**
 * 聊天内容列表 adapter: the live room's chat list. Each message maps to a view type by its
 * meta_type, each view type to one layout and one holder, and each bind method fills one row type
 * from a PublicLiveChatMsgBean. Row count follows `messages`, and a null list counts as empty.
 */
class ChatListAdapter(
    private var context: Context, chatList: MutableList<PublicLiveChatMsgBean>?,
    private var isGameMode: Boolean,
    private var isRichManSixRoom: Boolean,
    lifecycle: Lifecycle?

) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LifecycleEventObserver {
    companion object {
        /**
         * Literal token searched for in publicMessageText() output by the boss-attack rows; the
         * characters it occupies are covered by the red-packet ImageSpan, so the icon appears only
         * where this exact token occurs in the text.
         */
        private const val KEY_RED_PACKET_ICON = "img_red_packet"
    }

    /**
     * Receives row taps and the first-bind notification from onBindViewHolder; while it is null
     * those calls are skipped through the ?. calls. setMemberOperateListener assigns this same
     * field.
     */
    var listener: ChatActionListener? = null
    /**
     * The displayed list, held by reference: the constructor and setMessages store the caller's
     * list, and the add, trim and clear methods change it in place, so the caller sees those
     * changes. A null list makes getItemCount return 0.
     */
    private var messages: MutableList<PublicLiveChatMsgBean>? = null
    /**
     * Read only by setMessages when addAnim is true; false keeps that method from scrolling to the
     * bottom.
     */
    private var autoScroll = true
    /**
     * -1 means no dice roll is pending. notifyDiceChanged stores a dice message's timestamp here,
     * and the next DiceHolder bind of the message with that timestamp plays the roll and puts -1
     * back. setMessages also writes the current time here and reads it to measure the gap since
     * its previous call, so the two uses share one value.
     */
    private var lastAddTime: Long = -1L
    private var lifecycle: Lifecycle? = null
    /**
     * Whether wealth-level badges are drawn by bindNameAndContent and bindJoinRoom2; changed
     * through setShowWealthLevel, which rebinds the whole list.
     */
    private var showWealthLevel = false
    /**
     * Set while attached and null after detach; setMessages uses it to reach the
     * LinearLayoutManager and scroll, and skips scrolling while it is null.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Read once when the adapter is built; addMessage, the friend-apply bind and
     * markFriendApplyAccepted compare ids against it, so a later account switch is not seen by
     * this field.
     */
    private var currentUserId: String? = AuthManager.getUserId()
    /** 是否为 RTL 布局 */
    private val isRtl: Boolean
    /**
     * Messages held back by batch mode until flushPendingMessages appends them in one range
     * insert; releaseResources clears them without inserting.
     */
    private val pendingMessages = mutableListOf<PublicLiveChatMsgBean>()
    /**
     * Main-looper handler for the batch flush, the delayed trim and the delayed scroll;
     * releaseResources clears everything posted to it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Time of the last trim that removed rows; it starts at 0, so the first overflow trims at
     * once.
     */
    private var lastUpdateTime: Long = 0
    /**
     * Minimum gap in milliseconds between two trims. With 5000, a list that goes over maxCount 2 s
     * after a trim keeps its extra rows until an insert arrives more than 5 s after that trim.
     */
    private val creationTime = 5000L
    /**
     * Number of rows trimOldMessages keeps; -1 would turn trimming off, as that method checks for
     * it.
     */
    private val maxCount = 30

    /**
     * One slot shared by scheduleFlushPendingMessages and scheduleFlush: while it holds a runnable
     * both methods return without posting, and the runnable clears it when it runs.
     */
    private var pendingTask: Runnable? = null

    /**
     * Delayed scroll posted by setMessages; the previous one is removed before a new one is
     * posted, so at most one waits at a time.
     */
    private var scrollTask: Runnable? = null


    init {
        // Stores the caller's list itself, not a copy.
        this.messages = chatList
        this.lifecycle = lifecycle
        isRtl = LocaleManager.isRtlLayout
        // Ties releaseResources to the owner's ON_DESTROY; with a null lifecycle this class does
        // not call releaseResources by itself.
        this.lifecycle?.addObserver(this)
    }

    /**
     * Exposes the same list object the adapter shows; the translate click looks positions up
     * through it.
     */
    val chatList: MutableList<PublicLiveChatMsgBean>?
        get() = messages

    fun getCurrentUserId(): String? = currentUserId

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept for setMessages' auto-scroll, which needs the layout manager of the host view.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cleared so setMessages stops scrolling a view the adapter no longer belongs to.
        this.recyclerView = null
    }

    /**
     * Queues one flush of the batched messages after intervalMs; while one is queued, later
     * messages join the same batch.
     */
    private fun scheduleFlushPendingMessages(intervalMs: Long) {
        // Returns while a task is queued, so messages arriving during the wait join that batch.
        // Example with 300 ms: messages at 0, 100 and 250 ms are all inserted by the one flush
        // near 300 ms; a message at 320 ms schedules a new one.
        if (pendingTask != null) return
        // flushAndClearTask frees pendingTask after the flush, so the next batched message can
        // schedule again.
        val task = Runnable { flushAndClearTask() }
        pendingTask = task
        mainHandler.postDelayed(task, intervalMs)
    }

    /**
     * The still image of a dice row: the face named by the message content (1 to 6).
     */
    fun viewTypeFor(bean: PublicLiveChatMsgBean?): Int {
        // Content is trimmed and parsed, so " 3 " gives public_live_dice_3; the value 6, null,
        // empty or non-numeric content fall through to public_live_dice_6.
        return when (bean?.meta?.content?.trim()?.toIntOrNull()) {
            1 -> R.drawable.public_live_dice_1
            2 -> R.drawable.public_live_dice_2
            3 -> R.drawable.public_live_dice_3
            4 -> R.drawable.public_live_dice_4
            5 -> R.drawable.public_live_dice_5
            else -> R.drawable.public_live_dice_6
        }
    }

    /** The link after a packet-rain message: a tap asks the room to assist. */
    private inner class AssistLinkSpan(color: Int) : TextStyleSpan(color) {
        override fun onClick(widget: View) {
            // Same action as the assist icon in bindPacketRainAssist.
            requestAssist()
        }
    }

    /** The line between an original message and its translation. */
    private fun translationDivider(): CharSequence = "――――――――\n"


    // Lifecycle and batching
    private fun releaseResources() {
        pendingTask?.let {
            // Removes the queued batch flush by reference before the wider clear below.
            mainHandler.removeCallbacks(it)
        }
        // Clears every runnable and message on this handler, which also takes out scrollTask and a
        // queued scheduleFlush trim.
        mainHandler.removeCallbacksAndMessages(null)
        // Reset so a later addMessage can schedule a fresh flush rather than seeing a stale slot.
        pendingTask = null
        // Queued batch messages are dropped, not inserted.
        pendingMessages.clear()
        // Stops further lifecycle callbacks once the adapter has released its work.
        lifecycle?.removeObserver(this)
    }

    fun getMessageLayoutId(): Int {
        // Background drawable id for chat rows, used by applyBackground, plain text rows and as
        // the fallback of getRelationIconRes; rooms flagged isRichManSixRoom get the other
        // drawable.
        return if (isRichManSixRoom) DrawableIds.chatMessageRichManSixRoom else DrawableIds.chatMessage
    }

    // Returns the text with the first occurrence of highlightText coloured and clickable.
    fun buildHighlightText(
        highlightText: String,
        text: String,
        highLightClick: () -> Unit
    ): SpannableString {
        // Only the first occurrence is marked. Example: text "Ann：hi" with highlight "Ann：" gives
        // start 0 and end 4, so "Ann：" turns gold and clickable while "hi" stays plain.
        val start = text.indexOf(highlightText)
        if (start < 0) {
            // When the highlight is not found the text comes back with no span and nothing to tap.
            return SpannableString(text)
        }
        val end = highlightText.length + start
        val string = SpannableString(text)
        // The click reaches this span only when the TextView uses LinkMovementMethod, which
        // bindNameAndContent sets after assigning the text.
        string.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                highLightClick()
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(ForegroundColorSpan(Color.parseColor("#FEDB7C")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

    // The bitmap callbacks below rebind a row only while its holder still shows the same member.
    private fun onBlindBoxAvatarLoaded(
        avatarBmp: Ref.ObjectRef<Bitmap?>,
        holder: BlindBoxSendGiftHolder,
        bean: PublicLiveChatMsgBean?,
        giftBmp: Ref.ObjectRef<Bitmap?>,
        bitmap: Bitmap?
    ) {
        // The two blind-box callbacks write into shared ObjectRef holders, so whichever bitmap
        // lands second rebuilds with both. A null bitmap returns before anything is stored or
        // redrawn.
        if (bitmap == null) return
        avatarBmp.element = bitmap
        // The tag was set to the sender id at bind time; a recycled row now showing another sender
        // keeps its text, though the bitmap stays stored in the holder.
        if (holder.contentText.tag != bean?.giftSend?.member?.id) return
        bindBlindBoxSendGiftText(bean, holder, avatarBmp.element, giftBmp.element)
    }

    private fun onBlindBoxGiftLoaded(
        giftBmp: Ref.ObjectRef<Bitmap?>,
        holder: BlindBoxSendGiftHolder,
        bean: PublicLiveChatMsgBean?,
        avatarBmp: Ref.ObjectRef<Bitmap?>,
        bitmap: Bitmap?
    ) {
        // Counterpart of onBlindBoxAvatarLoaded for the gift icon: stores it, then rebuilds with
        // whatever avatar the other callback has stored so far, possibly none.
        if (bitmap == null) return
        giftBmp.element = bitmap
        if (holder.contentText.tag != bean?.giftSend?.member?.id) return
        bindBlindBoxSendGiftText(bean, holder, avatarBmp.element, giftBmp.element)
    }

    private fun onZalvonorGiftLoaded(
        giftBmp: Ref.ObjectRef<Bitmap?>,
        holder: ZalvonorGiftHolder,
        bean: PublicLiveChatMsgBean?,
        bitmap: Bitmap?
    ) {
        // Gift-only rebuild for zalvonor rows: no avatar is passed, and the <gift> token now
        // appears because giftBmp is non-null.
        if (bitmap == null) return
        giftBmp.element = bitmap
        if (holder.content.tag != bean?.giftSend?.member?.id) return
        buildGiftText(bean, holder, null, giftBmp.element)
    }

    private fun onReceiveCoinAvatarLoaded(
        avatarBmp: Ref.ObjectRef<Bitmap?>,
        holder: ReceiveCoinRewardHolder,
        bean: PublicLiveChatMsgBean?,
        giftBmp: Ref.ObjectRef<Bitmap?>,
        bitmap: Bitmap?
    ) {
        // Coin-reward rows tag the content view with the message member's id rather than a gift
        // sender's, so this check compares bean.member.
        if (bitmap == null) return
        avatarBmp.element = bitmap
        if (holder.contentView.tag != bean?.member?.id) return
        bindReceiveCoinText(bean, holder, avatarBmp.element, giftBmp.element)
    }

    private fun onReceiveCoinGiftLoaded(
        giftBmp: Ref.ObjectRef<Bitmap?>,
        holder: ReceiveCoinRewardHolder,
        bean: PublicLiveChatMsgBean?,
        avatarBmp: Ref.ObjectRef<Bitmap?>,
        bitmap: Bitmap?
    ) {
        // Stores the gift icon and rebuilds with the avatar from the shared holder; before the
        // avatar arrives that value is null and the text carries no avatar token.
        if (bitmap == null) return
        giftBmp.element = bitmap
        if (holder.contentView.tag != bean?.member?.id) return
        bindReceiveCoinText(bean, holder, avatarBmp.element, giftBmp.element)
    }

    private fun onSkillAvatarLoaded(
        avatarBmp: Ref.ObjectRef<Bitmap?>,
        binding: PublicLiveItemChatReleaseSkillBinding,
        bean: PublicLiveChatMsgBean?,
        holder: SkillReleaseHolder,
        bitmap: Bitmap?
    ) {
        // Skill rows compare the caster's id with tvContent's tag, set in bindSkillRelease, and
        // rebuild the text with the avatar at its start.
        if (bitmap == null) return
        avatarBmp.element = bitmap
        if (binding.tvContent.tag != bean?.skillInfo?.member?.id) return
        bindSkillText(bean, holder, avatarBmp.element)
    }

    private fun onSendGiftTipGiftLoaded(
        holder: SendGiftTipHolder,
        bean: PublicLiveChatMsgBean?,
        bitmap: Bitmap?
    ) {
        // The icon is handed straight to bindSendGiftTipContent once the tag check passes; nothing
        // is stored between calls.
        if (bitmap == null) return
        if (holder.contentView.tag != bean?.giftSend?.member?.id) return
        bindSendGiftTipContent(bean, holder, bitmap)
    }

    private fun notifyMemberClick(bean: PublicLiveChatMsgBean?) {
        // Passes the message's member, possibly null, to the listener.
        listener?.onMemberClick(bean?.member)
    }

    private fun copyGameNickname(bean: PublicLiveChatMsgBean?) {
        // The toast is shown and the click reported before the copy itself; null content copies an
        // empty string.
        ToastUtils.show(LocaleManager.getString(StringRes2.copySuccess))
        reportMutualClick("copy_id_msg", bean?.member?.id, true)
        ClipboardUtils.copyToClipboard(context, bean?.meta?.content ?: "", "public_live_game_nickname")
    }

    private fun notifyUrlClick(bean: PublicLiveChatMsgBean?) {
        // Image rows forward the raw url; the listener decides what to open.
        listener?.onUrlClick(bean?.meta?.url)
    }

    private fun flushAndClearTask() {
        // Flushes first and frees the slot afterwards, so the next batched message can schedule a
        // new flush.
        flushPendingMessages()
        pendingTask = null
    }

    fun getMetaLevelRes(data: PublicLiveChatMsgBean?): Int {
        // Missing or unparseable content counts as 1. Example: "4" gives meta_icon_4; "9" or "x"
        // give meta_icon_1.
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
        // Looks the member up by id in RalrirelCache's friend map; a null member looks up a null
        // key.
        val bean = RalrirelCache.getRalrirelFriends()[member?.id]
        // Returns -1 when the member is not in the ralrirel-friend cache.
        return bean?.intimacy_relation ?: -1
    }

    fun addMessage(msgBean: PublicLiveChatMsgBean) {
        // 危险功能受限（或未取到配置）时不显示红包消息
        val response = DangerousFuncChecker.persistedConfig
        // A missing persisted config counts as disabled, so red-packet messages are dropped until
        // a config allowing them has been stored.
        if ((response?.isDangerousFuncDisabled() ?: true) && msgBean.meta_type == "f_red_package") return

        // 连续的 tips 消息只保留一条
        if (msgBean.meta_type == "tips" && messages?.lastOrNull()?.meta_type == "tips") {
            return
        }
        val now = System.currentTimeMillis()
        // The timestamp is set before the attention check and later identifies this message for
        // notifyDiceChanged.
        msgBean.addTimeStamp = now

        // 关注消息去重
        if (msgBean.meta_type == "attention") {
            // Compares against every row in the list, not only attention rows; a match on both
            // member id and follow_type leaves addMessage, because return inside the inline
            // forEach exits the whole method.
            messages?.forEachIndexed { _, bean ->
                if (msgBean.attentionMember?.id == bean.attentionMember?.id &&
                    msgBean.attentionMember?.follow_type == bean.attentionMember?.follow_type
                ) {
                    return
                }
            }
        }

        // 批量模式判断
        val configuration: AppConfiguration? = ConfigManager.getConfigPref().get()
        val liveRoomSetting = configuration?.live_room_setting
        val batchEnabled = liveRoomSetting?.chatMessageBatchEnabled ?: false
        // A message counts as the user's own when sender.id or member.uid equals the id captured
        // at construction.
        val isMyMessage = msgBean.sender?.id == currentUserId || msgBean.member?.uid == currentUserId
        // Own messages and red packets skip the batch so they appear without the batch delay.
        val shouldBypassBatch = isMyMessage || listOf("f_red_package").contains(msgBean.meta_type)

        // Batched messages wait in pendingMessages; the interval defaults to 300 ms when the
        // config leaves it out.
        if (batchEnabled && !shouldBypassBatch) {
            pendingMessages.add(msgBean)
            scheduleFlushPendingMessages(liveRoomSetting?.chatMessageBatchIntervalMs ?: 300L)
            return
        }
        // Unbatched path inserts at once, passing the same timestamp already stored on the bean.
        insertMessage(msgBean, now)
    }

    fun insertMessage(msgBean: PublicLiveChatMsgBean, timestamp: Long) {
        // Appends at the end and notifies one insert at the new last index; a list of 10 becomes
        // 11 and position 10 is announced.
        messages?.add(msgBean)
        val pos = (messages?.size ?: 0) - 1
        notifyItemInserted(pos)
        if (msgBean.meta_type == "dice") {
            // After 100 ms notifyDiceChanged finds this message by timestamp, stores it in
            // lastAddTime and rebinds the row so DiceHolder plays the roll.
            ThreadUtils.runOnMainDelayed(100L) { notifyDiceChanged(timestamp) }
        }
        // Trim runs after the insert notification, so the new row is counted.
        trimOldMessages()
    }

    fun addMessages(msgs: List<PublicLiveChatMsgBean>) {
        val response = DangerousFuncChecker.persistedConfig
        // Same red-packet rule as addMessage, but none of its other filters, batching, timestamps
        // or trimming apply to this bulk path.
        val display = if (response?.isDangerousFuncDisabled() ?: true) msgs.filter { it.meta_type != "f_red_package" } else msgs
        if (display.isNotEmpty()) {
            // Insert range starts at the old size: 20 existing rows plus 3 new ones announce
            // positions 20 to 22.
            val pos = messages?.size ?: 0
            messages?.addAll(display)
            notifyItemRangeInserted(pos, display.size)
        }
    }

    /** 未读消息数 */
    fun getUnreadCount(): Int {
        // Rows become read when first bound or through markAllRead; a null list gives 0.
        return messages?.count { !it.isRead } ?: 0
    }

    fun requestAssist() {
        // The assist flag sent is true while the room's elapsed seconds are within the configured
        // countdown. Example: countdown 300 and elapsed 320 send false; elapsed 120 sends true.
        // The countdown defaults to 300 when the config lacks it.
        val elapsedSeconds = DranoLorState.getElapsedSeconds()
        val configuration: AppConfiguration? = ConfigManager.getAppConfiguration().get()
        val countDown = configuration?.red_packet_rain_cfg?.assisted_count_down_in_sec ?: 300L
        val isOverCountDown = elapsedSeconds > countDown
        val api = NetworkManager.createService(DranoLorApi::class.java)
        val room = DranoLorState.currentRoom
        // Only success is handled, by AssistResultCallback holding this adapter; the last argument
        // is passed as 0.
        api.assistRedPacketRain(room?.id, !isOverCountDown, 0).request {
            success(AssistResultCallback(this@ChatListAdapter))
        }
    }

    fun bindMessage(data: PublicLiveChatMsgBean?, tvContent: TextView, onlyShowName: Boolean) {
        // needShowColon switches the separator to a full-width colon; null content becomes an
        // empty string.
        val needShowColon = data?.needShowColon == true
        val content = data?.meta?.content ?: ""
        bindNameAndContent(data?.member, tvContent, content, onlyShowName, needShowColon)
    }

    fun applyFollow(member: Member?, tv: TextView) {
        val targetUserId = member?.id
        // Ids isNullish rejects stop here without any message; the else branch below handles ids
        // that get past it but are blank.
        if (targetUserId.isNullish()) return
        if (targetUserId != null && !targetUserId.isBlank()) {
            val apiRequest = ApplyRequestBean().apply {
                target_id = targetUserId
                type = 1
                try {
                    // A room id that cannot become an Int throws inside the try and is discarded,
                    // leaving room_id as ApplyRequestBean set it; no current room gives -1.
                    room_id = DranoLorState.currentRoom?.id?.toInt() ?: -1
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
            // Blank ids show a user-not-found toast and write a log entry instead of calling the
            // API.
            ToastUtils.show(LocaleManager.getString(StringRes2.user_not_found))
            GiftConstants.featureLogger.e(
                "ChatListAdapter",
                "applyFollow failed, targetId id empty,return!"
            )
        }
    }

    fun getRelationIconRes(relation: Int): Int {
        // Relation 2 gives relation_icon_2; values outside 1..4, including -1 for members not in
        // the friend cache, fall back to the normal chat-row background, so join rows of
        // non-friends look like other rows.
        return when (relation) {
            1 -> DrawableIds.relation_icon_1
            2 -> DrawableIds.relation_icon_2
            3 -> DrawableIds.relation_icon_3
            4 -> DrawableIds.relation_icon_4
            else -> getMessageLayoutId()
        }
    }

    fun getRelationColorRes(relation: Int): Int {
        // Badge background for buildRelationBadge; values outside 1..4 give -1.
        return when (relation) {
            1 -> DrawableIds.relation_bg_1
            2 -> DrawableIds.relation_bg_2
            3 -> DrawableIds.relation_bg_3
            4 -> DrawableIds.relation_bg_4
            else -> -1
        }
    }

    fun getRelationText(relation: Int): String {
        // Badge text drawn by buildRelationBadge and inserted by buildGiftText; relation 1 uses a
        // fixed English word, 2 to 4 localized strings, and other values an empty string.
        return when (relation) {
            1 -> "Soulmate"
            2 -> LocaleManager.getString(StringRes2.public_chat_tips_auto_reply_bf_gf)
            3 -> LocaleManager.getString(StringRes2.public_latest_gift_desc)
            4 -> LocaleManager.getString(StringRes2.public_chat_tips_auto_reply_honours)
            else -> ""
        }
    }

    fun addDranoLorMember(data: DranoLorMember?) {
        if (data == null) return

        // Room id comes from the current room, else from the member's member_id, else 0, each used
        // only when it parses as an Int. Example: room id "abc" with member_id "42" gives 42.
        val chatRoomId = DranoLorState.currentRoom?.id?.toIntOrNull()
            ?: data.member_id?.toIntOrNull()
                ?: 0

        // A positive id sends the room's sensor type; 0 sends an empty string.
        val chatRoomGiftId = if (chatRoomId > 0) DranoLorState.currentRoom?.getSensorRoomType() else ""

        val followCall =  NetworkManager.createService(DranoLorApi::class.java)
            .payToEstablishRelation(
                data.id,
                100,
                chatRoomId,
                chatRoomGiftId
            )

        // A success goes to AgreeFriendCallback with this adapter and the member, an error
        // response to BuyRoseCallback, and a transport failure is ignored.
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
                failure { _, _ -> }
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
        // Text direction follows the locale flag read at construction.
        tvContent.textDirection = if (isRtl) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR

        // Full-width colon when needShowColon is set, otherwise a single space between name and
        // content.
        val separator = if (needShowColon) "：" else " "

        val nickname = member?.nickname ?: ""

        val nickNameText = nickname + separator

        val messageText = nickNameText + (content ?: "")

        val shortMsgText = nickNameText

        // With onlyShowName the content is dropped and the line is nickname plus separator.
        val displayText = if (onlyShowName) shortMsgText else messageText

        val wealthLevel = member?.wealth_info?.wealth_lv ?: 0

        // The wealth badge needs both a positive level and showWealthLevel; level 0 or the flag
        // being off frees the slot for the default icon.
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

        // Default icon appears only when no wealth badge is drawn and the member has is_meng_new_b
        // set.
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

        // The highlighted part is nickname plus separator, which starts displayText, so the span
        // covers name and separator while the content after them stays plain; a tap passes the
        // member to the listener.
        val nameSpan = buildHighlightText(nickNameText, displayText) {
            listener?.onMemberClick(member)
        }


        // Badge order is fixed: wealth or default icon, vip title, medal, plate, then name and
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
        // Needed for the name's ClickableSpan to receive taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 好友申请
     */
    fun bindFriendApplyText(e: PublicLiveChatMsgBean?, holder: AddFriendApplyHolder) {
        // Both names are located with indexOf, so each span lands on the first occurrence in the
        // formatted text; when sender and receiver share a nickname both spans cover that first
        // occurrence.
        val senderName = e?.sender?.nickname ?: ""
        val applyName = e?.receiver?.nickname ?: ""
        val contentText = LocaleManager.getFormattedString(StringRes2.friendApplyContent, senderName, applyName)
        val spannableString = SpannableString(contentText)

        run {
            val start = contentText.indexOf(senderName)
            spannableString.setSpan(object : TextStyleSpan(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    // The tapped Member is converted to DranoLorMember before it reaches the
                    // listener.
                    listener?.onMemberClick(DranoLorMember.fromMember(e?.sender))
                }
            }, start, start + senderName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        run {
            val start = contentText.indexOf(applyName)
            spannableString.setSpan(object : TextStyleSpan(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.onMemberClick(DranoLorMember.fromMember(e?.receiver))
                }
            }, start, start + applyName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        holder.titleView.movementMethod = LinkMovementMethod.getInstance()
        holder.titleView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * 好友申请已发送
     */
    fun bindFriendRequestText(e: PublicLiveChatMsgBean?, holder: AddFriendApplyHolder) {
        // Same span layout as bindFriendApplyText, applied to the friend-request template.
        val senderName = e?.sender?.nickname ?: ""
        val applyName = e?.receiver?.nickname ?: ""
        val contentText = LocaleManager.getFormattedString(StringRes2.friendRequestContent, senderName, applyName)
        val spannableString = SpannableString(contentText)

        run {
            val start = contentText.indexOf(senderName)
            spannableString.setSpan(object : TextStyleSpan(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.onMemberClick(DranoLorMember.fromMember(e?.sender))
                }
            }, start, start + senderName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        run {
            val start = contentText.indexOf(applyName)
            spannableString.setSpan(object : TextStyleSpan(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.onMemberClick(DranoLorMember.fromMember(e?.receiver))
                }
            }, start, start + applyName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        holder.titleView.movementMethod = LinkMovementMethod.getInstance()
        holder.titleView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    fun loadAvatar(imageView: ImageView?, member: DranoLorMember?) {
        // avatar_url wins over avatar when present; the click is set on each bind so a recycled
        // view points at the new member.
        val url = member?.avatar_url ?: member?.avatar
        ImageLoader.loadUrlWithOptions(imageView, url, isCircle = true)
        imageView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onMemberClick(member)
            }
        })
    }

    /**
     * 盲盒礼物
     */
    fun bindBlindBoxSendGift(data: PublicLiveChatMsgBean?, holder: BlindBoxSendGiftHolder) {
        // Text is bound first without images so the row fills at once; the image loads then
        // rebuild it.
        bindBlindBoxSendGiftText(data, holder)
        this.loadBlindBoxGiftImages(data, holder)
    }

    fun loadBlindBoxGiftImages(data: PublicLiveChatMsgBean?, holder: BlindBoxSendGiftHolder) {
        val avatarUrl = data?.giftSend?.member?.avatar
        val giftUrl = data?.giftSend?.gift?.icon_url
        // Tag is the sender id; the callbacks rebuild only while it still matches, which tells
        // apart rows of different senders, while two rows by one sender share a tag.
        holder.contentText.tag = data?.giftSend?.member?.id
        var avatarBmp: Bitmap? = null
        var giftBmp: Bitmap? = null
        // Both lambdas capture the two local vars, so each callback rebuilds with the bitmaps
        // loaded so far: the first to finish draws one image, the second draws both. A null result
        // is stored too, and the text then leaves that image's token out.
        ImageLoader.loadUrlWithCallback(this.context, avatarUrl, dpToPx(19), dpToPx(19), true) {
            avatarBmp = it
            if (holder.contentText.tag == data?.giftSend?.member?.id) {
                bindBlindBoxSendGiftText(data, holder, avatarBmp, giftBmp)
            }
        }
        ImageLoader.loadUrlWithCallback(this.context, giftUrl, dpToPx(20), dpToPx(20), false) {
            giftBmp = it
            if (holder.contentText.tag == data?.giftSend?.member?.id) {
                bindBlindBoxSendGiftText(data, holder, avatarBmp, giftBmp)
            }
        }
    }

    /**
     * 盲盒礼物文本
     */
    fun bindBlindBoxSendGiftText(e: PublicLiveChatMsgBean?, holder: BlindBoxSendGiftHolder, avatarBitmap: Bitmap? = null, giftBitmap: Bitmap? = null) {
        // The whole build sits in a try that discards any Throwable, so a failure leaves the
        // TextView with its previous text.
        try {
            // Tokens enter the text only when their bitmap exists, so attachAvatarSpan and
            // attachGiftSpan always have a token to cover.
            val avatarTag = if (avatarBitmap != null) "<avatar>" else ""
            // The current user sees the localized self name; others see their nickname with a
            // trailing space.
            val userName = if (e?.giftSend?.member?.id == AuthManager.getUserId()) LocaleManager.getString2(StringRes2.selfName) else "${e?.giftSend?.member?.nickname ?: ""} "
            val blindBoxName = e?.giftSend?.blind_box_name ?: ""
            val boxPrice = e?.giftSend?.blind_box_gift?.price ?: 0
            val boxPriceText = boxPrice.toString()

            val giftName = e?.giftSend?.blind_box_gift?.name ?: ""
            val giftTag = if (giftBitmap != null) "<gift>" else ""

            val targetNameAndNumBuilder = StringBuilder()
            val giftTargets = e?.giftSend?.targets
            // Without a target list, fall back to the single target
            val targets: List<Member>? = if ((giftTargets?.size ?: 0) <= 0) ArrayList<Member>().apply {
                e?.giftSend?.target?.let { add(it) }
            } else giftTargets
            // Example: targets Ann with gift_num 2 and Bob with null give "Ann x2、Bob x1 "; a
            // missing count shows as 1.
            targets?.forEachIndexed(action = { index, item ->
                val name = item.nickname ?: ""
                targetNameAndNumBuilder.append(name).append(" x${item.gift_num ?: 1}")
                if (index == targets.size - 1) targetNameAndNumBuilder.append(" ") else targetNameAndNumBuilder.append("、")
            })

            val contentTxt = StringBuilder().apply {
                append(LocaleManager.getFormattedString(StringRes2.blindBoxGiftContent, avatarTag, userName,
                        blindBoxName, boxPriceText, giftName, giftTag, targetNameAndNumBuilder.toString()))
                append("\n")
                // The total is gift price times the sum of counts. Example: price 100 with counts
                // 2 and null gives 100 × 3 = 300.
                var totalBalance = e?.giftSend?.gift?.price ?: 0
                var count = 0
                targets?.forEach {
                    count += it.gift_num ?: 1
                }
                val totalPrice = totalBalance * count
                val ySharingBalanceTag = LocaleManager.getFormattedString(StringRes2.amountContent, totalPrice)
                append(ySharingBalanceTag)

                // A second line is added only when the current user is a target with a positive
                // sharing_balance.
                val ySharingBalance = targets?.find {
                    it.id == AuthManager.getUserId() && it.sharing_balance > 0
                }
                // Integer division by 10 drops the remainder: a sharing_balance of 125 shows as
                // 12.
                val ySharingBalanceTxt = if (ySharingBalance != null) LocaleManager.getFormattedString(StringRes2.amountContent, (ySharingBalance.sharing_balance / 10).toString()) else ""
                if (ySharingBalance != null){
                    append("\n").append(ySharingBalanceTxt)
                }
            }.toString()

            // Spans are placed by searching contentTxt, so each piece styles its first occurrence
            // in the final text.
            val spannableString = SpannableString(contentTxt)
            if (avatarTag.isNotEmpty()) {
                attachAvatarSpan(avatarBitmap, spannableString,
                        contentTxt.indexOf(avatarTag),
                        contentTxt.indexOf(avatarTag) + avatarTag.length)
            }

            if (userName.isNotEmpty()) {
                val pos = contentTxt.indexOf(userName)
                spannableString.setSpan(object : TextStyleSpan(Color.parseColor("#FEDB7C")) {
                    override fun onClick(widget: View) {
                        listener?.onMemberClick(DranoLorMember.fromMember(e?.giftSend?.member))
                    }
                }, pos, pos + userName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (blindBoxName.isNotEmpty()) {
                val pos = contentTxt.indexOf(blindBoxName)
                spannableString.setSpan(BlindBoxNameSpan(Color.parseColor("#FEDB7C")), pos, pos + blindBoxName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (boxPriceText.isNotEmpty()) {
                val pos = contentTxt.indexOf(boxPriceText)
                spannableString.setSpan(PriceSpan(Color.parseColor("#FEDB7C")), pos, pos + boxPriceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (giftName.isNotEmpty()) {
                val pos = contentTxt.indexOf(giftName)
                spannableString.setSpan(GiftNameSpan(Color.parseColor("#FEDB7C")), pos, pos + giftName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (giftTag.isNotEmpty()) {
                attachGiftSpan(giftBitmap, spannableString,
                        contentTxt.indexOf(giftTag),
                        contentTxt.indexOf(giftTag) + giftTag.length)
            }
            targets?.forEach {
                val name = it.nickname ?: ""
                if (name.isNotEmpty()) {
                    val pos = contentTxt.indexOf(name)
                    spannableString.setSpan(object : TextStyleSpan(Color.parseColor("#FEDB7C")) {
                        override fun onClick(widget: View) {
                            listener?.onMemberClick(DranoLorMember.fromMember(it))
                        }
                    }, pos, pos + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // Recomputes the same total and formatted string as the builder above, so indexOf
            // finds the line that was appended and colours it.
            val totalBalance = e?.giftSend?.gift?.price ?: 0
            var count = 0
            targets?.forEach {
                count += it.gift_num ?: 1
            }
            val totalPrice = totalBalance * count
            val ySharingBalanceTag = LocaleManager.getFormattedString(StringRes2.amountContent, totalPrice)
            if (ySharingBalanceTag.isNotEmpty()) {
                val pos = contentTxt.indexOf(ySharingBalanceTag)
                spannableString.setSpan(TotalPriceSpan(Color.parseColor("#FEDB7C")), pos, pos + ySharingBalanceTag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Same lookup as in the builder; the span goes on the sharing line only when that line
            // was appended.
            val ySharingBalance = targets?.find {
                it.id == AuthManager.getUserId() && it.sharing_balance > 0
            }
            val ySharingBalanceTxt = if (ySharingBalance != null) LocaleManager.getFormattedString(StringRes2.amountContent, (ySharingBalance.sharing_balance / 10).toString()) else ""
            if (ySharingBalanceTxt.isNotEmpty()){
                val pos = contentTxt.indexOf(ySharingBalanceTxt)
                spannableString.setSpan(SharingBalanceSpan(Color.parseColor("#FEDB7C")), pos, pos + ySharingBalanceTxt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // LinkMovementMethod lets the name spans receive taps.
            holder.contentText.movementMethod = LinkMovementMethod.getInstance()
            holder.contentText.setText(spannableString, TextView.BufferType.SPANNABLE)
        } catch (e: Throwable) {
        }
    }

    /**
     * 加入小屋
     */
    fun bindJoinRoom(data: PublicLiveChatMsgBean?, viewHolder: JoinRoomHolder) {
        // Messages whose come_from is "bless" use the bindJoinRoom3 badge layout; the rest use
        // bindJoinRoom2.
        if (data?.come_from == "bless") {
            bindJoinRoom3(data, viewHolder)
        } else {
            bindJoinRoom2(data, viewHolder)
        }
    }

    fun setAutoScroll(autoScroll: Boolean) {
        // Only the flag changes; the next setMessages call reads it.
        this.autoScroll = autoScroll
    }

    private fun bindZalvonorGift(data: PublicLiveChatMsgBean?, holder: ZalvonorGiftHolder) {
        // The whole text is gold first; buildGiftText adds bold and colour spans on top.
        holder.content?.setTextColor(Color.parseColor("#FEDB7C"))

        // First pass without a bitmap, so the template receives an empty string where the gift
        // token would go.
        buildGiftText(data, holder)

        bindGiftIcon(data, holder)
    }

    private fun buildGiftText(
        bean: PublicLiveChatMsgBean?,
        holder: ZalvonorGiftHolder,
        avatarBmp: Bitmap? = null,
        giftBmp: Bitmap? = null
    ) {
        var from = bean?.giftSend?.member?.nickname ?: ""
        var showNickName = "$from "
        var targets: List<Member>? = bean?.giftSend?.targets
        // Without a targets list the single target is used; with neither, targets stays empty.
        if ((targets?.size?: 0) <= 0) {
            targets = mutableListOf()
            bean?.giftSend?.target?.let {
                targets.add(it)
            }
        }
        // Example: targets Ann and Bob give "Ann、Bob".
        var to: String = if ((targets?.size?: 0) > 0) {
            targets?.joinToString(separator = "、", transform = { it.nickname ?: "" })?: ""
        } else {
            bean?.giftSend?.target?.nickname ?: ""
        }
        var giftName: String = bean?.giftSend?.gift?.name ?: ""
        var relation = bean?.giftSend?.gift?.extra?.intimacy_relation ?: 0
        // Relation text comes from the gift's extra; 0 or an unknown value gives an empty string.
        var relationText = getRelationText(relation)
        var infoText: String = LocaleManager.getFormattedString(
            StringRes2.gift_send_msg,
            showNickName,
            to,
            if (giftBmp != null) "<gift>" else "",
            giftName,
            relationText
        )
        // "<gift>" is 6 characters, which matches the + 6 used for the span end below.
        val gift = "<gift>"
        val spannableString = SpannableString(infoText)

        var clickSpan2 =
            object : TextStyleSpan(android.graphics.Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.onMemberClick(DranoLorMember.fromMember(bean?.giftSend?.member))
                }
            }
        // The sender span covers the nickname with its trailing space, found at its first
        // occurrence.
        spannableString.setSpan(
            clickSpan2,
            infoText.indexOf(showNickName),
            infoText.indexOf(showNickName)
            + showNickName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Targets are bold but not clickable, unlike the sender.
        if (targets != null) {
            for (target in targets) {
                var clickSpan = StyleSpan(Typeface.BOLD)
                spannableString.setSpan(
                    clickSpan, infoText.indexOf(target.nickname?:""),
                    infoText.indexOf(target.nickname?:"")
                            + (target.nickname?.length?:0), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Only the second pass, from bindGiftIcon, has a bitmap and a token to cover.
        if (giftBmp != null) {
            attachGiftSpan(
                giftBmp, spannableString,
                infoText.indexOf(gift),
                infoText.indexOf(gift) + 6
            )
        }

        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            infoText.indexOf(giftName),
            infoText.indexOf(giftName) + giftName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        var colorSpan = ForegroundColorSpan(android.graphics.Color.parseColor("#FEDB7C"))
        spannableString.setSpan(
            colorSpan,
            infoText.indexOf(relationText),
            infoText.indexOf(relationText) + relationText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        holder.content.movementMethod = LinkMovementMethod.getInstance()
        holder.content.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    private fun bindGiftIcon(data: PublicLiveChatMsgBean?, holder: ZalvonorGiftHolder) {
        data?.giftSend?.member
        var giftIconUrl = data?.giftSend?.gift?.icon_url
        // Tag is the sender id; the load callback rebuilds only while the row still shows that
        // sender.
        holder.content.tag = data?.giftSend?.member?.id
        var giftBmp: Bitmap? = null
        ImageLoader.loadUrlWithCallback(
            context,
            giftIconUrl,
            dpToPx(20),
            dpToPx(20),
            false
        ) {
            if (it != null) {
                if (holder.content.tag == data?.giftSend?.member?.id) {
                    giftBmp = it

                    // This is the second render of the same row. The first, from bindZalvonorGift,
                    // runs without a bitmap, so its text has no "<gift>" token. This pass adds the
                    // token and puts the icon span on it.
                    buildGiftText(data, holder, giftBmp = giftBmp)
                }
            }
        }
    }

    private fun bindReceiveCoinReward(data: PublicLiveChatMsgBean?, holder: ReceiveCoinRewardHolder) {
        var avatarUrl = data?.member?.avatar_url
        var giftIconUrl = data?.gift?.icon
        // Tag is the message member's id; both callbacks below check it before storing a bitmap.
        holder.contentView.tag = data?.member?.id
        var avatarBmp: Bitmap? = null
        var giftBmp: Bitmap? = null
        ImageLoader.loadUrlWithCallback(
            context,
            avatarUrl,
            dpToPx(19),
            dpToPx(19),
            true
        ) {
            // The avatar and the gift icon load independently, and each callback stores its bitmap
            // in a captured local. Whichever callback finishes second builds the text. If either
            // load returns null, bindReceiveCoinText is never called for this bind.
            if (it != null) {
                if (data != null && holder.contentView.tag == data.member?.id) {
                    avatarBmp = it
                    if (giftBmp != null) {
                        bindReceiveCoinText(data, holder, avatarBmp, giftBmp)
                    }
                }
            }
        }
        ImageLoader.loadUrlWithCallback(
            context,
            giftIconUrl,
            dpToPx(20),
            dpToPx(20),
            false
        ) {
            if (it != null) {
                if (data != null && holder.contentView.tag == data.member?.id) {
                    giftBmp = it
                    if (avatarBmp != null) {
                        bindReceiveCoinText(data, holder, avatarBmp, giftBmp)
                    }
                }
            }
        }
    }

    /**
     * Build lucky lotto reward message.
     */
    private fun bindLuckyLottoReward(holder: LuckyLottoRewardHolder, data: PublicLiveChatMsgBean?) {
        val luckyLottoRewardBean = data?.luckyLottoRewardBean
        // Missing reward data hides the whole row; a recycled holder is made visible again below
        // when data is present.
        if (luckyLottoRewardBean == null) {
            holder.binding.root.visibility = View.GONE
            return
        }

        // Exceptions are logged and leave the row's previous content.
        try {
            holder.binding.root.visibility = View.VISIBLE

            // The bean's hashCode is given to the renderer as its tag.
            val contentTextId = luckyLottoRewardBean.hashCode()

            val avatarUrl = luckyLottoRewardBean.user?.avatar
            val userName = luckyLottoRewardBean.user?.nickname ?: ""
            // A missing lucky_num shows as 0.
            val luckyNum = luckyLottoRewardBean.lucky_num?.toInt() ?: 0
            val luckyGiftIcon = luckyLottoRewardBean.lucky_gift_icon
            val luckyGiftName = luckyLottoRewardBean.lucky_name ?: ""

            // 构建文本
            val template = LocaleManager.getFormattedString(
                StringRes2.lucky_lotto_reward_msg,
                "[avatar]",
                "[name]",
                "[lucky_num]",
                "[gift_name]"
            )

            // 准备所有需要替换的内容
            val images = mutableMapOf<String, RichImageSpanItem>()
            // [avatar] is replaced by a 20 dp circular image of the user's avatar.
            images["[avatar]"] = RichImageSpanItem(
                avatarUrl,
                width = dpToPx(20),
                height = dpToPx(20),
                circle = true
            )

            // Text placeholders and their replacements; the renderer swaps them in and applies the
            // colours below.
            val replacements = mapOf(
                "[name]" to userName,
                "[lucky_num]" to luckyNum.toString(),
                "[gift_name]" to luckyGiftName
            )

            // Colours are ARGB hex strings keyed by the same placeholders.
            val colors = mapOf(
                "[name]" to "#FFFEDB7C",
                "[lucky_num]" to "#FFFF00EB",
                "[gift_name]" to "#FFDDFFF7"
            )

            // The click area gets a new listener bound to this bean on every bind.
            holder.binding.clickArea.setOnClickListener(LuckyLottoRewardClickListener(luckyLottoRewardBean))

            SpannableTextRenderer.renderWithImages(
                context = holder.binding.tvContent.context,
                template = template,
                imageMap = images,
                textMap = replacements,
                colorMap = colors,
                tag = contentTextId,
                textView = holder.binding.tvContent
            )
        } catch (e: Exception) {
            Log.e("ChatListAdapter", "buildRichTextAsync", e)
        }
    }

    private fun bindJoinRoom2(bean: PublicLiveChatMsgBean?, holder: JoinRoomHolder) {
        // Pieces are appended in order: vehicle title, intimacy label and badge, wealth badge,
        // new-VIP icon, medal, plate, name, suffix.
        val sb = SpannableStringBuilder()
        //载具
        val titleBg = bean?.member?.member_vip_info?.title_bg
        // buildMedalSpan2 returns a blank placeholder that its image fills in once loaded.
        val vehicleSpan = if (titleBg.isNullOrEmpty()) null else buildMedalSpan2(
            titleBg,
            holder.textView
        )

        vehicleSpan?.let {
            sb.append(it)
            sb.append(" ")
        }

        //亲密度
        val relation = getIntimacyRelation(bean?.member)
        // -1 means the member is not in the friend cache, so no intimacy label or badge is added.
        if (relation != -1) {
            val relationText = LocaleManager.getString(
                StringRes2.intimacy_label
            ) + " "
            sb.append(relationText)
            val relationSpan = buildRelationBadge(relation)
            sb.append(relationSpan)
            sb.append(" ")
        }

        //财富等级
        val wealthLevel = bean?.member?.wealth_info?.wealth_lv ?: -1
        // Missing wealth data gives -1 and no badge.
        val wealthClass = bean?.member?.wealth_info?.wealth_class ?: -1
        // The wealth badge is added only when the level is non-negative and wealth levels are shown.
        if (wealthLevel >= 0 && showWealthLevel) {
            // Level 0 passes the check above, but buildLevelBadge returns an empty builder for
            // levels below 1.
            val levelSpan = buildLevelBadge(wealthLevel, wealthClass)
            sb.append(levelSpan)
        }

        // The new-VIP icon is added whatever the wealth badge did, unlike in bindNameAndContent.
        if (bean?.member?.is_meng_new_b == true) {
            val vipSpan = buildDefaultIconSpan()
            sb.append(vipSpan)
        }

        // 勋章
        if (!bean?.member?.medal?.medal_img.isNullish()) {
            val medalSpan = buildMedalSpan(bean?.member?.medal?.medal_img, holder.textView)
            sb.append(medalSpan)
        }

        // 牌子
        if (!bean?.member?.brand?.title.isNullOrEmpty()) {
            val plateSpan = buildPlateSpan(bean?.member?.brand?.title, holder.textView)
            sb.append(plateSpan)
        }

        // member
        var nickname = bean?.member?.nickname
        // The nickname gets a space on each side, and the gold click span covers both spaces.
        val sn = " $nickname "
        var memberSpan = SpannableString(sn)
        memberSpan.setSpan(
            object :
                TextStyleSpan(android.graphics.Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.onMemberClick(bean?.member)
                }
            },
            0,
            sn.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        sb.append(memberSpan)
        sb.append(LocaleManager.getString(StringRes2.join_room_suffix))
        holder.textView.movementMethod = LinkMovementMethod.getInstance()
        holder.textView.setText(sb, TextView.BufferType.SPANNABLE)
        // The background follows the relation, falling back to the normal chat background for -1.
        holder.container.setBackgroundResource(getRelationIconRes(relation))
    }

    fun setMessages(messages: MutableList<PublicLiveChatMsgBean>, addAnim: Boolean = true) {
        // With addAnim the list is replaced, every row rebound and the view may scroll to the
        // bottom; without it the list is only replaced and rebound.
        if (addAnim) {
            this.messages = messages
            notifyDataSetChanged()
            if (autoScroll) {
                // Milliseconds since the previous animated setMessages; when lastAddTime is still
                // -1 the value is very large.
                val duration = System.currentTimeMillis() - lastAddTime;
                // 判断用户是否离开底部
                val layoutManager = recyclerView?.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    var lastVisible = layoutManager.findLastVisibleItemPosition()
                    var itemCount = this.messages?.size ?: 0
                    // Scrolls when no row is visible yet, when the last visible row is within the
                    // final three, or when more than 500 ms passed since the previous call.
                    // Example: with 40 rows, last visible 37 scrolls (37 ≥ 37); last visible 30
                    // scrolls only if duration exceeds 500.
                    if ((lastVisible == -1 && itemCount > 0) || lastVisible >= itemCount - 3 || duration > 500) {
                        // Immediate jump, followed by the delayed alignment below.
                        recyclerView?.scrollToPosition(itemCount - 1)
                        scrollTask?.let {
                            mainHandler.removeCallbacks(it)
                        }
                        scrollTask = null
                        // Runs 20 ms later and places the last row at offset 0; messages here is
                        // the method's parameter, so its size is read when the task runs.
                        scrollTask = object : Runnable {
                            override fun run() {
                                layoutManager.scrollToPositionWithOffset(
                                        messages.size - 1, 0
                                );
                            }
                        }
                        scrollTask?.let {
                            mainHandler.postDelayed(it, 20);
                        }
                    }
                }
            }
            // Stamped after the scroll decision so the next call measures from here.
            lastAddTime = System.currentTimeMillis()
        } else {
            this.messages = messages
            notifyDataSetChanged()
        }
    }

    fun getMessageAt(position: Int): PublicLiveChatMsgBean? {
        // A null list gives null; a position outside the list throws from get.
        return messages?.get(position)
    }

    @SuppressLint("StaticFieldLeak")
    private fun buildMedalSpan2(imageUrl: String?, tv: TextView): SpannableStringBuilder {
        // Four spaces form the placeholder returned at once; the image later covers the first one.
        val spannable = SpannableStringBuilder("    ")
        // A bare marker object tags character 0. The same object stays attached when the builder
        // is appended and shown, so the callback can find where the placeholder sits in the
        // TextView's current text.
        val marker = Any()
        spannable.setSpan(marker, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val metrics = tv.paint.fontMetricsInt
        // 动态适配 bitmap 高度为 fontHeight
        val fontHeight = metrics.descent - metrics.ascent
        // The image is requested at the text's font height so it fits the line.
        ImageLoader.loadUrlWithCallback(context, imageUrl, targetHeight = fontHeight) { bmp ->
            if (bmp != null) {
                // 宽度按比例等比例缩放
                val radio = bmp.width.toFloat() / bmp.height.toFloat()
                // Width keeps the aspect ratio. Example: ascent -30 and descent 8 give a height of
                // 38; a 200×100 bitmap gives ratio 2 and width 76.
                val finalWidth = (fontHeight * radio).toInt()
                // 若想适配 描述文字高度 bounds 必须要加
                val drawable = BitmapDrawable(context.resources, bmp).apply {
                    bounds = Rect(0, 0, finalWidth, fontHeight)
                }
                // ALIGN_BOTTOM rests the image on the bottom of the line.
                val span = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
                spannable.append("  ")
                spannable.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Looks for the marker in what the TextView shows now; if the row has been rebound
                // with other text the marker is absent, start is -1, and the view is left
                // untouched.
                val shown = tv.text as? Spannable
                val start = shown?.getSpanStart(marker) ?: -1
                if (shown != null && start >= 0) {
                    shown.setSpan(span, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Setting the text again makes the TextView lay out and draw the new image
                    // span.
                    tv.setText(shown, TextView.BufferType.SPANNABLE)
                }
            }
        }
        return spannable
    }

    fun bindSkillRelease(
        e: PublicLiveChatMsgBean?, holder: SkillReleaseHolder
    ) {
        val binding = holder.binding
        val skillMemberAvatar = e?.skillInfo?.member?.avatar
        // Tag is the caster's id; onSkillAvatarLoaded checks it before rebuilding.
        binding.tvContent.tag = e?.skillInfo?.member?.id
        // Holds the avatar between the load and onSkillAvatarLoaded.
        val avatarBmpWrapper = Ref.ObjectRef<Bitmap?>()
        ImageLoader.loadUrlWithCallback(
            context,
            skillMemberAvatar,
            dpToPx(19),
            dpToPx(19),
            true
        ) { bitmap ->
            onSkillAvatarLoaded(
                avatarBmpWrapper,
                binding,
                e,
                holder,
                bitmap
            )
        }
    }

    fun bindPacketRainAssist(e : PublicLiveChatMsgBean?, holder : PacketRainAssistHolder) {
        val spanBuilder = SpannableStringBuilder()
        val nickname = e?.member?.nickname ?: ""
        val nicknameSpan = SpannableString(nickname)
        val color = Color.parseColor("#FEDB7C")
        val textStyleSpan = object : TextStyleSpan(color) {
            override fun onClick(widget: View) {
                listener?.onMemberClick(DranoLorMember.fromMember(e?.member))
            }
        }
        nicknameSpan.setSpan(
            textStyleSpan,
            0,
            nickname.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanBuilder.append(nicknameSpan)
        // "accelerate" messages show the icon and the accelerate wording; other messages hide the
        // icon and show the assist wording.
        if(e?.come_from == "accelerate") {
            ViewUtils.show(holder.iconView)
            // The assisted state comes from the shared DranoLorState, not from this message. All
            // accelerate rows show the same state when bound.
            val packetRainMember = DranoLorState.packetRainMember
            if(packetRainMember?.assisted == true) {
                holder.iconView.setImageResource(DrawableIds.packetRainAssisted)
                // Already assisted: the icon shows the done state and taps do nothing.
                holder.iconView.setOnClickListener(null)
            }else {
                holder.iconView.setImageResource(DrawableIds.packetRainAssist)
                // Not yet assisted: tapping the icon calls requestAssist.
                holder.iconView.setOnClickListener(object: NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        requestAssist()
                    }
                })
            }
            spanBuilder.append(
                LocaleManager.getString(StringRes2.packetRainAccelerateText)
            )
            val enterRoomText = LocaleManager.getString(StringRes2.packetRainAccelerateLink)
            val enterRoomSpan = SpannableString(enterRoomText)
            val enterRoomColor = Color.parseColor("#FF4267")
            // The link text is drawn in its own colour and calls requestAssist through
            // AssistLinkSpan.
            val enterRoomTarget = AssistLinkSpan(enterRoomColor)
            enterRoomSpan.setSpan(enterRoomTarget, 0, enterRoomText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanBuilder.append(enterRoomSpan)
        }else {
            ViewUtils.hide(holder.iconView)
            spanBuilder.append(
                LocaleManager.getString(StringRes2.packetRainAssistText)
            )
            val assistText = LocaleManager.getString(StringRes2.packetRainAssistLink)
            val assistSpan = SpannableString(assistText)
            val assistColor = Color.parseColor("#FF4267")
            val assistTarget = AssistLinkSpan(assistColor)
            assistSpan.setSpan(assistTarget, 0, assistText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanBuilder.append(assistSpan)
        }
        // Needed for the nickname and link spans to receive taps.
        holder.subtitleView.movementMethod = LinkMovementMethod.getInstance()
        holder.subtitleView.setText(spanBuilder, TextView.BufferType.SPANNABLE)
    }

    fun bindPreheatActivity(
        holder: PreheatActivityHolder, e: PublicLiveChatMsgBean?
    ) {
        // Nothing is bound without a message or its preheatActivityBean, so a recycled row keeps
        // its previous content.
        e ?: return
        val binding = holder.binding
        val bean = e.preheatActivityBean ?: return
        val url =
            if (!bean.roomAvatar.isNullish()) bean.roomAvatar else bean.roomOwner?.avatarUrl
        ImageLoader.loadUrlWithOptions(
            binding.ivPreheatAvatar,
            url,
            DrawableIds.roomAvatarPlaceholder,
            isCircle = true
        )
        val title =
            if (!bean.activityName.isNullOrBlank()) bean.activityName else bean.activityDescription ?: ""
        binding.tvPreheatName.text = title
        binding.tvPreheatTime.text = TimeFormatUtils.formatDateTime(bean.startTime)
        binding.btnPreheatSubscribe.setOnNoDoubleClickListener {
            // Subscribe asks launchActivityUpdate to remove this activity's row.
            launchActivityUpdate(bean.activityId)
        }
    }

    fun notifyDiceChanged(addTime: Long) {
        // Finds the first dice row with this exact timestamp, stores the timestamp in lastAddTime
        // for the DiceHolder check and rebinds that row; return leaves the method after the first
        // match. With no match lastAddTime is left unchanged.
        messages?.forEachIndexed { index, data ->
            if(data.addTimeStamp == addTime && data.meta_type == "dice") {
                lastAddTime = addTime
                notifyItemChanged(index)
                return
            }
        }
    }

    fun bindCoinReward(
        e: PublicLiveChatMsgBean?, holder: ReceiveCoinRewardHolder
    ) {
        // Text first without images; bindReceiveCoinReward then loads both images and rebuilds
        // once both have arrived.
        bindReceiveCoinText(e, holder)
        bindReceiveCoinReward(e, holder)
    }

    fun bindReceiveCoinText(
        e: PublicLiveChatMsgBean?,
        holder: ReceiveCoinRewardHolder,
        avatarBmp: Bitmap? = null,
        giftBmp: Bitmap? = null,
    ) {
        val nickname = e?.member?.nickname ?: ""
        val giftName = e?.gift?.name ?: ""
        val coinCount = e?.coinCount ?: 0L
        // Empty strings replace the tokens while the bitmaps are missing, so the first pass has no
        // image slots.
        val originalStr = LocaleManager.getFormattedString(
            StringRes2.coinRewardMessage,
            if (avatarBmp != null) "<avatar>" else "",
            nickname,
            giftName,
            if (giftBmp != null) "<gift>" else "",
            coinCount,
        )
        val nicknameSpan = SpannableString(originalStr)
        val color = Color.parseColor("#FEDB7C")
        val onSpanClick = object : TextStyleSpan(color) {
            override fun onClick(widget: View) {
                listener?.onMemberClick(DranoLorMember.fromMember(e?.member))
            }
        }
        // The nickname span sits on the first occurrence of the nickname.
        nicknameSpan.setSpan(
            onSpanClick,
            originalStr.indexOf(nickname),
            originalStr.indexOf(nickname) + nickname.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        if (avatarBmp != null) {
            // "<avatar>" is 8 characters, hence the + 8.
            attachAvatarSpan(
                avatarBmp,
                nicknameSpan,
                originalStr.indexOf("<avatar>"),
                originalStr.indexOf("<avatar>") + 8
            )
        }

        // 礼物 [gift]
        if (giftBmp != null) attachGiftSpan(
            giftBmp,
            nicknameSpan,
            originalStr.indexOf("<gift>"),
            originalStr.indexOf("<gift>") + 6,
        )
        holder.contentView.movementMethod = LinkMovementMethod.getInstance()
        holder.contentView.setText(nicknameSpan, TextView.BufferType.SPANNABLE)

    }

    fun bindFrpHolder(c: PublicLiveChatMsgBean?, holder: ReceiveFRPHolder) {
        var avatarUrl: String? = c?.member?.avatar
        // Falls back to avatar_url when avatar is nullish.
        if(avatarUrl.isNullish()) avatarUrl = c?.member?.avatar_url
        ImageLoader.loadUrlWithOptions(holder.avatarView, avatarUrl, isCircle = true)
        // A name-only copy with an empty Meta, so bindMessage shows the nickname and separator
        // without the packet's content.
        val bean = PublicLiveChatMsgBean()
        bean.member = c?.member
        bean.meta = Meta()
        bindMessage(bean, holder.titleView, false)
        val frp = c?.meta?.frp
        // Packet size is formatted as currency; a missing packet shows 0.
        var frpSize = MoneyUtil.formatWithCurrency(frp?.size ?: 0L)
        if(LocaleManager.isRtlLayout) {
            holder.amountView.textDirection = View.TEXT_DIRECTION_RTL
        }else {
            holder.amountView.textDirection = View.TEXT_DIRECTION_LTR
        }
        holder.amountView.text = LocaleManager.getFormattedString(StringRes2.frpSizeText, frpSize)
        // Per-user storage flag keyed by "frp_" plus the packet id; a null packet leaves the flag
        // null, which takes the closed branch.
        var spChatFrpKey = frp?.let { StorageManager.getStorage(AuthManager.getUserId()).getBoolean("frp_" + it.frpId, false) }
        val finalFrp = frp
        // Opened packets show the opened icon and extra views and send taps to
        // onFrpItemMemberClick; unopened ones send taps to onFrpItemClick. A missing packet is
        // replaced by an empty FRPItemBean for the callback.
        if(spChatFrpKey == true) {
            holder.iconView.setImageResource(DrawableIds.frpOpened)
            ViewUtils.show(holder.tvIllSendTo)
            ViewUtils.show(holder.descView)
            holder.rootView.setOnNoDoubleClickListener {
                listener?.onFrpItemMemberClick(finalFrp ?: FRPItemBean(), c?.member)
            }
        }else {
            holder.iconView.setImageResource(DrawableIds.frpClosed)
            ViewUtils.hide(holder.tvIllSendTo)
            ViewUtils.hide(holder.descView)
            holder.rootView.setOnNoDoubleClickListener {
                listener?.onFrpItemClick(finalFrp ?: FRPItemBean(), c?.member)
            }
        }
    }

    fun bindRichText(holder: RichTextHolder, data: PublicLiveChatMsgBean?) {
        // Nothing is bound without rich text, and bean types not listed below are skipped too, so
        // the TextView keeps its previous content in both cases.
        if (data == null || data.richTextBean == null) return
        val richTextBean = data.richTextBean
        when (richTextBean) {
            is MonopolyRewardBean -> {
                // Image placeholders: the user's avatar as a 20 dp circle and the red-packet icon
                // as a 20 dp drawable.
                val params = mapOf(
                    "[userAvatar]" to RichImageSpanItem(
                        imageUrl = richTextBean.userAvatar,
                        width = dpToPx(20),
                        height = dpToPx(20),
                        circle = true
                    ),
                    "[redPacketIcon]" to RichImageSpanItem(
                        drawableRes = DrawableIds.redPacketIcon,
                        width = dpToPx(20),
                        height = dpToPx(20)
                    )
                )

                // The red-packet amount is converted to Long and formatted as currency.
                val args = mapOf(
                    "[familyName]" to (richTextBean.familyName ?: ""),
                    "[userName]" to (richTextBean.userName ?: ""),
                    "[redPacket]" to MoneyUtil.formatWithCurrency(richTextBean.redPacket.toLong())
                )
                val colorMap = mapOf(
                    "[familyName]" to "#FFFFFF",
                    "[userName]" to "#FFFFFF",
                    "[redPacket]" to "#FFFFFF"
                )
                // The template is filled with its own placeholder names, so the renderer can
                // replace them with text and images afterwards.
                val res = LocaleManager.getFormattedString(
                    StringRes2.redPacketTemplate,
                    "[familyName]",
                    "[userName]",
                    "[userAvatar]",
                    "[redPacket]",
                    "[redPacketIcon]"
                )

                SpannableTextRenderer.renderWithImages(
                    holder.binding.root.context,
                    res,
                    params,
                    args,
                    colorMap,
                    data.hashCode(),
                    holder.binding.tvContent
                )
            }
            is MonopolyEndBean -> {
                val res = LocaleManager.getFormattedString(
                    StringRes2.monopolyEndTemplate,
                    richTextBean.familyName
                )
                holder.binding.tvContent.text = res
            }
            is FamilyBossPublicMessageAttackBean -> {
                holder.binding.apply {
                    try {
                        // Same token replacement as bindRoomBossAttack: KEY_RED_PACKET_ICON in the
                        // text is covered by the icon at its intrinsic size, and a missing token
                        // leaves plain text.
                        val resString = richTextBean.publicMessageText()
                        val redPacketIcon = ContextCompat.getDrawable(
                            holder.binding.root.context, DrawableIds.redPacketIcon
                        )
                        redPacketIcon?.setBounds(
                            0,
                            0,
                            redPacketIcon.intrinsicWidth,
                            redPacketIcon.intrinsicHeight
                        )
                        val drawableStartIndex =
                            resString.indexOf(KEY_RED_PACKET_ICON)
                        // End index is start plus token length; the span is set only when start is
                        // not -1.
                        val drawableEndIndex = drawableStartIndex + KEY_RED_PACKET_ICON.length
                        val spannableStringBuilder = SpannableStringBuilder(resString)
                        if (redPacketIcon != null && drawableStartIndex >= 0) {
                            val span =
                                ImageSpan(
                                    redPacketIcon,
                                    DynamicDrawableSpan.ALIGN_BOTTOM
                                )
                            spannableStringBuilder.setSpan(
                                span,
                                drawableStartIndex,
                                drawableEndIndex,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        tvContent.text = spannableStringBuilder
                    } catch (e: Exception) {
                        RoomBossLogger.logException(
                            "ChatListAdapter",
                            "bindRoomBossAttackData",
                            e
                        )
                    }
                }
            }
            is CharmUpgradeMessage -> {
                val res = LocaleManager.getFormattedString(
                    StringRes2.charmUpgradeTemplate,
                    richTextBean.nickname,
                    LevelStyle.formatLabel(richTextBean.level, richTextBean.subLevel)
                )
                holder.binding.tvContent.text = res
            }
            is SuperStarPublicMessageBean -> {
                holder.binding.apply {
                    try {
                        // Sets a 14 sp text size for this message type.
                        tvContent.textSize = 14f
                        // 根据等级获取对应的图标，没有时使用默认图标
                        val resId = LevelHelper.getIconRes(richTextBean.cgy)
                        // LevelHelper returns 0 when cgy has no icon, which selects the default
                        // icon.
                        val finalResId = if (resId == 0) DrawableIds.defaultSuperStarIcon else resId

                        // 创建图片映射
                        val imageMap = mapOf(
                            "[superStarIcon]" to RichImageSpanItem(
                                drawableRes = finalResId,
                                width = dpToPx(69),
                                height = dpToPx(16)
                            )
                        )

                        // 获取level后缀
                        val levelSuffix = LevelHelper.getSuffix(richTextBean.cgy)
                        // A non-empty suffix gets a trailing space before the icon placeholder.
                        val levelText = if (levelSuffix.isNotEmpty()) "${levelSuffix} " else ""

                        // 参数映射
                        val paramMap = mapOf(
                            "[userName]" to (richTextBean.nickname ?: ""),
                            "[levelName]" to levelText
                        )

                        // 颜色映射 - 用户名和level文字均为金色
                        val colorMap = mapOf(
                            "[userName]" to "#FEDB7C",        // 用户名金色
                            "[levelName]" to "#FFD700"        // level文字金色
                        )

                        // 获取格式化字符串
                        val res = LocaleManager.getFormattedString(
                            StringRes2.superStarTemplate,
                            "[userName]",
                            "[levelName][superStarIcon]"
                        )
                        // 使用支持图片的渲染器
                        SpannableTextRenderer.renderWithImages(
                            holder.binding.root.context,
                            res,
                            imageMap,
                            paramMap,
                            colorMap,
                            data.hashCode(), // 使用消息hashCode作为唯一ID
                            holder.binding.tvContent
                        )
                    } catch (e: Exception) {
                        SuperStarLogger.logError(
                            "bindSuperStarMessage",
                            e
                        )
                    }
                }
            }
            is FriendLiveRichText -> {
                // Plain text from the bean, with no spans.
                holder.binding.tvContent.text = richTextBean.text
            }
        }
    }

    fun bindRoomBossAttack(holder: RoomBossAttackHolder, data: PublicLiveChatMsgBean?) {
        val bean = data?.roomBossAttack
        // Missing attack data hides the row; present data makes it visible again.
        if (bean == null) {
            holder.binding.root.visibility = View.GONE
        } else {
            holder.binding.root.visibility = View.VISIBLE

            holder.binding.apply {
                try {
                    // 使用已生成的消息文本
                    val resString = bean.publicMessageText()
                    val redPacketIcon = ContextCompat.getDrawable(
                        holder.binding.root.context, DrawableIds.redPacketIcon
                    )
                    redPacketIcon?.setBounds(
                        0, 0, redPacketIcon.intrinsicWidth, redPacketIcon.intrinsicHeight
                    )
                    // Example: a text with the token at index 12 gets the icon from 12 to 12 plus
                    // the token length.
                    val drawableStartIndex = resString.indexOf(KEY_RED_PACKET_ICON)
                    val drawableEndIndex = drawableStartIndex + KEY_RED_PACKET_ICON.length
                    val spannableStringBuilder = SpannableStringBuilder(resString)
                    if (redPacketIcon != null && drawableStartIndex >= 0) {
                        val span = ImageSpan(
                            redPacketIcon,
                            DynamicDrawableSpan.ALIGN_BOTTOM
                        )
                        spannableStringBuilder.setSpan(
                            span,
                            drawableStartIndex,
                            drawableEndIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Plain assignment; this row has no clickable spans.
                    tvContent.text = spannableStringBuilder
                } catch (e: Exception) {
                    RoomBossLogger.logException(
                        "ChatListAdapter",
                        "bindRoomBossAttackData",
                        e
                    )
                }
            }
        }
    }

    fun bindRoomBossStart(holder: RoomBossStartHolder, data: PublicLiveChatMsgBean?) {
        val b = holder.binding
        // The title gets the room name, empty when missing.
        b.tvTitle.text = LocaleManager.getFormattedString(
            StringRes2.roomBossStartTemplate,
            data?.roomBossOpen?.roomName ?: ""
        )
        // Failures while building the link are discarded, leaving the previous link text.
        try {
            val raw = LocaleManager.getString2(StringRes2.roomBossStartLink)
            val suffix = raw
            val len = suffix.length
            val sp = android.text.SpannableString(suffix)
            val color = android.graphics.Color.parseColor("#7EFFFC")
            // FamilyBossLiveSpan receives the whole message.
            val span = FamilyBossLiveSpan(
                data,
                color
            )
            sp.setSpan(span, 0, len, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            b.tvLink.movementMethod = LinkMovementMethod.getInstance()
            b.tvLink.setText(sp, TextView.BufferType.SPANNABLE)
        } catch (_: Throwable) {
        }
    }

    fun bindJoinRoom3(message: PublicLiveChatMsgBean?, holder: JoinRoomHolder) {
        val member = message?.member
        val relation = getIntimacyRelation(member)

        // Like bindJoinRoom2 with a different order: the relation label comes first and the
        // vehicle title follows the badge; there is no new-VIP icon, and the wealth badge ignores
        // showWealthLevel.
        var nameSb = android.text.SpannableStringBuilder()
        if (relation != -1) {
            nameSb.append(LocaleManager.getString2(StringRes2.relationPrefix) + " ")
            nameSb.append(buildRelationBadge(relation))
            nameSb.append(" ")
        }
        val titleUrl = message?.member?.member_vip_info?.title_bg
        val iconSpan =
            if (titleUrl.isNullOrEmpty()) null else buildMedalSpan2(titleUrl, holder.textView)
        iconSpan?.let {
            nameSb.append(it)
            nameSb.append(" ")
        }
        val wealthInfo = message?.member?.wealth_info
        val lv = wealthInfo?.wealth_lv
        val cls = wealthInfo?.wealth_class ?: -1
        val wealthLevel = lv ?: -1
        // Added whenever a level is present; buildLevelBadge still returns nothing below 1.
        if (wealthLevel >= 0) nameSb.append(buildLevelBadge(wealthLevel, cls))

        var medalImg = message?.member?.medal?.medal_img
        if (!medalImg.isNullish()) {
            nameSb.append(buildMedalSpan(medalImg, holder.textView))
        }

        val brandTitle = message?.member?.brand?.title
        if (!brandTitle.isNullOrEmpty()) nameSb.append(buildPlateSpan(brandTitle, holder.textView))

        // Spaces on both sides; the click span below covers the whole string.
        val nickname = " ${message?.member?.nickname} "
        val nickLen = nickname.length
        val nickSp = android.text.SpannableString(nickname)
        val nickColor = android.graphics.Color.parseColor(
            "#FEDB7C"
        )
        val nickSpan = object : TextStyleSpan(
            nickColor
        ) {
            override fun onClick(widget: View) {
                this@ChatListAdapter.listener?.onMemberClick(message?.member)
            }
        }
        nickSp.setSpan(nickSpan, 0, nickLen, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        nameSb.append(nickSp)

        nameSb.append(LocaleManager.getString2(StringRes2.nameSuffix))

        holder.textView.movementMethod = LinkMovementMethod.getInstance()
        holder.textView.setText(nameSb, TextView.BufferType.SPANNABLE)
        // Background follows the relation, as in bindJoinRoom2.
        holder.container.setBackgroundResource(getRelationIconRes(relation))
    }

    /**
     * Requests a fixed gift image and routes it through onSendGiftTipGiftLoaded; the text is then
     * bound without the image, and the callback redraws it with the image when its tag check
     * passes.
     */
    fun bindSendGiftTip(data: PublicLiveChatMsgBean?, holder: SendGiftTipHolder) {
        // 异步加载礼物图片，加载完成后回调
        ImageLoader.loadUrlWithCallback(
            context,
            "https://img.example/upload/files/202407/2024072517554831609972.png",
            dpToPx(20), dpToPx(20), false
        ) { bitmap ->
            onSendGiftTipGiftLoaded(holder, data, bitmap)
        }

        // 先不带图片绑定文字内容
        bindSendGiftTipContent(data, holder, null)
    }

    /**
     * Row count is the list size; a null list gives 0.
     */
    override fun getItemCount(): Int = messages?.size ?: 0

    // 获取消息类型
    override fun getItemViewType(position: Int): Int {
        // An unknown or null meta_type maps to 0, the plain text row.
        val message = messages?.get(position)?.meta_type
        return when (message) {
            "text" -> 0
            "image" -> 2
            "nickname" -> 1
            "tips" -> 4
            "follow" -> 5
            "follow_operate" -> 6
            "join_room" -> 7
            "send_gift" -> 8
            "zalvonor_gift" -> 10
            "blind_box_send_gift" -> 9
            "add_friend_apply" -> 11
            "attention" -> 12
            "packet_rain_assist" -> 13
            "dice" -> 14
            "gif" -> 15
            "hint_text" -> 16
            "INVITE_LEAGUE_TO_ROOM" -> 17
            "skill" -> 18
            "coin_reward" -> 19
            "send_gift_tip" -> 20
            "f_red_package" -> 21
            "caravan_help" -> 22
            "room_boss_start" -> 23
            "room_boss_attack" -> 24
            "lucky_lotto_reward" -> 25
            "rich_text" -> 26
            "preheat_activity" -> 27
            "superstar_task_complete" -> 28

            else -> 0
        }
    }

    private fun bindSendGiftTipContent(
        data: PublicLiveChatMsgBean?,
        sendGiftHolder: SendGiftTipHolder,
        giftBmp: Bitmap?
    ) {
        // The action text is found with indexOf and given EventDialogSpan, which needs the
        // LinkMovementMethod set below.
        val giftQuantity = LocaleManager.getString(StringRes.sendGiftTipAction)
        // Token only when the bitmap exists; attachGiftSpan below runs only then.
        val variable = if (giftBmp == null) "" else "<gift>"
        val template = LocaleManager.getFormattedString(StringRes.sendGiftTipFormat, variable, giftQuantity)
        val spannableString = SpannableString(template)
        giftBmp?.let {
            attachGiftSpan(
                it,
                spannableString,
                template.indexOf(variable),
                template.indexOf(variable) + variable.length
            )
        }
        val color = Color.parseColor("#B241FF")
        spannableString.setSpan(
            EventDialogSpan(color),
            template.indexOf(giftQuantity),
            template.indexOf(giftQuantity) + giftQuantity.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sendGiftHolder.contentView.movementMethod = LinkMovementMethod.getInstance()
        sendGiftHolder.contentView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    private fun bindSkill(
        data: PublicLiveChatMsgBean,
        holder: SkillReleaseHolder
    ) {
        // Text first, then the avatar load that rebuilds it.
        bindSkillText(data, holder)
        bindSkillRelease(data, holder)
    }

    fun bindSkillText(data: PublicLiveChatMsgBean?, holder: SkillReleaseHolder, head: Bitmap? = null) {
        val skillInfo = data?.skillInfo
        val spanStr = SpannableStringBuilder()
        // With a head bitmap the avatar span leads the text.
        head?.let {
            val headSpan = createAvatarSpan(it)
            spanStr.append(headSpan)
        }
        // When the caster is the current user the localized self text is used; otherwise nickname
        // plus a space.
        val me = skillInfo?.member?.id == AuthManager.getUserId()
        val targetName = skillInfo?.target?.nickname ?: ""
        val tipsMeTxt = if (me) {
            LocaleManager.getString(StringRes.skillCasterSelf)
        } else {
            (skillInfo?.member?.nickname ?: "") + " "
        }
        val tipsMe = SpannableString(tipsMeTxt)
        val color1 = Color.parseColor("#FEDB7C")
        tipsMe.setSpan(
            object : TextStyleSpan(color1) {
                override fun onClick(widget: View) {
                    listener?.onMemberClick(DranoLorMember.Companion.fromMember(skillInfo?.member))
                }
            },
            0,
            tipsMeTxt.length,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spanStr.append(tipsMe)
        val releasedTxt = "${LocaleManager.getString(StringRes.skillReleaseTo)} "
        spanStr.append(releasedTxt)
        val tipsTarget = SpannableString(targetName)
        val color2 = Color.parseColor("#FEDB7C")
        tipsTarget.setSpan(
            object : TextStyleSpan(color2) {
                override fun onClick(widget: View) {
                    listener?.onMemberClick(DranoLorMember.Companion.fromMember(skillInfo?.target))
                }
            },
            0,
            targetName.length,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanStr.append(tipsTarget)
        val skillTxt = " ${LocaleManager.getString(StringRes.skillReleaseVerb)}"
        spanStr.append(skillTxt)
        // A missing hit_times formats as 1.
        val castText = LocaleManager.getFormattedString(StringRes.skillHitTimesFormat, skillInfo?.hit_times ?: 1)
        spanStr.append(castText)
        // A missing skill name becomes a single space.
        val skillName = skillInfo?.skill_name ?: " "
        spanStr.append(" ")
        spanStr.append(skillName)
        val crit = " ${LocaleManager.getString(StringRes.skillReleaseSuffix)}"
        spanStr.append(crit)
        holder.binding.apply {
            c.movementMethod = LinkMovementMethod.getInstance()
            c.setText(spanStr, TextView.BufferType.SPANNABLE)
        }
    }

    fun markRedPacketFinished(frpId: String) {
        // Rebinds every red-packet row with this packet id so it can show the finished state;
        // exceptions are discarded.
        try {
            messages?.forEachIndexed { index, publicLiveChatMsgBean ->
                if (publicLiveChatMsgBean.meta_type == "f_red_package" && frpId == publicLiveChatMsgBean.meta?.frp?.frpId) {
                    notifyItemChanged(index)
                }
            }

        } catch (e: Throwable) {
        }
    }

    fun bindSuperStarTaskComplete(holder: SuperStarTaskCompleteHolder, data: PublicLiveChatMsgBean?) {
        // Returns when businessData is not a SuperStarTaskCompleteBean.
        val bean = data?.businessData as? SuperStarTaskCompleteBean ?: return
        val binding = holder.binding

        // The reward views for each kind appear only for positive rewards.
        val hasDiamond = bean.rewardDiamond > 0
        val hasExp = bean.rewardExp > 0

        try {
            // 1. 设置任务文案 (使用应用内国际化)
            val nickname = bean.nickname ?: ""
            val taskName = bean.taskName ?: ""
            val template = LocaleManager.getFormattedString(StringRes.superstarTaskCompleteFormat, nickname, taskName)

            val spannable = SpannableStringBuilder(template)
            // Each highlight is skipped when its text is not found.
            val nicknameStart = template.indexOf(nickname)
            if (nicknameStart >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FEDB7C")),
                    nicknameStart,
                    nicknameStart + nickname.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val taskStart = template.indexOf(taskName)
            if (taskStart >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FEDB7C")),
                    taskStart,
                    taskStart + taskName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.h.text = spannable

            // 2. 设置奖励显示
            if (hasDiamond) {
                ViewUtils.show(binding.b)
                ViewUtils.show(binding.f)
                binding.f.text = "+${bean.rewardDiamond}"
            } else {
                ViewUtils.hide(binding.b)
                ViewUtils.hide(binding.f)
            }

            if (hasExp) {
                ViewUtils.show(binding.c)
                ViewUtils.show(binding.g)
                binding.g.text = "+${bean.rewardExp}"
            } else {
                ViewUtils.hide(binding.c)
                ViewUtils.hide(binding.g)
            }

            // 3. 间距仅在同时出现时显示
            if (hasDiamond && hasExp) {
                ViewUtils.show(binding.e)
            } else {
                ViewUtils.hide(binding.e)
            }

        } catch (e: Exception) {
            SuperStarLogger.logError("bindSuperStarTaskComplete", e)
        }

    }

    fun trimOldMessages() {
        // maxCount -1 turns trimming off.
        if (this.maxCount == -1) return

        val currentItemCount = messages?.size ?: 0
        if (currentItemCount > this.maxCount) {
            val currentTime = System.currentTimeMillis()
            // Within creationTime of the previous trim, the extra rows stay until a later call.
            if (currentTime - this.lastUpdateTime <= this.creationTime) {
                return
            }

            // Example: 34 rows with maxCount 30 remove the oldest 4 in one range notification.
            val messagesToRemove = currentItemCount - this.maxCount
            // subList().clear() removes them from the backing list in place.
            messages?.subList(0, messagesToRemove)?.clear()
            notifyItemRangeRemoved(0, messagesToRemove)

            // Stamps the trim time for the creationTime check.
            this.lastUpdateTime = currentTime
        }
    }

    fun clearMessages() {
        // Empties the shared list in place and rebinds; a null list only triggers the rebind.
        messages?.clear()
        notifyDataSetChanged()
    }

    // 仅在没有待执行任务时延迟安排一次清理
    fun scheduleFlush(intervalMs: Long) {
        // Schedules only while the shared pendingTask slot is free; the runnable frees the slot
        // and trims without flushing the batch queue.
        if (pendingTask == null) {
            val runnable = Runnable {
                pendingTask = null
                trimOldMessages()
            }
            pendingTask = runnable
            mainHandler.postDelayed(runnable, intervalMs)
        }
    }

    // 生成带边框的头像图片 span
    fun createAvatarSpan(avatarBitmap: Bitmap?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // An 18 dp square; the border fills it and the avatar is drawn 1 dp in from each edge, 16
        // dp across.
        val height = DisplayUtils.dp2px(18)
        val width = DisplayUtils.dp2px(18)
        if (width > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val drawable = ResourcesCompat.getDrawable(context.resources, DrawableIds.avatarBorder, null)
            drawable?.setBounds(Rect(0, 0, width, height))
            drawable?.draw(canvas)
            // A null avatar leaves only the border in the image.
            if (avatarBitmap != null) {
                val avatarDrawable = BitmapDrawable(context.resources, avatarBitmap)
                avatarDrawable.setBounds(
                    Rect(
                        DisplayUtils.dp2px(1),
                        DisplayUtils.dp2px(1),
                        DisplayUtils.dp2px(17),
                        DisplayUtils.dp2px(17)
                    )
                )
                avatarDrawable.draw(canvas)
            }
            val imageSpan = AutoHeightImageSpan(context, bitmap)
            // "<img>" is 5 characters, covered by the span from 0 to 5; the trailing space
            // separates the image from what follows.
            builder.append("<img>")
            builder.append(" ")
            builder.setSpan(imageSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // get throws for a bad position; a null list gives a null bean that the branches below
        // handle through ?. calls.
        val bean = messages?.get(position)
        // The first bind of a message marks it read and reports it through onMessageClick; later
        // binds do not report it again.
        if (bean != null && !bean.isRead) {
            bean.isRead = true
            listener?.onMessageClick(bean)
        }
        // The holder classes are distinct, so of these checks one matches per row and they act as
        // a dispatch on holder type.
        if (holder is TextHolder) {
            holder.avatarView.visibility = View.VISIBLE
            loadAvatar(holder.avatarView, bean?.member)
            val cgy = bean?.member?.cgy ?: 0
            // Self is decided by member.uid against AuthManager's uid.
            val isSelf = bean?.member?.uid == AuthManager.getUid()
            val levelIconRes = LevelHelper.getIconRes(cgy)
            // The badge shows only on the current user's rows with a level icon; special types get
            // no click, the others open the star apply page.
            if (isSelf && levelIconRes != 0) {
                ViewVisibility.show(holder.badgeView)
                holder.badgeView.setImageResource(levelIconRes)
                if (LevelHelper.isSpecialType(cgy)) {
                    holder.badgeView.setOnClickListener(null)
                } else {
                    holder.badgeView.setOnNoDoubleClickListener { openStarApply() }
                }
            } else {
                ViewVisibility.hide(holder.badgeView)
            }
            val isTrainee = bean?.member?.is_trainee == true
            val myCgy = AuthManager.getAccount().getMember()?.cgy ?: 0
            // Trainee label is shown to the trainee and to members with a category
            if (isTrainee && (isSelf || myCgy > 0)) {
                // Trainees see their own label, and members with a category see it on others'
                // rows.
                ViewVisibility.show(holder.traineeView)
                holder.traineeView.text = LocaleManager.getString(StringRes2.trainee_label)
            } else {
                ViewVisibility.hide(holder.traineeView)
            }
            // Name line only; the content goes into contentView below.
            bindMessage(bean, holder.nameView, true)
            // Other users' messages in a supported language get the translate button.
            if (!isSelf && TranslateCache.isLanguageSupported(bean?.member?.language)) {
                holder.translateView.visibility = View.VISIBLE
                // TranslateCache is keyed by the message's index in the list.
                if (isNullish(TranslateCache.getTranslation(messages?.indexOf(bean) ?: 0))) {
                    holder.translateView.setImageResource(DrawableIds.ic_translate)
                    holder.contentView.text = bean?.meta?.content ?: ""
                } else if (bean != null && bean.isFold) {
                    // Folded: the original content only.
                    holder.translateView.setImageResource(DrawableIds.ic_translate_fold)
                    holder.contentView.text = bean.meta?.content ?: ""
                } else {
                    // Unfolded: original, newline, divider, translation.
                    holder.translateView.setImageResource(DrawableIds.ic_translate_unfold)
                    val builder = SpannableStringBuilder()
                    builder.append(bean?.meta?.content)
                    builder.append("\n")
                    builder.append(translationDivider())
                    builder.append(TranslateCache.getTranslation(messages?.indexOf(bean) ?: 0))
                    holder.contentView.text = builder
                }
                holder.translateView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        // With no translation yet a request is sent and TranslateResultHandler
                        // receives this adapter and the bean; otherwise the tap toggles isFold and
                        // rebinds the row.
                        if (isNullish(TranslateCache.getTranslation(chatList?.indexOf(bean) ?: 0))) {
                            MsgApiModule.translateText(
                                bean?.member?.id,
                                bean?.meta?.content,
                                bean?.member?.language,
                                LocaleManager.appLanguageCode,
                                TranslateResultHandler(this@ChatListAdapter, bean)
                            )
                        } else {
                            if (bean != null) {
                                bean.isFold = !bean.isFold
                            }
                            // Looked up at tap time; -1, meaning the bean is no longer in the
                            // list, skips the rebind.
                            val index = chatList?.indexOf(bean) ?: -1
                            if (index >= 0) {
                                notifyItemChanged(index)
                            }
                        }
                    }
                })
            } else {
                holder.contentView.text = bean?.meta?.content ?: ""
                holder.translateView.visibility = View.GONE
            }
            var chatFrame = bean?.member?.brand?.chat_frame
            // Own messages fall back to the current account's chat frame
            if ((chatFrame == null || chatFrame == 0) && isSelf) {
                chatFrame = AuthManager.getAccount().getMember().brand?.chat_frame
            }
            // A chat frame id of 0 counts as none. With a frame the bubble manager styles the
            // content and the translate button sits 14 dp down; without one, white text on the
            // default background and a 4 dp margin.
            if (chatFrame != null && chatFrame != 0) {
                ChatBubbleManager.bindBubbleBackground(holder.contentView, chatFrame, true, "#FFFFFF", getMessageLayoutId())
                val params = holder.translateView.layoutParams as? ConstraintLayout.LayoutParams
                if (params != null) {
                    params.topMargin = dpToPx(14)
                }
            } else {
                // -1 is opaque white as an ARGB int.
                holder.contentView.setTextColor(-1)
                holder.contentView.setBackgroundResource(getMessageLayoutId())
                val params = holder.translateView.layoutParams as? ConstraintLayout.LayoutParams
                if (params != null) {
                    params.topMargin = dpToPx(4)
                }
            }
        }
        if (holder is JoinRoomHolder) {
            // Join rows get the common background, avatar and text direction before the text is
            // built.
            applyBackground(holder.container)
            loadAvatar(holder.avatarView, bean?.member)
            holder.textView.textDirection = if (isRtl) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
            bindJoinRoom(bean, holder)
        }
        if (holder is SendGiftHolder) {
            applyBackground(holder.binding.root)
            // Gift rows hand the whole bind to SendGiftClickHelper with the position and listener;
            // its callback opens the star apply page.
            SendGiftClickHelper.bind(position, bean, holder, isRichManSixRoom, listener, object : SendGiftClickCallback {
                override fun onClick() {
                    openStarApply()
                }
            })
        }
        if (holder is BlindBoxSendGiftHolder) {
            applyBackground(holder.itemView)
            holder.contentText.textDirection = if (isRtl) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
            bindBlindBoxSendGift(bean, holder)
        }
        if (holder is ZalvonorGiftHolder) {
            holder.content.textDirection = if (!isRtl) View.TEXT_DIRECTION_LTR else View.TEXT_DIRECTION_RTL
            bindZalvonorGift(bean, holder)
        }
        if (holder is NicknameHolder) {
            applyBackground(holder.itemView.findViewById<View>(ViewIds2.cl_chat_content))
            loadAvatar(holder.avatarView, bean?.member)
            // A copy with member and meta, so the name line shows nickname, separator and content.
            val nameBean = PublicLiveChatMsgBean()
            nameBean.member = bean?.member
            nameBean.meta = bean?.meta
            bindMessage(nameBean, holder.nameView, false)
            // Tapping the nickname opens the member; tapping the content copies it through
            // copyGameNickname.
            holder.nicknameView.setOnClickListener { notifyMemberClick(bean) }
            holder.contentView.setOnClickListener { copyGameNickname(bean) }
        }
        if (holder is ImageHolder) {
            applyBackground(holder.itemView.findViewById<View>(ViewIds2.cl_chat_content))
            loadAvatar(holder.avatarView, bean?.member)
            val nameBean = PublicLiveChatMsgBean()
            nameBean.member = bean?.member
            // An empty Meta keeps the image row's name line to the nickname.
            nameBean.meta = Meta()
            bindMessage(nameBean, holder.nameView, false)
            // A missing url hides the image view.
            if (isNullish(bean?.meta?.url)) {
                holder.imageView.visibility = View.GONE
            } else {
                holder.imageView.visibility = View.VISIBLE
                ImageLoader.loadUrlWithOptions(holder.imageView, bean?.meta?.url)
            }
            holder.nameView.setOnClickListener { notifyMemberClick(bean) }
            holder.imageView.setOnClickListener { notifyUrlClick(bean) }
        }
        if (holder is GifHolder) {
            loadAvatar(holder.avatar, bean?.member)
            val nameBean = PublicLiveChatMsgBean()
            nameBean.member = bean?.member
            nameBean.meta = Meta()
            bindMessage(nameBean, holder.nameView, false)
            if (isNullish(bean?.meta?.url)) {
                holder.gifView.visibility = View.GONE
            } else {
                holder.gifView.visibility = View.VISIBLE
                ImageLoader.loadUrlWithOptions(holder.gifView, bean?.meta?.url)
            }
            holder.nameView.setOnClickListener { notifyMemberClick(bean) }
        }
        if (holder is DiceHolder) {
            loadAvatar(holder.avatar, bean?.member)
            val nameBean = PublicLiveChatMsgBean()
            nameBean.member = bean?.member
            nameBean.meta = Meta()
            bindMessage(nameBean, holder.nameView, false)
            holder.nameView.setOnClickListener { notifyMemberClick(bean) }
            // Only the newest dice message plays the roll animation, once
            if (bean != null && bean.addTimeStamp == lastAddTime) {
                // Reset first so a later rebind of this row shows the still face instead of
                // replaying.
                lastAddTime = -1L
                holder.svgView.visibility = View.VISIBLE
                // One loop of the roll; DiceAnimationCallback receives the holder, this adapter
                // and the bean.
                holder.svgView.setmLoops(1)
                holder.svgView.showEffect("public_live_dice.svga")
                holder.svgView.setCallback(DiceAnimationCallback(holder, this, bean))
            } else {
                holder.svgView.visibility = View.GONE
                // Still face chosen by viewTypeFor from the message content.
                holder.diceImage.setImageResource(viewTypeFor(bean))
            }
        }
        if (holder is FollowHolder) {
            val currentMember = AuthManager.getAccount().getMember()
            val member = bean?.member
            ImageLoader.loadUrlWithOptions(holder.icon, member?.avatar_url, isCircle = true)
            holder.icon.setOnClickListener { listener?.onMemberClick(member) }
            holder.nameView.text = member?.nickname + LocaleManager.getString(StringRes2.follow_suffix)
            holder.actionView.visibility =
                if (member?.follow_type == 1 || member?.follow_type == 3 || member?.id == currentMember?.id) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            holder.actionView.setOnClickListener(FollowClickListener(member, bean))
        }
        if (holder is FollowOperateHolder) {
            applyBackground(holder.itemView)
            val currentMember = AuthManager.getAccount().getMember()
            val member = bean?.member
            ImageLoader.loadUrlWithOptions(holder.icon, member?.avatar_url, isCircle = true)
            holder.icon.setOnClickListener { notifyMemberClick(bean) }
            // Own rows show the localized self name.
            val name = if (currentMember.id == member?.id) {
                LocaleManager.getString(StringRes2.self_name)
            } else {
                member?.nickname
            }
            holder.actionView.text = "$name "
            holder.actionView.setOnClickListener { notifyMemberClick(bean) }
            // followType 3 shows the mutual text and hides the second action.
            holder.labelTwo.text = if (bean?.followType == 3) {
                LocaleManager.getString(StringRes2.follow_type_mutual)
            } else {
                LocaleManager.getString(StringRes2.follow_type_default)
            }
            holder.actionView2.visibility = if (bean?.followType == 3) View.GONE else View.VISIBLE
            // A null bean sets a null listener, clearing the previous one.
            holder.actionView2.setOnClickListener(bean?.let { FollowClickListenerAlt(member, it) })
        }
        if (holder is AddFriendApplyHolder) {
            // Cancels the countdown left by the holder's previous message before rebinding.
            holder.countdown?.cancel()
            // showType 1 is the apply form with no button.
            if (bean != null && bean.showType == 1) {
                holder.addFriendView?.visibility = View.GONE
                holder.addFriendView?.setOnClickListener { }
                bindFriendApplyText(bean, holder)
            } else {
                // The button appears only when the current user is the receiver; other rows hide
                // it.
                if (bean?.receiver?.id == currentUserId) {
                    if (bean != null && bean.is_friend) {
                        holder.addFriendView?.visibility = View.VISIBLE
                        holder.addFriendView?.text = LocaleManager.getString(StringRes2.already_friend)
                        // Already friends: dimmed and inert.
                        holder.addFriendView?.alpha = 0.5f
                        holder.addFriendView?.setOnClickListener { }
                    } else if (bean != null) {
                        // Time-limited and still valid: countdown label, active button, and a
                        // countdown job stored on the holder so the next bind can cancel it.
                        if (bean.isLimitAddPlaymateTime() && bean.isAddPlaymateTimeWithinValidity()) {
                            holder.addFriendView?.visibility = View.VISIBLE
                            holder.bindApplyCountdown(bean)
                            holder.addFriendView?.alpha = 1.0f
                            holder.addFriendView?.setOnNoDoubleClickListener(onClick = SenderClickHandler(bean, this, bean))
                            holder.countdown =
                                LiveCountdownComponent.registerCountdown(AddFriendTimeHandler(bean, holder, this, position))
                        } else if (bean.isLimitAddPlaymateTime() && !bean.isAddPlaymateTimeWithinValidity()) {
                            // Time-limited and expired: dimmed expired label with no listener.
                            holder.addFriendView?.visibility = View.VISIBLE
                            holder.addFriendView?.text = LocaleManager.getString(StringRes2.add_friend_expired)
                            holder.addFriendView?.alpha = 0.5f
                            holder.addFriendView?.setOnClickListener(null)
                        } else {
                            holder.addFriendView?.visibility = View.VISIBLE
                            holder.addFriendView?.text = LocaleManager.getString(StringRes2.add_friend)
                            holder.addFriendView?.alpha = 1.0f
                            holder.addFriendView?.setOnClickListener(object : NoDoubleClickListener() {
                                override fun onNoDoubleClick(view: View?) {
                                    // Sends the relation request, stops the countdown and flags
                                    // the bean as a friend; the row shows the new state on its
                                    // next bind.
                                    addDranoLorMember(bean.sender)
                                    holder.countdown?.cancel()
                                    bean.is_friend = true
                                }
                            })
                        }
                    }
                } else {
                    holder.addFriendView?.visibility = View.GONE
                    holder.addFriendView?.setOnClickListener { }
                }
                // The request text is bound on this path whichever button state was chosen.
                bindFriendRequestText(bean, holder)
            }
        }
        if (holder is AttentionHolder) {
            ImageLoader.loadUrlWithOptions(holder.avatar, bean?.attentionMember?.avatar ?: "", isCircle = true)
            val followType = bean?.attentionMember?.follow_type
            // The follow button appears only for follow_type 0 or 2.
            if (followType == 0 || followType == 2) {
                ViewVisibility.show(holder.tvAttention)
            } else {
                ViewVisibility.hide(holder.tvAttention)
            }
            holder.tvAttention.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // applyFollow receives the TextView so FollowCallback can update it.
                    applyFollow(bean?.attentionMember, holder.tvAttention)
                }
            })
            holder.avatar.setOnClickListener { listener?.onMemberClick(DranoLorMember.fromMember(bean?.attentionMember)) }
        }
        if (holder is PacketRainAssistHolder) {
            applyBackground(holder.itemView)
            bindPacketRainAssist(bean, holder)
        }
        if (holder is HintHolder) {
            applyBackground(holder.itemView)
            holder.hintView.text = bean?.meta?.content ?: ""
        }
        if (holder is InviteJoinHolder) {
            val nameBean = PublicLiveChatMsgBean()
            nameBean.member = bean?.member
            nameBean.meta = Meta()
            bindMessage(nameBean, holder.nameView, false)
            holder.nameView.setOnClickListener { notifyMemberClick(bean) }
            ImageLoader.loadUrlWithOptions(holder.backgroundView, bean?.ext?.background)
            holder.titleView?.text = bean?.ext?.title_theme
            holder.descView?.text = bean?.ext?.desc
            holder.actionView?.setOnClickListener(LiveRoomClickListener(bean))
            holder.actionView?.let { actionView ->
                val nType = bean?.ext?.n_type
                // n_type 7, 2 or 11 get the special action label; below, 2 and 11 share a
                // background, 7 has its own and others get the default.
                actionView.text = if (nType == 7 || nType == 2 || nType == 11) {
                    LocaleManager.getString(StringRes2.invite_action_special)
                } else {
                    LocaleManager.getString(StringRes2.invite_action_default)
                }
            }
            holder.actionView?.let { actionView ->
                val nType = bean?.ext?.n_type
                actionView.setBackgroundResource(
                    when (nType) {
                        2, 11 -> DrawableIds.bg_invite_room
                        7 -> DrawableIds.bg_invite_team
                        else -> DrawableIds.bg_invite_default
                    }
                )
            }
        }
        if (holder is SkillReleaseHolder) {
            applyBackground(holder.binding.root)
            // Same order as bindSkill: text first, then the avatar load.
            bindSkillText(bean, holder)
            bindSkillRelease(bean, holder)
        }
        if (holder is ReceiveCoinRewardHolder) {
            applyBackground(holder.itemView)
            bindCoinReward(bean, holder)
        }
        if (holder is SendGiftTipHolder) {
            applyBackground(holder.itemView)
            bindSendGiftTip(bean, holder)
        }
        if (holder is ReceiveFRPHolder) {
            bindFrpHolder(bean, holder)
        }
        if (holder is ReceiveCaravanHelpHolder) {
            // Caravan rows bind themselves; the holder is inner so it can reach the adapter's
            // listener.
            holder.bind(bean)
        }
        if (holder is RoomBossStartHolder) {
            applyBackground(holder.binding.root)
            bindRoomBossStart(holder, bean)
        }
        if (holder is RoomBossAttackHolder) {
            applyBackground(holder.binding.root)
            bindRoomBossAttack(holder, bean)
        }
        if (holder is LuckyLottoRewardHolder) {
            applyBackground(holder.binding.root)
            bindLuckyLottoReward(holder, bean)
        }
        if (holder is RichTextHolder) {
            applyBackground(holder.binding.root)
            bindRichText(holder, bean)
        }
        if (holder is PreheatActivityHolder) {
            bindPreheatActivity(holder, bean)
        }
        if (holder is SuperStarTaskCompleteHolder) {
            applyBackground(holder.binding.root)
            bindSuperStarTaskComplete(holder, bean)
        }
        if (holder is TipHolder) {
            // Tip rows only get the common background.
            applyBackground(holder.itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each view type from getItemViewType gets one holder; unknown types fall back to
        // TextHolder, as type 0 does.
        if (viewType == 0) {
            return TextHolder(LayoutInflater.from(context).inflate(LiveResourceIds.chatItemText, parent, false))
        } else if (viewType == 2) {
            return ImageHolder(LayoutInflater.from(context).inflate(LiveResourceIds.chatItemImage, parent, false))
        } else if (viewType == 1) {
            return NicknameHolder(LayoutInflater.from(context).inflate(LiveResourceIds.chatItemNickname, parent, false))
        } else if (viewType == 4) {
            return TipHolder(LayoutInflater.from(context).inflate(LiveResourceIds.chatItemTip, parent, false))
        } else if (viewType == 5) {
            return FollowHolder(LayoutInflater.from(context).inflate(LiveResourceIds.chatItemFollow, parent, false))
        } else if (viewType == 6) {
            return FollowOperateHolder(LayoutInflater.from(context).inflate(LiveResourceIds.chatItemFollowOperate, parent, false))
        } else if (viewType == 7) {
            return JoinRoomHolder(LayoutInflater.from(context).inflate(LiveResourceIds.chatItemJoinRoom, parent, false))
        } else if (viewType == 8) {
            // Binding holders either bind an inflated view or inflate through the binding; both
            // create the view with the parent and attachToRoot false.
            val binding = PublicLiveItemSendGiftNewBinding.bind(LayoutInflater.from(context).inflate(LiveResourceIds.itemSendGiftNew, parent, false))
            return SendGiftHolder(binding)
        } else if (viewType == 9) {
            return BlindBoxSendGiftHolder(LayoutInflater.from(context).inflate(LiveResourceIds.itemBlindBoxSendGift, parent, false))
        } else if (viewType == 10) {
            return ZalvonorGiftHolder(LayoutInflater.from(context).inflate(LiveResourceIds.chatItemZalvonorGift, parent, false))
        } else if (viewType == 11 ) {
            return AddFriendApplyHolder(LayoutInflater.from(context).inflate(LiveResourceIds.chatItemAddFriendApply, parent, false))
        } else if (viewType == 12) {
            return AttentionHolder(LayoutInflater.from(context).inflate(LiveResourceIds.chatItemAttention, parent, false))
        } else if (viewType == 13) {
            return PacketRainAssistHolder(LayoutInflater.from(context).inflate(LiveResourceIds.chatItemPacketRainAssist, parent, false))
        } else if (viewType == 14) {
            return DiceHolder(LayoutInflater.from(context).inflate(LiveResourceIds.chatItemDice, parent, false))
        } else if (viewType == 15) {
            return GifHolder(LayoutInflater.from(context).inflate(LiveResourceIds.chatItemGif, parent, false))
        } else if (viewType == 16) {
            return HintHolder(LayoutInflater.from(context).inflate(LiveResourceIds.chatItemHint, parent, false))
        } else if (viewType == 17) {
            return InviteJoinHolder(LayoutInflater.from(context).inflate(LiveResourceIds.chatItemInviteJoin, parent, false))
        } else if (viewType == 18) {
            val binding = PublicLiveItemChatReleaseSkillBinding.bind(LayoutInflater.from(context).inflate(LiveResourceIds.itemChatReleaseSkill, parent, false))
            return SkillReleaseHolder(binding)
        }else if (viewType == 19) {
            // Coin-reward rows inflate the blind-box layout and look up FrameLayout_container and
            // TextView in it; requireViewById throws if either id is absent.
            return ReceiveCoinRewardHolder(LayoutInflater.from(context).inflate(LiveResourceIds.itemBlindBoxSendGift, parent, false))
        }  else if (viewType == 20) {
            return SendGiftTipHolder(LayoutInflater.from(context).inflate(LiveResourceIds.itemSendGiftTip, parent, false))
        } else if (viewType == 21) {
            return ReceiveFRPHolder(LayoutInflater.from(context).inflate(LiveResourceIds.itemReceiveFrp, parent, false))
        }  else if (viewType == 22) {
            val binding = PublicLiveItemCaravanHelpBinding.inflate(LayoutInflater.from(context), parent, false)
            return ReceiveCaravanHelpHolder(binding)
        } else if (viewType == 23) {
            val binding = PublicLiveChatItemRoomBossStartBinding.inflate(LayoutInflater.from(context), parent, false)
            return RoomBossStartHolder(binding)
        } else if (viewType == 24) {
            val binding = PublicLiveChatItemRoomBossAttackBinding.inflate(LayoutInflater.from(context), parent, false)
            return RoomBossAttackHolder(binding)
        }else if (viewType == 25) {
            val binding = PublicLiveChatItemLuckyLottoRewardBinding.inflate(LayoutInflater.from(context), parent, false)
            return LuckyLottoRewardHolder(binding)
        }else if (viewType == 26) {
            val binding = PublicLiveChatItemRichTextBinding.inflate(LayoutInflater.from(context), parent, false)
            return RichTextHolder(binding)
        }else if (viewType == 27) {
            val binding = PublicLiveChatItemPreheatActivityBinding.inflate(LayoutInflater.from(context), parent, false)
            return PreheatActivityHolder(binding)
        }else if (viewType == 28) {
            val binding = PublicLiveChatItemSuperstarTaskCompleteBinding.inflate(LayoutInflater.from(context), parent, false)
            return SuperStarTaskCompleteHolder(binding)
        } else {
            return TextHolder(LayoutInflater.from(context).inflate(LiveResourceIds.chatItemText, parent, false))
        }
    }

    fun setMemberOperateListener(memberOperateListener: ChatActionListener?) {
        // Same field as the public listener property.
        listener = memberOperateListener
    }

    // Draws "Lv.<level>" over the wealth badge of the given class and returns it as an image span
    private fun buildLevelBadge(level: Int, levelClass: Int): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        // Levels below 1 give an empty builder, so callers append the result without checking.
        if (level < 1) {
            return ssb
        }
        val levelText = "Lv.$level"
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = (context.resources.getColor(ColorIds.secondColor))
        // 8 dp text, converted to pixels by the display density.
        textPaint.textSize = 8 * context.resources.displayMetrics.density
        val textLengthRect = Rect()
        textPaint.getTextBounds(levelText, 0, levelText.length, textLengthRect)
        // The badge is 46×14 dp, with the class's background from WealthBadgeMapper stretched to
        // fill it.
        val bitmapHeight = DensityUtil.dp2px(14f)
        val bitmapWidth = DensityUtil.dp2px(46f)
        if (bitmapWidth > 0) {
            val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val levelDrawable = context.resources.getDrawable(WealthBadgeMapper.mapToBadge(levelClass))
            levelDrawable?.bounds = Rect(0, 0, bitmapWidth, bitmapHeight)
            levelDrawable?.draw(canvas)
            // Bold and skew are set after measuring, so centring uses the bounds of the plain
            // text.
            textPaint.isFakeBoldText = true
            textPaint.textSkewX = -0.15f
            // x centres the text in the badge and shifts it 3 dp right; y centres it vertically
            // from ascent and descent. Example: a 138 px badge and 40 px text put x at 3 dp plus
            // 49 px.
            canvas.drawText(levelText, 3.dpToPx() + ((bitmapWidth - textLengthRect.width()) / 2f), canvas.height / 2f + ((Math.abs(textPaint.ascent()) - textPaint.descent()) / 2), textPaint)
            val imageSpan = AutoHeightImageSpan(context, bitmap)
            // The span covers the "Lv.N" characters; the trailing space stays as text after the
            // image.
            ssb.append(levelText)
            ssb.append(" ")
            ssb.setSpan(imageSpan, 0, levelText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ssb
    }

    private fun buildDefaultIconSpan(): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        // A 19×12 dp image drawn over a single space.
        val bitmapHeight = DensityUtil.dp2px(12f)
        val bitmapWidth = DensityUtil.dp2px(19f)
        if (bitmapWidth > 0) {
            val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val drawable = context.resources.getDrawable(DrawableIds.defaultIcon)
            drawable?.bounds = Rect(0, 0, bitmapWidth, bitmapHeight)
            drawable?.draw(canvas)
            val imageSpan = AutoHeightImageSpan(context, bitmap)
            ssb.append(" ")
            ssb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ssb
    }

    // Draws the avatar inside its frame and sets it as an image span over [start, end)
    private fun attachAvatarSpan(avatarBmp: Bitmap?, sp: SpannableString, start: Int, end: Int) {
        // A 16 dp square; the frame fills it and the avatar is drawn with a 1 dp offset.
        val height = 16.dpToPx()
        val width = 16.dpToPx()
        if (width > 0) {
            val boundsBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(boundsBitmap)
            val boundsDrawable = ResourcesCompat.getDrawable(context.resources, DrawableIds.avatarFrame, null)
            boundsDrawable?.bounds = Rect(0, 0, width, height)
            boundsDrawable?.draw(canvas)
            if (avatarBmp != null) {
                val avatarDrawable = BitmapDrawable(context.resources, avatarBmp)
                avatarDrawable.bounds = Rect(1.dpToPx(), 1.dpToPx(), 17.dpToPx(), 17.dpToPx()) // 边框1dp
                avatarDrawable.draw(canvas)
            }
            sp.setSpan(AutoHeightImageSpan(context, boundsBitmap), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // Sets the gift image as an image span over [start, end)
    private fun attachGiftSpan(giftBmp: Bitmap?, sp: SpannableString, start: Int, end: Int) {
        // A 20 dp square; the gift image is scaled to fill it, and a null bitmap leaves the square
        // blank.
        val height = DensityUtil.dp2px(20f)
        val width = DensityUtil.dp2px(20f)
        if (width > 0) {
            val boundsBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(boundsBitmap)

            if (giftBmp != null) {
                val avatarDrawable = BitmapDrawable(context.resources, giftBmp)
                avatarDrawable.bounds = Rect(0, 0, width, height)
                avatarDrawable.draw(canvas)
            }
            sp.setSpan(AutoHeightImageSpan(context, boundsBitmap), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // Reports a mutual-click event together with the current room id
    private fun reportMutualClick(elementContent: String, targetId: String?, success: Boolean) {
        val tracker = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        // Skipped when no analytics plugin is registered.
        if (tracker != null) {
            val event = BaseEvent("mutual_click_template")
            event.put("\$title", "public_audio")
            event.put("\$element_content", elementContent)
            event.put("mutual_click_is_success", success)
            event.put("mutual_object_id", targetId)
            val room: DranoLorRoom? = DranoLorState.currentRoom
            // The room id is null outside a room.
            event.put("attachment_id", room?.id)
            tracker.handleEvent(event)
        }
    }

    fun markAllRead() {
        // Marks rows read without notifying, so getUnreadCount drops to 0 but no row is rebound.
        messages?.let {
            it.forEach { item ->
                item.isRead = true
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY triggers the cleanup.
        if (event == Lifecycle.Event.ON_DESTROY) {
            releaseResources()
        }
    }

    fun applyBackground(view: View?) {
        // Null views are skipped.
        view?.setBackgroundResource(getMessageLayoutId())
    }

    fun setShowWealthLevel(showWealthLevel: Boolean) {
        // An unchanged value returns at once; a change rebinds every row, because badges are built
        // at bind time.
        if (this.showWealthLevel == showWealthLevel) return;
        this.showWealthLevel = showWealthLevel
        this.notifyDataSetChanged()

    }

    private fun openStarApply() {
        // Route used by the self badge and the gift-row callback.
        val builder = Router.route("/enter/anchor/star/apply")
        builder.navigate()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun launchActivityUpdate(activityId: Long?) {
        // Without a lifecycle nothing is launched. With one, the coroutine waits 200 ms and then
        // calls removePreheatActivity with the id.
        with(lifecycle?.coroutineScope) {
            this?.launchSafe {
                delay(200)
                removePreheatActivity(activityId)
            }
        }
    }

    private fun buildPlateSpan(plateUrl: String?, tv: TextView): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        val h = DensityUtil.dpToPx(14f)
        val w = DensityUtil.dpToPx(42f)
        if (w > 0) {
            // A 42×14 dp drawable from UrlDrawableLoader, given the TextView, placed behind one
            // space.
            val drawable = UrlDrawableLoader(context, tv).getDrawable(plateUrl, w, h)
            val span = AutoHeightImageSpan(drawable)
            sb.append(" ")
            sb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sb
    }

    private fun buildMedalSpan(medalUrl: String?, tv: TextView): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        val h = DensityUtil.dpToPx(14f)
        val w = DensityUtil.dpToPx(42f)
        if (w > 0) {
            val drawable = UrlDrawableLoader(context, tv).getDrawable(medalUrl, w, h)
            val span = AutoHeightImageSpan(drawable)

            sb.append(" ")
            sb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The medal character also carries VipInfoSpan.
            sb.setSpan(VipInfoSpan(), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sb
    }

    private fun buildRelationBadge(relation: Int): SpannableStringBuilder {
        // The text is measured before drawing so it can be centred.
        val text: String = getRelationText(relation)
        val sbr = SpannableStringBuilder()
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = context.resources.getColor(ColorIds.secondColor)
        textPaint.textSize = 8.dpToPx().toFloat()
        var bitmapDrawable: Drawable?
        val rect = Rect()
        textPaint.getTextBounds(text, 0, text.length, rect)
        val height = DensityUtil.dpToPx(14f)
        val width = DensityUtil.dpToPx(28f)
        if (width > 0) {
            val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)
            bitmapDrawable = ResourcesCompat.getDrawable(context.resources, getRelationColorRes(relation), null)
            bitmapDrawable?.bounds = Rect(0, 0, width, height)
            bitmapDrawable?.draw(c)
            textPaint.isFakeBoldText = true
            // Centred horizontally and shifted 1 dp left; vertical centring uses ascent and
            // descent.
            c.drawText(text,  (width.toFloat() - rect.width()) / 2 - 1.dpToPx(), c.height / 2f + (kotlin.math.abs(textPaint.ascent()) - textPaint.descent()) / 2, textPaint)
            val span = AutoHeightImageSpan(context, b)
            // The span covers the relation text itself, so the string is present but drawn as the
            // image.
            sbr.append(text)
            sbr.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sbr
    }

    fun markFriendApplyAccepted(senderId: String, receiverId: String) {
        // A row counts when it is add_friend_apply, the current user is the receiver, the pair are
        // not yet friends, and the sender id equals receiverId; each such row is flagged and
        // rebound.
        messages?.forEachIndexed { index, bean ->
            if (bean.meta_type == "add_friend_apply") {
                if (bean.receiver?.id == currentUserId && !bean.is_friend) {
                    if (bean.sender?.id == receiverId) {
                        bean.is_friend = true
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    fun updateAttentionFollowType(msgBean: PublicLiveChatMsgBean) {
        // Needs an attentionMember; copies its follow_type to each attention row of the same
        // member and rebinds those rows.
        if (msgBean.attentionMember == null) return
        messages?.forEachIndexed { index, bean ->
            if (bean.meta_type == "attention") {
                if (bean.attentionMember?.id == msgBean.attentionMember?.id) {
                    bean.attentionMember?.follow_type = msgBean.attentionMember?.follow_type
                    notifyItemChanged(index)
                }
            }
        }
    }

    // 把等待中的消息追加到列表末尾
    private fun flushPendingMessages() {
        if (pendingMessages.isEmpty()) return
        // Snapshot, then clear, so the queue is empty before the insert is announced.
        val list = pendingMessages.toList()
        pendingMessages.clear()
        // The insert range starts at the old size.
        val start = messages?.size ?: 0
        messages?.addAll(list)
        notifyItemRangeInserted(start, list.size)
        list.forEach { bean ->
            if (bean.meta_type == "dice") {
                // Dice rows get the same delayed trigger as in insertMessage, found by their
                // stored timestamp.
                ThreadUtils.runDelayed(100L) {
                    notifyDiceChanged(bean.addTimeStamp)
                }
            }
        }
        // Trims after inserting, as insertMessage does.
        trimOldMessages()
    }


    // Holders
    class TipHolder(view: View) : RecyclerView.ViewHolder(view)

    class TextHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Views of a plain text row; requireViewById throws if the layout lacks one of these ids.
         */
        val avatarView: ImageView = view.requireViewById(R.id.ImageView_avatar)
        val nameView: TextView = view.requireViewById(R.id.TextView_subtitle)
        val contentView: TextView = view.requireViewById(R.id.TextViewMsg)
        val badgeView: ImageView = view.requireViewById(R.id.ImageView_badge)
        var frameView: ImageView = view.requireViewById(R.id.ImageView_frame)
        val timeView: TextView = view.requireViewById(R.id.TextView_time)
        val traineeView: TextView = view.requireViewById(R.id.TextView_trainee)
        val translateView: ImageView = view.requireViewById(R.id.ImageView_translate)

    }

    class NicknameHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nicknameView: TextView = view.requireViewById(R.id.TextView_nickname)
        val avatarView: ImageView = view.requireViewById(R.id.ImageView_avatar)
        val subtitleView: TextView = view.requireViewById(R.id.TextView_subtitle)
        val badgeView: TextView = view.requireViewById(R.id.TextView_badge)
        val nameView: TextView = view.requireViewById(R.id.TextView_name)
        val contentView: TextView = view.requireViewById(R.id.TextViewMsg)
    }

    class ImageHolder constructor(view: View): RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.requireViewById(ViewIds2.nameText)
        val imageView: ImageView = view.requireViewById(ViewIds2.avatarImage)
        val badgeView: ImageView = view.requireViewById(ViewIds2.badgeImage)
        val avatarView: ImageView = view.requireViewById(R.id.ImageView_avatar)
        val nameView: TextView = view.requireViewById(R.id.TextView_name)
    }

    class GifHolder constructor(view: View): RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.requireViewById(ViewIds2.avatarImage)
        val gifView: ImageView = view.requireViewById(ViewIds2.gifImage)
        val nameView: TextView = view.requireViewById(ViewIds2.nameText)
    }

    class DiceHolder(view: View): RecyclerView.ViewHolder(view) {

        val avatar: ImageView = view.requireViewById(ViewIds2.avatarImage)
        val diceImage: ImageView = view.requireViewById(ViewIds2.diceImage)
        val svgView: UiKitSVGAImageView = view.requireViewById(ViewIds2.diceSvga)
        val nameView: TextView = view.requireViewById(ViewIds2.nameText)
    }

    class FollowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.requireViewById(ViewIds2.iv_follow_avatar)
        val nameView: TextView = view.requireViewById(ViewIds2.tv_follow_name)
        val actionView: TextView = view.requireViewById(ViewIds2.tv_follow_action)
    }

    class FollowOperateHolder(view: View) : RecyclerView.ViewHolder(view) {
        var icon: ImageView = view.requireViewById(ViewIds2.iv_operate_avatar)
        var actionView: TextView = view.requireViewById(ViewIds2.tv_operate_name)
        var labelTwo: TextView = view.requireViewById(ViewIds2.tv_operate_desc)
        var actionView2: TextView = view.requireViewById(ViewIds2.tv_operate_action)
    }

    class HintHolder(view: View) : RecyclerView.ViewHolder(view) {
        val hintView: TextView = view.requireViewById(ViewIds2.tv_hint)
    }

    class AttentionHolder(view: View) : RecyclerView.ViewHolder(view) {
        var avatar: ImageView = view.requireViewById(ViewIds2.iv_attention_avatar)
        var tvAttention: TextView = view.requireViewById(ViewIds2.tv_attention)
    }

    class InviteJoinHolder constructor(view: View): RecyclerView.ViewHolder(view) {

        val statusView: TextView = view.requireViewById(ViewIds2.inviteStatus)

        val actionView: TextView = view.requireViewById(ViewIds2.inviteAction)

        val nameView: TextView = view.requireViewById(ViewIds2.inviteName)

        val avatar: ShapeableImageView = view.requireViewById(ViewIds2.inviteAvatar)
        val titleView: TextView = view.requireViewById(ViewIds2.nameText)
        val backgroundView: ImageView = view.requireViewById(R.id.ImageView_bg)
        val descView: TextView? = view.findViewById(R.id.TextView_desc)

    }

    class JoinRoomHolder(view: View) : RecyclerView.ViewHolder(view) {
        var avatarView: ImageView = view.requireViewById(R.id.ImageView_avatar)
        var container: FrameLayout = view.requireViewById(R.id.FrameLayout_container)
        var textView: TextView = view.requireViewById(R.id.TextView)
    }

    class SendGiftHolder(var binding: PublicLiveItemSendGiftNewBinding) :
        RecyclerView.ViewHolder(binding.root)

    class BlindBoxSendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        var avatarContainer: FrameLayout = view.requireViewById(ViewIds2.fl_gift_container)
        var contentText: TextView = view.requireViewById(ViewIds2.tv_gift_content)
    }

    class ZalvonorGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        var content: TextView = view.requireViewById(ViewIds2.tv_gift_content)
    }

    class AddFriendApplyHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Job of the live countdown, cancelled on rebind and when the add button is tapped.
         */
        var countdown: Job? = null

        var countdownView: TextView = view.requireViewById(ViewIds2.countdownText)
        var titleView: TextView = view.requireViewById(ViewIds2.contentText)
        var addFriendView: TextView? = view.findViewById(R.id.TextView_add_friend)

        @SuppressLint("SetTextI18n")
        fun bindApplyCountdown(data: PublicLiveChatMsgBean) {
            // Remaining seconds are apply time plus expiry minus now in seconds, floored at 0.
            // Example: 1000 + 600 − 1300 gives 300.
            val leftTime = (data.applyAddPlaymateTime + data.applyAddPlaymateExpiry - (TimeUtils.currentTimeMillis() / 1000)).coerceAtLeast(0)
            countdownView?.text = LocaleManager.getString2(StringRes2.applyCountdownLabel) + "(${DateTimeUtils.formatMinutesSeconds(leftTime)})"
        }
    }

    class PacketRainAssistHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val iconView: ImageView = itemView.requireViewById(ViewIds2.ivPacketRainAssist)

        val subtitleView: TextView = itemView.requireViewById(ViewIds2.tvPacketRainAssist)

    }

    class SkillReleaseHolder(var binding: PublicLiveItemChatReleaseSkillBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ReceiveCoinRewardHolder(view: View) : RecyclerView.ViewHolder(view) {
        var container: FrameLayout = view.requireViewById(R.id.FrameLayout_container)
        var contentView: TextView = view.requireViewById(R.id.TextView)
    }

    class SendGiftTipHolder(view: View) : RecyclerView.ViewHolder(view) {
        var container: FrameLayout = view.requireViewById(R.id.FrameLayout_container)
        var contentView: TextView = view.requireViewById(R.id.TextView)
    }

    class ReceiveFRPHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.requireViewById(R.id.TextView_nickname)
        /**
         * The item view itself; the other views are looked up from it, and it takes the packet
         * tap.
         */
        var rootView: View = view

        var iconView: ImageView = rootView.requireViewById(R.id.ImageView)
        var amountView: TextView = rootView.requireViewById(R.id.TextView_num)
        var countView: TextView = rootView.requireViewById(R.id.TextView_num1)
        val avatarView: ImageView = rootView.requireViewById(R.id.ImageView_avatar)
        val descView: TextView = rootView.requireViewById(R.id.TextView_desc)
        val tvIllSendTo: TextView = rootView.requireViewById(R.id.TextView_send_to)
    }

    inner class ReceiveCaravanHelpHolder (private var binding: PublicLiveItemCaravanHelpBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PublicLiveChatMsgBean?) {
            // Rows without data or caravanAttackBean keep their previous content.
            data ?: return
            val caravanAttackBean = data.caravanAttackBean ?: return
            val avatar = caravanAttackBean.caravan?.user_info?.avatar
            ImageLoader.loadUrlWithOptions(binding.iconImage, avatar, isCircle = true)
            binding.titleText.text = caravanAttackBean.caravan?.user_info?.nickname
            bindAttackText(binding.root.context, binding.descText, caravanAttackBean)
        }

        private fun bindAttackText(context: Context, textView: TextView, caravanAttackBean: CaravanAttackBean) {
            val stringBuilder = SpannableStringBuilder()
            val icon = ContextCompat.getDrawable(context, R.drawable.ic_caravan_help)
            // The icon is sized to the TextView's line height.
            val imgSize = textView.lineHeight
            icon?.setBounds(0, 0, imgSize, imgSize)
            // ImageSpan.ALIGN_CENTER exists from API 29; older devices use baseline alignment.
            val imgSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ImageSpan(icon!!, ImageSpan.ALIGN_CENTER)
            } else {
                ImageSpan(icon!!, ImageSpan.ALIGN_BASELINE)
            }
            // A single space carries the icon at the start of the text.
            stringBuilder.append(" ")
            stringBuilder.setSpan(imgSpan,0,1, SPAN_EXCLUSIVE_EXCLUSIVE)

            run {
                val playerName = caravanAttackBean.battle_record?.attacker?.nickname ?: ""
                val power = caravanAttackBean.battle_record?.attacker?.battle_power
                val ss = LocaleManager.getFormattedString(
                    R.string.caravan_attacker_info,
                    playerName, power.toString()
                )
                // Each segment records its start before appending, so its spans cover exactly the
                // text it added.
                val start = stringBuilder.length
                val yellow = Color.parseColor("#FFFEDB7C")
                stringBuilder.append(ss)
                stringBuilder.setSpan(
                    ForegroundColorSpan(yellow),
                    start,
                    stringBuilder.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                stringBuilder.setSpan(
                    RelativeSizeSpan(1.0f),
                    start,
                    stringBuilder.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            run {
                // Separator padded with spaces, in white.
                val ss = " " + LocaleManager.getString2(R.string.caravan_help_separator) + " "
                val start = stringBuilder.length
                val white = Color.WHITE
                stringBuilder.append(ss)
                stringBuilder.setSpan(
                    ForegroundColorSpan(white),
                    start,
                    stringBuilder.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            run {
                val ss = LocaleManager.getFormattedString(
                    R.string.caravan_attacker_family,
                    caravanAttackBean.battle_record?.attacker?.family_name ?: ""
                )
                val start = stringBuilder.length
                val yellow = Color.parseColor("#FFFEDB7C")
                stringBuilder.append(ss)
                stringBuilder.setSpan(
                    ForegroundColorSpan(yellow),
                    start,
                    stringBuilder.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            run {
                val ss = " " + LocaleManager.getString2(R.string.caravan_help_suffix) + " "
                val start = stringBuilder.length
                val white = Color.WHITE
                stringBuilder.append(ss)
                stringBuilder.setSpan(
                    ForegroundColorSpan(white),
                    start,
                    stringBuilder.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            run {
                val ss = LocaleManager.getString2(R.string.caravan_help_action)
                val start = stringBuilder.length
                // Action text gets its own colour, 1.2× size and a click span.
                val yellow = Color.parseColor("#FF7EFFFC")
                stringBuilder.append(ss)
                stringBuilder.setSpan(
                    ForegroundColorSpan(yellow),
                    start,
                    stringBuilder.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                stringBuilder.setSpan(
                    RelativeSizeSpan(1.2f),
                    start,
                    stringBuilder.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val adapter = this@ChatListAdapter
                // Tapping the action text reports the attack to the adapter's listener
                stringBuilder.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            adapter.listener?.onCaravanAttack(caravanAttackBean)
                        }
                    },
                    start,
                    stringBuilder.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // LinkMovementMethod is set so the action's ClickableSpan receives taps.
            textView.setText(stringBuilder)
            textView.isClickable = true
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    class RoomBossStartHolder(var binding: PublicLiveChatItemRoomBossStartBinding) :
        RecyclerView.ViewHolder(binding.root)

    class RoomBossAttackHolder(var binding: PublicLiveChatItemRoomBossAttackBinding) :
        RecyclerView.ViewHolder(binding.root)

    class LuckyLottoRewardHolder(var binding: PublicLiveChatItemLuckyLottoRewardBinding) : RecyclerView.ViewHolder(binding.root)

    class RichTextHolder(var binding: PublicLiveChatItemRichTextBinding) : RecyclerView.ViewHolder(binding.root)

    class PreheatActivityHolder(var binding: PublicLiveChatItemPreheatActivityBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SuperStarTaskCompleteHolder(var binding: PublicLiveChatItemSuperstarTaskCompleteBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Callbacks from rows to the screen hosting the list.
     */
    interface ChatActionListener {
        fun onMemberClick(member: DranoLorMember?)
        /**
         * Called on the first bind of each message, not on a tap.
         */
        fun onMessageClick(msg: PublicLiveChatMsgBean?)
        fun onUrlClick(url: String?)
        /**
         * Called from the action text of caravan help rows.
         */
        fun onCaravanAttack(caravanAttackBean: CaravanAttackBean)
        /**
         * Tap on a red-packet row that is not yet opened.
         */
        fun onFrpItemClick(item: FRPItemBean, member: Member?)
        /**
         * Tap on a red-packet row already opened.
         */
        fun onFrpItemMemberClick(frpItemBean: FRPItemBean, member: DranoLorMember?)
    }
}
