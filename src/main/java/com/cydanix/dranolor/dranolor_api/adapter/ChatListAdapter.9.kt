package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import analytics.AnalyticsApi
import app.image.UrlDrawableLoader
import module.ModuleServices
import app.textspan.AutoHeightImageSpan
import app.dranolor.state.DranoLorState
import statistics.BaseEvent
import app.gift3.DensityUtil
import app.util5.dpToPx
import app.wealth.WealthBadgeMapper
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.ColorIds
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemLuckyLottoRewardBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemPreheatActivityBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemRichTextBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemRoomBossAttackBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemRoomBossStartBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemSuperstarTaskCompleteBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemCaravanHelpBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemSendGiftNewBinding

class ChatListAdapter() : RecyclerView.Adapter<ViewHolder>(), LifecycleEventObserver {

    class TipHolder(itemView: View) : ViewHolder(itemView) {

    }

    class FollowHolder(itemView: View) : ViewHolder(itemView) {
        val icon = itemView.findViewById<ImageView>(ViewIds2.followIcon)
        val nameView: TextView
        val actionView: TextView

        init {
            nameView = itemView.findViewById(ViewIds2.followName)
            actionView = itemView.findViewById(ViewIds2.followAction)
        }
    }

    class FollowOperateHolder(itemView: View) : ViewHolder(itemView) {
        var icon = itemView.findViewById<ImageView>(ViewIds2.followOperateIcon)
        var actionView = itemView.findViewById<TextView>(ViewIds2.followOperateAction)
        var labelTwo = itemView.findViewById<TextView>(ViewIds2.followOperateLabel)
        var actionView2 = itemView.findViewById<TextView>(ViewIds2.followOperateSecondAction)
    }

    class BlindBoxSendGiftHolder(itemView: View) : ViewHolder(itemView) {
        var avatarContainer = itemView.findViewById<FrameLayout>(ViewIds2.giftAvatarContainer)
        var contentText = itemView.findViewById<TextView>(ViewIds2.giftContent)
    }

    class HintHolder(itemView: View) : ViewHolder(itemView) {
        val hintView: TextView = itemView.findViewById(ViewIds2.hintText)

    }

    class ZalvonorGiftHolder(itemView: View) : ViewHolder(itemView) {
        var content = itemView.findViewById<TextView>(ViewIds2.giftContent)
    }

    class AttentionHolder(itemView: View) : ViewHolder(itemView) {
        var avatar = itemView.findViewById<ImageView>(ViewIds2.attentionAvatar)
        var actionText = itemView.findViewById<TextView>(ViewIds2.attentionText)
    }

    class PreheatActivityHolder(var binding: PublicLiveChatItemPreheatActivityBinding) : ViewHolder(binding.root)

    class LuckyLottoRewardHolder(var binding: PublicLiveChatItemLuckyLottoRewardBinding) : ViewHolder(binding.root)

    var messages: List<PublicLiveChatMsgBean>? = null

    /**
     * Must be assigned before the first onCreateViewHolder or any span builder runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Maps each view type to a layout and holder. Any type without a branch, 3 included, falls
     * back to the plain text layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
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
            // This inflates and then binds, which is the same as calling Binding.inflate as the
            // later branches do.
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
            // Type 19 reuses the blind-box gift layout under its own holder, so that layout must
            // keep the ids both holders look up.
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

    /**
     * Passing null clears the current listener.
     */
    fun setMemberOperateListener(memberOperateListener: MemberOperateListener?) {
        listener = memberOperateListener
    }

