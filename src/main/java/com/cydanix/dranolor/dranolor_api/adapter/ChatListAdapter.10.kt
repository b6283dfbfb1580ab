package com.cydanix.dranolor.dranolor_api.adapter

import Ps.B0_2
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.cydanix.dranolor.dranolor_api.ColorIds
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.velneto.playways.send.rp.bean.FRPItemBean
import app.util5.DateTimeUtils
import app.gift3.DensityUtil
import app.util5.dpToPx
import app.image.UrlDrawableLoader
import kotlinx.coroutines.delay
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.router2.Router
import app.textspan.AutoHeightImageSpan
import app.date.TimeUtils

/**
 * 聊天内容列表 adapter
 */
class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    LifecycleEventObserver {
    private lateinit var context: Context
    private var messages: MutableList<PublicLiveChatMsgBean>? = null
    private var lifecycle: Lifecycle? = null
    private var showWealthLv = false
    private var listener: ChatActionListener? = null

    private var currentUserId: String? = null

    // 等待追加到列表中的消息
    private val pendingMessages: MutableList<PublicLiveChatMsgBean> = ArrayList()

    fun setShowWealthLevel(showWealthLv: Boolean) {
        // Returning early when the value is unchanged avoids a full rebind. The full rebind is
        // used because the flag can affect every visible row.
        if (this.showWealthLv == showWealthLv) return;
        this.showWealthLv = showWealthLv
        this.notifyDataSetChanged()

    }

