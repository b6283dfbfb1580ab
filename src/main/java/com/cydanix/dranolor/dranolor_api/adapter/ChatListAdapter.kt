package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import com.cydanix.ClipboardUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.velneto.playways.send.rp.bean.FRPItemBean
import app.common2.ToastUtils
import kotlin.jvm.internal.Ref
import app.locale2.LocaleManager

class ChatListAdapter(
    private var context: Context, chatList: List<PublicLiveChatMsgBean>?,
    private var isGameMode: Boolean,
    private var isRichManSixRoom: Boolean,
    lifecycle: Lifecycle?

) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LifecycleEventObserver {
    private var listener: ChatActionListener? = null
    private var messages: List<PublicLiveChatMsgBean>? = null
    private var autoScroll = true
    private var lastAddTime: Long = -1L
    private var lifecycle: Lifecycle? = null
    /**
     * The user id is read once, so a later login change does not reach an existing adapter.
     */
    private var currentUserId: String? = AuthManager.getUserId()
    private val isRtl: Boolean
    private val pendingMessages = mutableListOf<PublicLiveChatMsgBean>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var lastUpdateTime: Long = 0
    private val creationTime = 5000L
    private val maxCount = 30

    private var pendingTask: Runnable? = null


    init {
        this.messages = chatList
        this.lifecycle = lifecycle
        // The RTL flag is fixed at construction.
        isRtl = LocaleManager.isRtlLayout()
        // With a null lifecycle, nothing ever calls releaseResources, so posted work is never
        // cancelled automatically.
        this.lifecycle?.addObserver(this)
    }

    private fun releaseResources() {
        pendingTask?.let {
            mainHandler.removeCallbacks(it)
        }
        // The first removal is already covered here, because a null token clears every callback
        // and message on this handler, including ones not posted by this adapter.
        mainHandler.removeCallbacksAndMessages(null)
        pendingTask = null
        // Messages still waiting in the batch are dropped, not shown.
        pendingMessages.clear()
        // After this call, lifecycle events no longer reach the adapter, so it has to be
        // registered again to be reused.
        lifecycle?.removeObserver(this)
    }


    /**
     * This is the same list reference passed to the constructor.
     */
    fun getChatList(): List<PublicLiveChatMsgBean>? = messages

    fun getMessageLayoutId(): Int {
        return if (isRichManSixRoom) DrawableIds.chatMessageRichManSixRoom else DrawableIds.chatMessage
    }

    // Returns the text with the first occurrence of highlightText coloured and clickable.
    fun buildHighlightText(
        highlightText: String,
        text: String,
        highLightClick: () -> Unit
    ): SpannableString {
        // For example, text "hi Bob!" with highlight "Bob" gives start 3 and end 6. Only the first
        // match is styled.
        val start = text.indexOf(highlightText)
        if (start < 0) {
            return SpannableString(text)
        }
        val end = highlightText.length + start
        val string = SpannableString(text)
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
        // A failed load leaves the row as it was; the shared Ref keeps whatever the other callback
        // stored.
        if (bitmap == null) return
        // The avatar and gift Refs are shared by both callbacks, so whichever bitmap arrives
        // second binds the text with both.
        avatarBmp.element = bitmap
        // The avatar is kept even when the row has moved on, so the gift callback for the same
        // bean can still bind with both images. The rebind happens only while the text view's tag
        // still equals this bean's sender id.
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
        if (bitmap == null) return
        avatarBmp.element = bitmap
        // Receive-coin rows are tagged with the message member's id rather than the gift sender's.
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
        if (bitmap == null) return
        avatarBmp.element = bitmap
        // The skill row is matched through the binding's tvContent tag against the skill member's
        // id, not the message member.
        if (binding.tvContent.tag != bean?.skillInfo?.member?.id) return
        bindSkillRelease(bean, holder, avatarBmp.element)
    }

    private fun onSendGiftTipGiftLoaded(
        holder: SendGiftTipHolder,
        bean: PublicLiveChatMsgBean?,
        bitmap: Bitmap?
    ) {
        if (bitmap == null) return
        // Unlike the other callbacks, this bitmap is not stored, so a load that arrives after the
        // row is recycled is dropped.
        if (holder.contentView.tag != bean?.giftSend?.member?.id) return
        bindSendGiftTip(bean, holder, bitmap)
    }

    private fun notifyMemberClick(bean: PublicLiveChatMsgBean?) {
        // With no listener set, member, URL and other clicks are ignored.
        listener?.onMemberClick(bean?.member)
    }

    private fun copyGameNickname(bean: PublicLiveChatMsgBean?) {
        ToastUtils.show(LocaleManager.getString(StringRes2.copySuccess))
        reportMutualClick("copy_id_msg", bean?.member?.id, true)
        // A null content copies an empty string; the toast and report are issued before the copy.
        ClipboardUtils.copyText(context, bean?.meta?.content ?: "", "public_live_game_nickname")
    }

    private fun notifyUrlClick(bean: PublicLiveChatMsgBean?) {
        listener?.onUrlClick(bean?.meta?.url)
    }

    private fun flushAndClearTask() {
        flushPendingMessages()
        // The task is cleared after flushing, so a null value means nothing is scheduled.
        pendingTask = null
    }

    class SkillReleaseHolder(val binding: PublicLiveItemChatReleaseSkillBinding) :
        RecyclerView.ViewHolder(binding.root)


    class SendGiftTipHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val container: FrameLayout = itemView.findViewById(ViewIds2.layoutContainer)
        val contentView: TextView = itemView.findViewById(ViewIds2.tvContent)

    }

    class ReceiveCoinRewardHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val container: FrameLayout = itemView.findViewById(ViewIds2.layoutContainer)
        val contentView: TextView = itemView.findViewById(ViewIds2.tvContent)

    }

    class ZalvonorGiftHolder(view: View) : RecyclerView.ViewHolder(view) {

        val content: TextView = itemView.findViewById(ViewIds2.tvContent)

    }

    class BlindBoxSendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val avatarContainer: FrameLayout = itemView.findViewById(ViewIds2.layoutContainer)
        val contentText: TextView = itemView.findViewById(ViewIds2.tvContent)

    }

    interface ChatActionListener {
        fun onMemberClick(member: DranoLorMember?)
        fun onMessageClick(msg: PublicLiveChatMsgBean?)
        fun onUrlClick(url: String?)
        fun onCaravanAttack(caravanAttackBean: CaravanAttackBean)
        fun onFrpItemClick(item: FRPItemBean, member: Member?)
        fun onFrpItemMemberClick(frpItemBean: FRPItemBean, member: DranoLorMember?)
    }

    companion object

}
