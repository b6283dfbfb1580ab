package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.auth5.AuthManager
import app.util5.dpToPx
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.text.span.TextStyleSpan
import com.cydanix.MoneyUtil
import com.cydanix.TimeFormatUtils
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemPreheatActivityBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.velneto.playways.send.rp.bean.FRPItemBean
import kotlin.jvm.internal.Ref

class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LifecycleEventObserver {

    companion object {

    }


    var messages: MutableList<PublicLiveChatMsgBean>? = arrayListOf()
    lateinit var context: Context

    var pendingTask: Runnable? = null
    var lifecycle: Lifecycle? = null

    var listener: ChatActionListener? = null

    var lastAddTime = 0L

    var currentUserId: String? = null

    class PacketRainAssistHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val iconView: ImageView = itemView.findViewById(ViewIds2.ivPacketRainAssist)

        val subtitleView: TextView = itemView.findViewById(ViewIds2.tvPacketRainAssist)

    }

    class PreheatActivityHolder(
        var binding: PublicLiveChatItemPreheatActivityBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    )

    class ReceiveCoinRewardHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        var container = itemView.findViewById<FrameLayout>(ViewIds2.flCoinReward)
        var contentView = itemView.findViewById<TextView>(ViewIds2.tvCoinReward)
    }

    class SkillReleaseHolder(
        var binding: PublicLiveItemChatReleaseSkillBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    )

    fun bindSkillRelease(
        e: PublicLiveChatMsgBean?, holder: SkillReleaseHolder
    ) {
        val binding = holder.binding
        val skillMemberAvatar = e?.skillInfo?.member?.avatar
        val contentView = binding.skillReleaseContent
        /**
         * The tag records which member this row was bound for, ahead of the avatar callback.
         */
        contentView.tag = e?.skillInfo?.member?.id
        val avatarBmpWrapper = Ref.ObjectRef<Bitmap?>()
        /**
         * Loads the avatar at 19dp by 19dp before handing the bitmap to onSkillAvatarLoaded.
         */
        ImageLoader.loadUrlWithCallbackWithDefaults(
            context,
            skillMemberAvatar,
            dpToPx(19),
            dpToPx(19),
            true,
            callback = { bitmap ->
                onSkillAvatarLoaded(
                    avatarBmpWrapper,
                    binding,
                    e,
                    this,
                    holder,
                    bitmap
                )
            })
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
        // Only "accelerate" messages show the icon. Every other value, including null, takes the
        // plain assist text.
        if(e?.come_from == "accelerate") {
            ViewUtils.show(holder.iconView)
            // The assisted state comes from the shared DranoLorState, not from this message. All
            // accelerate rows show the same state when bound.
            val packetRainMember = DranoLorState.packetRainMember
            if(packetRainMember?.assisted == true) {
                holder.iconView.setImageResource(DrawableIds.packetRainAssisted)
                // Clears any listener left on a recycled holder, so the assisted icon does nothing
                // on tap.
                holder.iconView.setOnClickListener(null)
            }else {
                holder.iconView.setImageResource(DrawableIds.packetRainAssist)
                holder.iconView.setOnClickListener(object: NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        refreshPendingRoom(this@ChatListAdapter)
                    }
                })
            }
            spanBuilder.append(
                LocaleManager.getString(StringRes2.packetRainAccelerateText)
            )
            val enterRoomText = LocaleManager.getString(StringRes2.packetRainAccelerateLink)
            val enterRoomSpan = SpannableString(enterRoomText)
            val enterRoomColor = Color.parseColor("#FF4267")
            val enterRoomTarget = HighlightSpan(enterRoomColor)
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
            val assistTarget = AccentSpan(assistColor)
            assistSpan.setSpan(assistTarget, 0, assistText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanBuilder.append(assistSpan)
        }
        // Without LinkMovementMethod, the click handlers on the spans never receive taps.
        holder.subtitleView.movementMethod = LinkMovementMethod.getInstance()
        holder.subtitleView.setText(spanBuilder, TextView.BufferType.SPANNABLE)
    }

    fun bindPreheatActivity(
        holder: PreheatActivityHolder, e: PublicLiveChatMsgBean?
    ) {
        e ?: return
        val binding = holder.binding
        val bean = e.preheatActivityBean ?: return
        // Falls back to the owner's avatar when the room has none.
        val url =
            if (!bean.roomAvatar.isNullish()) bean.roomAvatar else bean.roomOwner?.avatarUrl
        ImageLoader.loadUrlWithDefaults(
            binding.ivPreheatAvatar,
            url,
            DrawableIds.roomAvatarPlaceholder,
            circleCrop = true
        )
        // Falls back to the description, then to empty text, when the activity name is blank.
        val title =
            if (!bean.activityName.isNullOrBlank()) bean.activityName else bean.activityDescription ?: ""
        binding.tvPreheatName.text = title
        binding.tvPreheatTime.text = TimeFormatUtils.formatDateTime(bean.startTime)
        binding.btnPreheatSubscribe.setOnNoDoubleClickListener {
            launchActivityUpdate(bean.activityId)
        }
    }

    /**
     * Updates only the first dice message with this timestamp; the return leaves the whole
     * function. If nothing matches, lastAddTime stays unchanged.
     */
    fun notifyDiceChanged(addTime: Long) {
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
        // The text is set first with no bitmaps, so it has no image markers; bindReceiveCoinReward
        // runs after it.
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
        // Each image slot becomes a literal marker only when its bitmap exists, so the markers
        // searched for below are always in the string.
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
        // A blank nickname matches at index 0 and yields an empty span. Otherwise the first
        // occurrence in the formatted text is the one made clickable.
        nicknameSpan.setSpan(
            onSpanClick,
            originalStr.indexOf(nickname),
            originalStr.indexOf(nickname) + nickname.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        if (avatarBmp != null) {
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
        // Falls back to avatar_url when avatar is empty.
        if(avatarUrl.isNullish()) avatarUrl = c?.member?.avatar_url
        ImageLoader.loadUrlWithDefaults(holder.avatarView, avatarUrl, circleCrop = true)
        // A fresh bean carries only the member and an empty Meta, so none of this message's meta
        // reaches bindMemberName.
        val bean = PublicLiveChatMsgBean()
        bean.member = c?.member
        bean.meta = Meta()
        bindMemberName(bean, holder.titleView)
        val frp = c?.meta?.frp
        // A missing packet is shown as a size of 0.
        var frpSize = MoneyUtil.formatWithCurrency(frp?.size ?: 0L)
        // Both branches set the direction, so a recycled holder never keeps the previous row's
        // setting.
        if(LocaleManager.isRtlLayout()) {
            holder.amountView.textDirection = View.TEXT_DIRECTION_RTL
        }else {
            holder.amountView.textDirection = View.TEXT_DIRECTION_LTR
        }
        holder.amountView.text = LocaleManager.getFormattedString(StringRes2.frpSizeText, frpSize)
        // The opened flag is stored per signed-in user under "frp_" plus the packet id. With no
        // packet it is null and the row shows as closed.
        var spChatFrpKey = frp?.let { StorageManager.getStorage(AuthManager.getUserId()).getBoolean("frp_" + it.frpId, false) }
        val finalFrp = frp
        if(spChatFrpKey == true) {
            holder.iconView.setImageResource(DrawableIds.frpOpened)
            ViewUtils.show(holder.tvIllSendTo)
            ViewUtils.show(holder.descView)
            holder.rootView.setOnNoDoubleClickListener {
                // With no packet, an empty FRPItemBean is passed so the listener always receives a
                // non-null item.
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

    /**
     * Callbacks raised by taps on chat rows; the adapter calls them only through the nullable
     * listener.
     */
    interface ChatActionListener {
        fun onMessageClick(msg: PublicLiveChatMsgBean?)

        fun onMemberClick(member: DranoLorMember?)

        fun onUrlClick(url: String?)

        fun onFrpItemClick(item: FRPItemBean, member: Member?)

        fun onFrpItemMemberClick(frpItemBean: FRPItemBean, member: DranoLorMember?)

        fun onCaravanAttack(bean: CaravanAttackBean)
    }
}
