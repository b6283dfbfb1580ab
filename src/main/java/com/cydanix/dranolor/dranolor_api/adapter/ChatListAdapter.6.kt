package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import boss.publicMessageText
import model.FriendLiveRichText
import app.util5.dpToPx
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.text.isNullish
import app.text.span.TextStyleSpan
import app.ui.LevelHelper
import app.ui.RichImageSpanItem
import app.ui.SpannableTextRenderer
import bosslog.RoomBossLogger
import com.cydanix.MoneyUtil
import com.cydanix.feature.common.bean.bean.CharmUpgradeMessage
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemRichTextBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemRoomBossAttackBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemRoomBossStartBinding
import com.cydanix.dranolor.dranolor_api.superstar.SuperStarLogger
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.velneto.bean.FamilyBossPublicMessageAttackBean
import com.velneto.expert.bean.SuperStarPublicMessageBean
import com.velneto.monopoly.bean.MonopolyEndBean
import com.velneto.monopoly.bean.MonopolyRewardBean
import com.velneto.playways.send.rp.bean.FRPItemBean
import levelstyle.LevelStyle

/**
 * Adapter for the live chat list; each bind method fills one row type from a
 * PublicLiveChatMsgBean. Row count follows `messages`, and a null list counts as empty.
 */
class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LifecycleEventObserver {

    lateinit var context: Context
    var messages: List<PublicLiveChatMsgBean>? = null
    var lastAddTime: Long = 0
    var currentUserId: String? = null

    interface ChatActionListener {
        fun onMessageClick(msg: PublicLiveChatMsgBean?)
        fun onMemberClick(member: DranoLorMember?)
        fun onUrlClick(url: String?)
        fun onCaravanAttack(caravanAttackBean: CaravanAttackBean)
        fun onFrpItemMemberClick(frpItemBean: FRPItemBean, member: DranoLorMember?)
        fun onFrpItemClick(
            frpItemBean: FRPItemBean,
            member: Member?
        )
    }

    companion object {
        /**
         * Marker text inside a generated message. Its characters are covered by the red packet
         * ImageSpan, so the icon is drawn in their place.
         */
        private const val KEY_RED_PACKET_ICON = "img_red_packet"
    }

    class RichTextHolder(val binding: PublicLiveChatItemRichTextBinding) : RecyclerView.ViewHolder(binding.getRoot())
    class RoomBossAttackHolder(val binding: PublicLiveChatItemRoomBossAttackBinding) : RecyclerView.ViewHolder(binding.getRoot())
    class RoomBossStartHolder(val binding: PublicLiveChatItemRoomBossStartBinding) : RecyclerView.ViewHolder(binding.getRoot())