    private fun openStarApply() {
        val builder = Router.route("/enter/anchor/star/apply")
        builder.navigate()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun launchActivityUpdate(activityId: Long?) {
        with(lifecycle?.coroutineScope) {
            this?.launchSafe {
                delay(200)
            }
        }
    }

    private fun buildPlateSpan(plateUrl: String, tv: TextView): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        val h = DensityUtil.dpToPx(14f)
        val w = DensityUtil.dpToPx(42f)
        // If the dp conversion gives 0, an empty builder is returned and nothing is drawn.
        if (w > 0) {
            val drawable = UrlDrawableLoader(context, tv).getDrawable(plateUrl, w, h)
            val span = AutoHeightImageSpan(drawable)
            // A single space is the placeholder character that the image span replaces. The plate
            // is drawn at 42x14 dp, a 3:1 strip.
            sb.append(" ")
            sb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sb
    }

    private fun buildMedalSpan(medalUrl: String, tv: TextView): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        val h = DensityUtil.dpToPx(14f)
        val w = DensityUtil.dpToPx(42f)
        if (w > 0) {
            val drawable = UrlDrawableLoader(context, tv).getDrawable(medalUrl, w, h)
            val span = AutoHeightImageSpan(drawable)

            sb.append(" ")
            sb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // VipInfoSpan marks the same single character as the image span, so both cover exactly
            // [0, 1).
            sb.setSpan(VipInfoSpan(), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sb
    }

    private fun buildDefaultIconSpan2(): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        val h = DensityUtil.dpToPx(14f)
        val w = DensityUtil.dpToPx(14f)
        if (w > 0) {
            // The drawable is rendered into a fixed 14x14 dp bitmap, so the icon always has that
            // size whatever its intrinsic size.
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val d2 = context.resources.getDrawable(DrawableIds.defaultIcon)
            d2?.bounds = Rect(0, 0, w, h)
            d2?.draw(canvas)
            val span2 = AutoHeightImageSpan(context, bitmap)
            sb.append(" ")
            sb.setSpan(span2, 0, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sb
    }

    private fun buildRelationBadge(relation: Int): SpannableStringBuilder {
        val text: String = getRelationText(relation)
        val sbr = SpannableStringBuilder()
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = context.resources.getColor(ColorIds.secondColor)
        textPaint.textSize = 8.dpToPx().toFloat()
        var bitmapDrawable: Drawable?
        val rect = Rect()
        // The measured text width is used below to center the label horizontally inside the 28 dp
        // badge.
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
            // x centers the text and shifts it 1 dp to the left. y puts the baseline at mid-height
            // plus (|ascent| - descent) / 2, which centers the glyphs vertically. For example,
            // with ascent -10 and descent 3 on a 42 px bitmap, the baseline is 21 + 3.5 = 24.5.
            c.drawText(text,  (width.toFloat() - rect.width()) / 2 - 1.dpToPx(), c.height / 2f + (kotlin.math.abs(textPaint.ascent()) - textPaint.descent()) / 2, textPaint)
            val span = AutoHeightImageSpan(context, b)
            // The relation text itself is appended, not a space, so the image span covers
            // text.length characters.
            sbr.append(text)
            sbr.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sbr
    }

    fun updateFriendApplyStatus(senderId: String, receiverId: String) {
        messages?.forEachIndexed { index, bean ->
            if (bean.meta_type == "add_friend_apply") {
                // Only friend requests addressed to the current user and not yet accepted are
                // updated. A row matches when its sender is the given receiverId.
                if (bean.receiver?.id == currentUserId && !bean.is_friend) {
                    if (bean.sender?.id == receiverId) {
                        bean.is_friend = true
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    fun updateAttentionStatus(msgBean: PublicLiveChatMsgBean) {
        // Without an attention member there is no id to match, so no row is touched.
        if (msgBean.attentionMember == null) return
        messages?.forEachIndexed { index, bean ->
            if (bean.meta_type == "attention") {
                if (bean.attentionMember?.id == msgBean.attentionMember?.id) {
                    // follow_type is copied into every attention row for the same member, not just
                    // the first one.
                    bean.attentionMember?.follow_type = msgBean.attentionMember?.follow_type
                    notifyItemChanged(index)
                }
            }
        }
    }

    // 把等待中的消息追加到列表末尾
    private fun flushPendingMessages() {
        // A snapshot is taken and the queue cleared before anything is inserted, so messages
        // queued from the callbacks below start a new batch instead of being inserted twice.
        if (pendingMessages.isEmpty()) return
        val list = pendingMessages.toList()
        pendingMessages.clear()
        // The start index is read before addAll so the inserted range matches the new rows. For
        // example, 10 existing rows and 3 pending give notifyItemRangeInserted(10, 3).
        val start = messages?.size ?: 0
        messages?.addAll(list)
        notifyItemRangeInserted(start, list.size)
        list.forEach { bean ->
            if (bean.meta_type == "dice") {
                // Each dice message gets its own 100 ms delayed callback, keyed by its
                // addTimeStamp, which runs after the insert notification has been posted.
                ThreadUtils.runDelayed(100L) {
                    onDiceMessageAdded(bean.addTimeStamp)
                }
            }
        }
        onMessagesAppended()
    }

    interface ChatActionListener {
        /**
         * 点击成员
         * @param member 成员
         */
        fun onMemberClick(member: DranoLorMember?)

        /**
         * 点击消息
         */
        fun onMessageClick(msg: PublicLiveChatMsgBean?)

        /**
         * 点击 FRPItem
         * @param item frpItem 数据
         * @param member 成员
         */
        fun onFrpItemClick(item: FRPItemBean, member: Member?)
        fun onFrpItemMemberClick(frpItemBean: FRPItemBean, member: DranoLorMember?)

        fun onUrlClick(url: String?)

        fun onCaravanAttack(caravanAttackBean: CaravanAttackBean)

    }

    class HintHolder constructor(view: View) : RecyclerView.ViewHolder(view){
        val hintView: TextView = view.findViewById(ViewIds2.hintText)
    }

    class ImageHolder constructor(view: View): RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(ViewIds2.nameText)
        val imageView: ImageView = view.findViewById(ViewIds2.avatarImage)
        val badgeView: ImageView = view.findViewById(ViewIds2.badgeImage)
    }

    class InviteJoinHolder constructor(view: View): RecyclerView.ViewHolder(view) {

        val statusView: TextView = view.findViewById(ViewIds2.inviteStatus)

        val actionView: TextView = view.findViewById(ViewIds2.inviteAction)

        val nameView: TextView = view.findViewById(ViewIds2.inviteName)

        val avatar: ShapeableImageView = view.findViewById(ViewIds2.inviteAvatar)
        val titleView: TextView = view.findViewById(ViewIds2.nameText)

    }

    class FollowHolder constructor(view: View): RecyclerView.ViewHolder(view) {

        val icon = view.findViewById<ImageView>(ViewIds2.followIcon)

        val nameView: TextView = view.findViewById(ViewIds2.followName)

        val actionView: TextView = view.findViewById(ViewIds2.followAction)

    }

    class FollowOperateHolder(view: View) : RecyclerView.ViewHolder(view) {

        var icon = view.findViewById<ImageView>(ViewIds2.operateIcon)
        var actionView = view.findViewById<TextView>(ViewIds2.operateText)
        var actionView2 = view.findViewById<TextView>(ViewIds2.operateButton)
        var labelTwo = view.findViewById<TextView>(ViewIds2.operateLabel)
    }

    class AttentionHolder constructor(view: View): RecyclerView.ViewHolder(view) {
        var avatar = view.findViewById<ImageView>(ViewIds2.avatarImage)
        var actionText = view.findViewById<TextView>(ViewIds2.attentionText)
    }

    class GifHolder constructor(view: View): RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(ViewIds2.avatarImage)
        val gifView: ImageView = view.findViewById(ViewIds2.gifImage)
        val nameView: TextView = view.findViewById(ViewIds2.nameText)
    }

    class DiceHolder(view: View): RecyclerView.ViewHolder(view) {

        val avatar: ImageView = view.findViewById(ViewIds2.avatarImage)
        val diceImage: ImageView = view.findViewById(ViewIds2.diceImage)
        val svgView: UiKitSVGAImageView = view.findViewById(ViewIds2.diceSvga)
        val nameView: TextView = view.findViewById(ViewIds2.nameText)
    }

    class BlindBoxSendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var avatarContainer = view.findViewById<FrameLayout>(ViewIds2.avatarContainer)
        var contentText = view.findViewById<TextView>(ViewIds2.contentText)
    }

    class AddFriendApplyHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

        var countdown: B0_2? = null

        var countdownView = view.findViewById<TextView>(ViewIds2.countdownText)
        var titleView = view.findViewById<TextView>(ViewIds2.contentText)

        @SuppressLint("SetTextI18n")
        fun bindApplyCountdown(data: PublicLiveChatMsgBean) {
            // The values are in seconds: request time plus expiry minus the current time in
            // seconds, clamped at 0 once expired. For example, 1000 + 300 - 1200 gives 100 seconds
            // left.
            val leftTime = (data.applyAddPlaymateTime + data.applyAddPlaymateExpiry - (TimeUtils.currentTimeMillis() / 1000)).coerceAtLeast(0)
            countdownView?.text = LocaleManager.getString2(StringRes2.applyCountdownLabel) + "(${DateTimeUtils.formatMinutesSeconds(leftTime)})"
        }
    }

    companion object
}