    // Draws "Lv.<level>" over the wealth badge of the given class and returns it as an image span
    private fun buildLevelBadge(level: Int, levelClass: Int): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        // A level below 1 yields an empty builder, so nothing is added to the line.
        if (level < 1) {
            return ssb
        }
        val levelText = "Lv.$level"
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = (context.resources.getColor(ColorIds.secondColor))
        // Text size is 8dp in pixels; at density 3.0 that gives 24px.
        textPaint.textSize = 8 * context.resources.displayMetrics.density
        val textLengthRect = Rect()
        // The bounds are measured before the bold and skew settings below, so centering uses the
        // plain text width.
        textPaint.getTextBounds(levelText, 0, levelText.length, textLengthRect)
        val bitmapHeight = DensityUtil.dp2px(14f)
        val bitmapWidth = DensityUtil.dp2px(46f)
        // createBitmap rejects a zero size, so when dp2px gives 0 the builder is returned empty.
        if (bitmapWidth > 0) {
            val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val levelDrawable = context.resources.getDrawable(WealthBadgeMapper.mapToBadge(levelClass))
            levelDrawable?.bounds = Rect(0, 0, bitmapWidth, bitmapHeight)
            levelDrawable?.draw(canvas)
            textPaint.isFakeBoldText = true
            textPaint.textSkewX = -0.15f
            // x centres the text and then shifts it 3dp right; at density 3.0 with a 138px badge
            // and 60px text that is 9 + 39 = 48. y puts the baseline so the ascent-to-descent box
            // is centred on the bitmap's middle.
            canvas.drawText(levelText, 3.dpToPx() + ((bitmapWidth - textLengthRect.width()) / 2f), canvas.height / 2f + ((Math.abs(textPaint.ascent()) - textPaint.descent()) / 2), textPaint)
            val imageSpan = AutoHeightImageSpan(context, bitmap)
            ssb.append(levelText)
            ssb.append(" ")
            // The image covers the "Lv.N" characters themselves. The trailing space stays
            // unspanned and acts as the gap before the next item.
            ssb.setSpan(imageSpan, 0, levelText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ssb
    }

    /**
     * Draws the default icon into a 19x12dp bitmap carried by a single space character.
     */
    private fun buildDefaultIconSpan(): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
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

    // Loads the medal image from its url into a single-character span
    private fun buildMedalSpan(medalUrl: String, tv: TextView): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        val bitmapHeight = DensityUtil.dp2px(14f)
        val bitmapWidth = DensityUtil.dp2px(26f)
        if (bitmapWidth > 0) {
            // The drawable is requested at the same 26x14dp size as the span slot.
            val drawable2 = UrlDrawableLoader(context, tv).getDrawable(medalUrl, bitmapWidth, bitmapHeight)
            val imageSpan2 = AutoHeightImageSpan(drawable2)
            ssb.append(" ")
            ssb.setSpan(imageSpan2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ssb
    }

    // Draws the avatar inside its frame and sets it as an image span over [start, end)
    private fun attachAvatarSpan(avatarBmp: Bitmap?, sp: SpannableString, start: Int, end: Int) {
        val height = 16.dpToPx()
        val width = 16.dpToPx()
        if (width > 0) {
            val boundsBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(boundsBitmap)
            val boundsDrawable = ResourcesCompat.getDrawable(context.resources, DrawableIds.avatarFrame, null)
            boundsDrawable?.bounds = Rect(0, 0, width, height)
            // The frame is drawn first and the avatar on top of it. When avatarBmp is null, only
            // the frame is shown.
            boundsDrawable?.draw(canvas)
            if (avatarBmp != null) {
                val avatarDrawable = BitmapDrawable(context.resources, avatarBmp)
                avatarDrawable.bounds = Rect(1.dpToPx(), 1.dpToPx(), 17.dpToPx(), 17.dpToPx()) // 边框1dp
                avatarDrawable.draw(canvas)
            }
            // The span replaces characters [start, end) of sp, so the caller must reserve
            // placeholder characters at those positions.
            sp.setSpan(AutoHeightImageSpan(context, boundsBitmap), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // Sets the gift image as an image span over [start, end)
    private fun attachGiftSpan(giftBmp: Bitmap?, sp: SpannableString, start: Int, end: Int) {
        val height = DensityUtil.dp2px(20f)
        val width = DensityUtil.dp2px(20f)
        if (width > 0) {
            val boundsBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(boundsBitmap)

            // With a null gift, a blank 20dp bitmap is still attached, so the line keeps the same
            // spacing.
            if (giftBmp != null) {
                val avatarDrawable = BitmapDrawable(context.resources, giftBmp)
                avatarDrawable.bounds = Rect(0, 0, width, height)
                avatarDrawable.draw(canvas)
            }
            sp.setSpan(AutoHeightImageSpan(context, boundsBitmap), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // Reports a mutual-click event together with the current room id
    private fun reportMutualClick(elementContent: String, targetId: String, success: Boolean) {
        // Nothing is reported when no analytics service is registered.
        val tracker = ModuleServices.getService(AnalyticsApi::class.java)
        if (tracker != null) {
            val event = BaseEvent("mutual_click_template")
            // The backslash keeps Kotlin from treating $ as a template, so the keys are the
            // literal "$title" and "$element_content".
            event.put("\$title", "public_audio")
            event.put("\$element_content", elementContent)
            event.put("mutual_click_is_success", success)
            event.put("mutual_object_id", targetId)
            val room: DranoLorRoom? = DranoLorState.getCurrentRoom()
            // attachment_id is put as null when there is no current room.
            event.put("attachment_id", room?.id)
            tracker.track(event)
        }
    }

    /**
     * Flags the items in place only. No notify call is made here, so rows already bound are not
     * redrawn by this method. A null list is a no-op.
     */
    fun markAllRead() {
        messages?.let {
            it.forEach { item ->
                item.isRead = true
            }
        }
    }

    /**
     * Runs only once this adapter has been added as an observer to a lifecycle. Resources are
     * released on ON_DESTROY alone.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            releaseResources()
        }
    }

    /**
     * A null view is ignored.
     */
    fun applyBackground(view: View?) {
        view?.setBackgroundResource(getLayoutResId())
    }
}