    class SendGiftTipHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view.findViewById(ViewIds2.giftTipContainer)
        val contentView: TextView = view.findViewById(ViewIds2.giftTipText)
    }

    /**
     * Nothing is written to tvContent when the message or its richTextBean is null. A recycled
     * holder then keeps whatever text it had before.
     */
    fun bindRichText(holder: RichTextHolder, data: PublicLiveChatMsgBean?) {
        if (data == null || data.richTextBean == null) return
        val richTextBean = data.richTextBean
        when (richTextBean) {
            is MonopolyRewardBean -> {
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

                // A null family or user name becomes an empty string, so its placeholder renders
                // as nothing rather than as literal text.
                val args = mapOf(
                    "[familyName]" to (richTextBean.familyName ?: ""),
                    "[userName]" to (richTextBean.userName ?: ""),
                    "[redPacket]" to MoneyUtil.formatWithCurrency(richTextBean.redPacket)
                )
                val colorMap = mapOf(
                    "[familyName]" to "#FFFFFF",
                    "[userName]" to "#FFFFFF",
                    "[redPacket]" to "#FFFFFF"
                )
                // The template is filled with the bracketed keys themselves. These keys must match
                // the ones in params, args and colorMap, or the renderer has nothing to put in
                // their place.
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
                        val resString = richTextBean.publicMessageText()
                        val redPacketIcon = ContextCompat.getDrawable(
                            holder.binding.root.context, DrawableIds.redPacketIcon
                        )
                        // An ImageSpan draws its drawable within the drawable's bounds, so the
                        // bounds are set to the intrinsic size before the span is built.
                        redPacketIcon?.setBounds(
                            0,
                            0,
                            redPacketIcon.intrinsicWidth,
                            redPacketIcon.intrinsicHeight
                        )
                        // indexOf gives -1 when the marker is missing. The span is added only for
                        // a non-negative start, and then the text shows without an icon.
                        val drawableStartIndex =
                            resString.indexOf(KEY_RED_PACKET_ICON)
                        // The end index is exclusive. With the marker at index 10, the span covers
                        // 10 until 24, because the marker is 14 characters long.
                        val drawableEndIndex = drawableStartIndex + KEY_RED_PACKET_ICON.length
                        val spannableStringBuilder = SpannableStringBuilder(resString)
                        if (redPacketIcon != null && drawableStartIndex >= 0) {
                            val span =
                                ImageSpan(
                                    redPacketIcon,
                                    DynamicDrawableSpan.ALIGN_BOTTOM
                                )
                            // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the marker
                            // does not take on the image.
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
                        // A float passed to textSize is read as sp. Only this branch sets the
                        // size, so a recycled holder keeps 14 for later rows.
                        tvContent.textSize = 14f
                        // 根据等级获取对应的图标，没有时使用默认图标
                        val resId = LevelHelper.getIconRes(richTextBean.cgy)
                        // A resource id of 0 means no icon exists for this cgy, so the default
                        // icon is used instead.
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
                        // The trailing space sets the level text apart from the icon that follows
                        // it. With no suffix, the icon comes straight after the user name.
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
                holder.binding.tvContent.text = richTextBean.text
            }
        }
    }
    fun bindRoomBossAttack(holder: RoomBossAttackHolder, data: PublicLiveChatMsgBean?) {
        val bean = data?.roomBossAttack
        // Holders are recycled, so visibility is set on both paths. A row hidden for a missing
        // attack would otherwise stay hidden when it is reused.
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
        b.tvTitle.text = LocaleManager.getFormattedString(
            StringRes2.roomBossStartTemplate,
            data?.roomBossOpen?.roomName ?: ""
        )
        // The whole link string is one span, from 0 to its length. With a 9-character string the
        // span covers 0 until 9.
        try {
            val raw = LocaleManager.getString2(StringRes2.roomBossStartLink)
            val suffix = raw
            val len = suffix.length
            val sp = android.text.SpannableString(suffix)
            val color = android.graphics.Color.parseColor("#7EFFFC")
            val span = FamilyBossLiveSpan(
                data,
                color
            )
            sp.setSpan(span, 0, len, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod is what hands taps on tvLink to its spans. Without it, the span
            // only colours the text.
            b.tvLink.movementMethod = LinkMovementMethod.getInstance()
            b.tvLink.setText(sp, TextView.BufferType.SPANNABLE)
        } catch (_: Throwable) {
        }
    }

    fun bindJoinRoom3(message: PublicLiveChatMsgBean?, holder: JoinRoomHolder) {
        val member = message?.member
        // -1 stands for no intimacy relation. It skips the relation prefix and badge, but it is
        // still passed to getRelationIconRes for the background.
        val relation = getIntimacyRelation(member)

        var nameSb = android.text.SpannableStringBuilder()
        // The prefix, the badge and a trailing space are appended as a group, so a row without a
        // relation has no stray spacing.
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
        // A missing wealth level becomes -1, and no level badge is shown. A level without a class
        // is passed with a class of -1.
        val cls = wealthInfo?.wealth_class ?: -1
        val wealthLevel = lv ?: -1
        if (wealthLevel >= 0) nameSb.append(buildLevelBadge(wealthLevel, cls))

        var medalImg = message?.member?.medal?.medal_img
        if (!medalImg.isNullish()) {
            nameSb.append(buildMedalSpan(medalImg, holder.textView))
        }

        val brandTitle = message?.member?.brand?.title
        if (!brandTitle.isNullOrEmpty()) nameSb.append(buildPlateSpan(brandTitle, holder.textView))

        // The padding spaces sit inside the clickable span, so they widen the tap target and set
        // the nickname apart from the badges.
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
                // The member passed on may be null when the message has none. The listener may
                // also be null, and then the tap does nothing.
                this@ChatListAdapter.listener?.onMemberClick(message?.member)
            }
        }
        nickSp.setSpan(nickSpan, 0, nickLen, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        nameSb.append(nickSp)

        nameSb.append(LocaleManager.getString2(StringRes2.nameSuffix))

        // The movement method must be set for the nickname span's onClick to fire.
        holder.textView.movementMethod = LinkMovementMethod.getInstance()
        holder.textView.setText(nameSb, TextView.BufferType.SPANNABLE)
        holder.container.setBackgroundResource(getRelationIconRes(relation))
    }

    /**
     * The image request starts first, but the text is bound straight away without an image. The
     * row shows its content before the bitmap arrives, and the callback then binds it again with
     * the bitmap.
     */
    fun bindSendGiftTip(data: PublicLiveChatMsgBean?, holder: SendGiftTipHolder) {
        // 异步加载礼物图片，加载完成后回调
        ImageLoader.loadUrlWithCallbackWithDefaults(
            context,
            "https://img.example/upload/files/202407/2024072517554831609972.png",
            dpToPx(20), dpToPx(20), false
        ) { bitmap ->
            this@ChatListAdapter.onSendGiftTipLoaded(holder, data, this@ChatListAdapter, bitmap)
        }

        // 先不带图片绑定文字内容
        bindSendGiftTipContent(data, holder, null)
    }
    override fun getItemCount(): Int = messages?.size ?: 0
}
