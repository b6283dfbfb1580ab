package com.cydanix.dranolor.dranolor_api.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util5.dpToPx
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.text.isNullish
import app.text.span.TextStyleSpan
import app.ui.RichImageSpanItem
import app.ui.SpannableTextRenderer
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveChatItemLuckyLottoRewardBinding
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.velneto.playways.send.rp.bean.FRPItemBean

class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>,
    LifecycleEventObserver {
    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_JOIN_ROOM = 2
        private const val VIEW_TYPE_CARAVAN = 3
        private const val VIEW_TYPE_RECEIVE_COIN = 5
        private const val VIEW_TYPE_LUCKY_LOTTO_REWARD = 6
        private const val VIEW_TYPE_ZALVONOR_GIFT = 8
    }

    private lateinit var context: Context

    private var messages: List<PublicLiveChatMsgBean>? = null

    private var pendingTask: Runnable? = null

    private var autoScroll = false

    private var lastAddTime: Long = 0

    fun setAutoScroll(autoScroll: Boolean) {
        this.autoScroll = autoScroll
    }

    var currentUserId: String? = null

    interface ChatActionListener {

        fun onMemberClick(member: DranoLorMember?)

        fun onMessageClick(item: PublicLiveChatMsgBean?)

        fun onUrlClick(url: String?)

        fun onFrpItemClick(item: FRPItemBean, member: Member?)

        fun onFrpItemMemberClick(item: FRPItemBean, member: DranoLorMember?)

        fun onCaravanAttack(caravan: CaravanAttackBean)
    }

    private var listener: ChatActionListener? = null

    constructor(context: Context, listener: ChatActionListener) {
        this.context = context
        this.listener = listener
        // The lifecycle observer is registered only when LifecycleUtil accepts the context.
        // Otherwise onStateChanged never fires.
        if (LifecycleUtil.isInValidContext(context)) {
            LifecycleUtil.getLifecycle(context).addObserver(this)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null list gives a null type, which maps to VIEW_TYPE_NORMAL through the else branch.
        val chatMsgDto = this.messages?.get(position)

        when (chatMsgDto?.type) {
            PublicLiveChatMsgType.GIFT_SEND -> {
                return VIEW_TYPE_ZALVONOR_GIFT
            }

            PublicLiveChatMsgType.FREQUENCY_SEND -> {
                return VIEW_TYPE_NORMAL
            }

            PublicLiveChatMsgType.JOIN_ROOM -> {
                return VIEW_TYPE_JOIN_ROOM
            }

            PublicLiveChatMsgType.MEDIA_CARAVAN -> {
                return VIEW_TYPE_CARAVAN
            }

            // USER_INVITE shares the caravan view type. onCreateViewHolder has no branch for that
            // type, so it inflates NormalHolder through the else case.
            PublicLiveChatMsgType.USER_INVITE -> {
                return VIEW_TYPE_CARAVAN
            }

            PublicLiveChatMsgType.LUCKY_LOTTO_REWARD -> {
                return VIEW_TYPE_LUCKY_LOTTO_REWARD
            }

            PublicLiveChatMsgType.RECEIVE_COIN -> {
                return VIEW_TYPE_RECEIVE_COIN
            }

            else -> {
                return VIEW_TYPE_NORMAL
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context: Context = parent.context

        when (viewType) {
            VIEW_TYPE_ZALVONOR_GIFT -> run {
                val viewHolder = ZalvonorGiftHolder(
                    LayoutInflater
                        .from(context)
                        .inflate(R.layout.public_live_chat_item_zalvonor_gift, parent, false)
                )

                return viewHolder
            }

            VIEW_TYPE_RECEIVE_COIN -> {
                run {
                    val viewHolder = ReceiveCoinRewardHolder(
                        LayoutInflater
                            .from(context)
                            .inflate(R.layout.public_live_chat_item_receive_coin, parent, false)
                    )

                    return viewHolder
                }
            }

            VIEW_TYPE_LUCKY_LOTTO_REWARD -> {
                run {
                    val viewHolder = LuckyLottoRewardHolder(
                        PublicLiveChatItemLuckyLottoRewardBinding.inflate(
                            LayoutInflater.from(context), parent, false
                        )
                    )

                    return viewHolder
                }
            }

            VIEW_TYPE_JOIN_ROOM -> {
                run {
                    val viewHolder = JoinRoomHolder(
                        LayoutInflater.from(context)
                            .inflate(R.layout.public_live_chat_item_join_room, parent, false)
                    )
                    return viewHolder
                }
            }

            else -> {
                run {
                    val viewHolder = NormalHolder(
                        LayoutInflater.from(context)
                            .inflate(R.layout.public_live_chat_item_normal, parent, false)
                    )

                    return viewHolder
                }
            }
        }
    }

    private fun attachGiftSpan(
        giftBmp: Bitmap,
        messageContent: SpannableString,
        start: Int,
        end: Int
    ) {
        var bitmap = giftBmp
        val targetWidth = dpToPx(18)

        val w = CommonUtils.dpToPx(context, 18f)// Normal Bitmap's Width
        val h = CommonUtils.dpToPx(context, 18f)// Normal Bitmap's Height
        // The bitmap is scaled to an 18 dp square whatever its aspect ratio, and the drawable
        // bounds match that size so the span measures correctly.
        val resizeBitmap = Bitmap.createScaledBitmap(bitmap, w, h, true)
        val bitmapDrawable = BitmapDrawable(context.resources, resizeBitmap)
        bitmapDrawable.setBounds(0, 0, w, h)
        var span: MAligmentImageSpan = object : MAligmentImageSpan(bitmapDrawable) {
            override fun getCenter(): Boolean {
                return true
            }
        }
        messageContent.setSpan(span, start, end, Spanned.SPAN_MARK_MARK)
    }

    private fun bindZalvonorGift(data: PublicLiveChatMsgBean?, holder: ZalvonorGiftHolder) {
        // The text colour is set before the spans are applied, so it is the base colour under
        // them.
        holder.content?.setTextColor(Color.parseColor("#FEDB7C"))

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
        // When the target list is null or empty, it is replaced by a list holding the single
        // target, if that is set. The join below then covers both shapes.
        if ((targets?.size?: 0) <= 0) {
            targets = mutableListOf()
            bean?.giftSend?.target?.let {
                targets.add(it)
            }
        }
        var to: String = if ((targets?.size?: 0) > 0) {
            // Target nicknames are joined with "、". A target with a null nickname contributes an
            // empty segment.
            targets?.joinToString(separator = "、", transform = { it.nickname ?: "" })?: ""
        } else {
            bean?.giftSend?.target?.nickname ?: ""
        }
        var giftName: String = bean?.giftSend?.gift?.name ?: ""
        var relation = bean?.giftSend?.gift?.extra?.intimacy_relation ?: 0
        var relationText = getRelationText(relation)
        var infoText: String = LocaleManager.getFormattedString(
            StringRes2.gift_send_msg,
            showNickName,
            to,
            if (giftBmp != null) "<gift>" else "",
            giftName,
            relationText
        )
        val gift = "<gift>"
        val spannableString = SpannableString(infoText)

        var clickSpan2 =
            object : TextStyleSpan(android.graphics.Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.onMemberClick(DranoLorMember.fromMember(bean?.giftSend?.member))
                }
            }
        // indexOf finds the first occurrence, so the click span lands on the first match of
        // "nickname " in the localized text. An empty nickname reduces showNickName to a single
        // space.
        spannableString.setSpan(
            clickSpan2,
            infoText.indexOf(showNickName),
            infoText.indexOf(showNickName)
            + showNickName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (targets != null) {
            // Each target is bolded at the first occurrence of its nickname. Targets sharing a
            // nickname all land on the same range.
            for (target in targets) {
                var clickSpan = StyleSpan(Typeface.BOLD)
                spannableString.setSpan(
                    clickSpan, infoText.indexOf(target.nickname?:""),
                    infoText.indexOf(target.nickname?:"")
                            + (target.nickname?.length?:0), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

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


        // LinkMovementMethod is needed for the TextStyleSpan onClick handlers to receive taps.
        holder.content.movementMethod = LinkMovementMethod.getInstance()
        holder.content.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    private fun bindGiftIcon(data: PublicLiveChatMsgBean?, holder: ZalvonorGiftHolder) {
        data?.giftSend?.member
        var giftIconUrl = data?.giftSend?.gift?.icon_url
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
                // The load is asynchronous and the holder may have been rebound by the time it
                // finishes, so the tag set above is compared against this message's sender id.
                // Only the sender id is compared, so a recycled row now showing another gift from
                // the same sender also passes.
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
            // load returns null, buildReceiveCoinText is never called for this bind.
            if (it != null) {
                if (data != null && holder.contentView.tag == data.member?.id) {
                    avatarBmp = it
                    if (giftBmp != null) {
                        buildReceiveCoinText(data, holder, avatarBmp, giftBmp, 0)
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
                        buildReceiveCoinText(data, holder, avatarBmp, giftBmp, 0)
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
        if (luckyLottoRewardBean == null) {
            holder.binding.root.visibility = View.GONE
            return
        }

        try {
            holder.binding.root.visibility = View.VISIBLE

            // The renderer gets the bean's hashCode as its id.
            val contentTextId = luckyLottoRewardBean.hashCode()

            val avatarUrl = luckyLottoRewardBean.user?.avatar
            val userName = luckyLottoRewardBean.user?.nickname ?: ""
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
            images["[avatar]"] = RichImageSpanItem(
                avatarUrl,
                width = dpToPx(20),
                height = dpToPx(20),
                circle = true
            )

            val replacements = mapOf(
                "[name]" to userName,
                "[lucky_num]" to luckyNum.toString(),
                "[gift_name]" to luckyGiftName
            )

            val colors = mapOf(
                "[name]" to "#FFFEDB7C",
                "[lucky_num]" to "#FFFF00EB",
                "[gift_name]" to "#FFDDFFF7"
            )

            holder.binding.clickArea.setOnClickListener(LuckyLottoClickListener(luckyLottoRewardBean))

            SpannableTextRenderer.renderWithImages(
                context = holder.binding.tvContent.context,
                template = template,
                images = images,
                replacements = replacements,
                colors = colors,
                id = contentTextId,
                textView = holder.binding.tvContent
            )
        } catch (e: Exception) {
            Log.e("ChatListAdapter", "buildRichTextAsync", e)
        }
    }

    private fun buildReceiveCoinText(
        bean: PublicLiveChatMsgBean,
        holder: ReceiveCoinRewardHolder,
        avatarBmp: Bitmap? = null,
        giftBmp: Bitmap? = null,
        times: Int = 0
    ) {
        var user_name = bean.member?.nickname ?: ""
        // A non-numeric extra code parses to null, and the multiplier then falls back to 1. For
        // example, reward_num "50" with extraCode "3" gives 150.
        var extraCode = bean.extraCode?.ifNullish("-1")?.toIntOrNull()
        var reward_num = bean.gift?.reward_num?.toIntOrNull()?.times(extraCode ?: 1)
        var gift_name: String? = bean.gift?.name
        // Gift names longer than 3 characters are cut to their first 3 plus "...", so "Golden"
        // becomes "Gol...".
        if (gift_name?.length ?: 0 > 3) {
            gift_name = gift_name?.substring(0, 3) + "..."
        }
        val coins = CoinUtils.getCoinChar(bean.gift?.type ?: "gold")
        var infoText = "[avatar] kudos {coins}{reward_num}\n{gift_icon}{gift_name}"
            .replace("{user_name}", user_name)
            .replace("{coins}", coins)
            .replace("{reward_num}", reward_num.toString())
            .replace("{gift_icon}", "[gift]")
            .replace("{gift_name}", gift_name ?: "")
        var spannableString = SpannableString(infoText)

        var clickSpan =
            object : TextStyleSpan(android.graphics.Color.parseColor("#FEDB7C"), false, null) {
                override fun onClick(widget: View) {
                    listener?.onMemberClick(DranoLorMember.fromMember(bean.member))
                }
            }
        spannableString.setSpan(
            clickSpan,
            StringUtils.indexOf(infoText, user_name, 0),
            StringUtils.indexOf(infoText, user_name, 0)
            + user_name.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )



        if (avatarBmp != null) {
            var imageSpan = MAligmentImageSpan(avatarBmp, dpToPx(19))
            spannableString.setSpan(
                imageSpan,
                StringUtils.indexOf(infoText, "[avatar]", 0),
                StringUtils.indexOf(infoText, "[avatar]", 0) + 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        if (giftBmp != null) {
            attachGiftSpan(
                giftBmp, spannableString,
                StringUtils.indexOf(infoText, "[gift]", 0),
                StringUtils.indexOf(infoText, "[gift]", 0) + 6
            )
        }
        // The colour range starts at the coin character and spans the digits of reward_num plus
        // one character for the coin itself. This assumes the coin string is one character long.
        // For 150, it colours 4 characters.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FEDB7C")),
            StringUtils.indexOf(infoText, coins, 0),
            StringUtils.indexOf(infoText, coins, 0) + (reward_num
                ?: 0).toString().length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        holder.contentView.movementMethod = LinkMovementMethod.getInstance()
        holder.contentView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    private fun bindJoinRoom2(bean: PublicLiveChatMsgBean?, holder: JoinRoomHolder) {
        val sb = SpannableStringBuilder()
        //载具
        val titleBg = bean?.member?.member_vip_info?.title_bg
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
        // -1 means no intimacy shown, which is the value getIntimacyRelation returns when the
        // member has no intimacy or it is not flagged RES_SHOW.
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
        val wealthClass = bean?.member?.wealth_info?.wealth_class ?: -1
        // The wealth badge is added only when the level is non-negative and autoScroll is on.
        if (wealthLevel >= 0 && autoScroll) {
            val levelSpan = buildLevelBadge(wealthLevel, wealthClass)
            sb.append(levelSpan)
        }

        if (bean?.member?.is_meng_new_b() == true) {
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
        // The nickname is padded with a space on each side, and the click span covers the padding
        // too.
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
        // relation can be -1 here, which falls to the default background in getRelationIconRes.
        holder.container.setBackgroundResource(getRelationIconRes(relation))
    }

    fun setMessages(messages: List<PublicLiveChatMsgBean>, addAnim: Boolean = true) {
        if (addAnim) {
            this.messages = messages
            notifyDataSetChanged()
            if (autoScroll) {
                val duration = System.currentTimeMillis() - lastAddTime;
                // 判断用户是否离开底部
                val layoutManager = recyclerView.getLayoutManager()
                if (layoutManager is LinearLayoutManager) {
                    var lastVisible = layoutManager.findLastVisibleItemPosition()
                    var itemCount = this.messages?.size ?: 0
                    // Auto-scroll happens if the layout has no visible item yet while items exist.
                    // It also happens if the last visible row is within 3 of the end, or if more
                    // than 500 ms passed since the previous animated update. For example, with 50
                    // items and row 47 visible, it scrolls.
                    if ((lastVisible == -1 && itemCount > 0) || lastVisible >= itemCount - 3 || duration > 500) {
                        recyclerView.scrollToPosition(itemCount - 1)
                        pendingTask?.let {
                            HandlerUtils.INSTANCE.getMainHandler().removeCallbacks(it)
                        }
                        pendingTask = null
                        // The same jump is posted again 20 ms later, after layout settles. Any
                        // earlier pending post is removed first, so at most one is queued.
                        pendingTask = object : Runnable {
                            override fun run() {
                                // This captures the list passed to this call, not the field, so
                                // the target index matches the update that queued it.
                                layoutManager.scrollToPositionWithOffset(
                                        messages.size - 1, 0
                                );
                            }
                        }
                        pendingTask?.let {
                            HandlerUtils.INSTANCE.getMainHandler().postDelayed(it, 20);
                        }
                    }
                }
            }
            // lastAddTime is updated only on the animated path, so only animated updates feed the
            // 500 ms rule.
            lastAddTime = System.currentTimeMillis()
        } else {
            this.messages = messages
            notifyDataSetChanged()
        }
    }

    fun getMessageAt(position: Int): PublicLiveChatMsgBean? {
        return messages?.get(position)
    }

    override fun getItemCount(): Int {
        // A null list reports zero items.
        return if (messages != null) messages!!.size else 0
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_DESTROY) {
            // On destroy, only the first message's resources are released.
            ListUtils.getFirst<PublicLiveChatMsgBean>(messages)?.releaseResource()
        }
    }

    private fun getIntimacyRelation(member: DranoLorMember?): Int {
        return member?.intimacy?.takeIf { it.nickname_display == Intimacy.RES_SHOW }?.relation ?: -1
    }

    private fun getRelationIconRes(relation: Int): Int {
        return when (relation) {
            // Relation codes 101 to 104 select the background. Any other value, including -1, uses
            // the first one.
            101 -> R.drawable.ic_good_friend
            102 -> R.drawable.ic_best_friend
            103 -> R.drawable.ic_close_friend
            104 -> R.drawable.ic_lover
            else -> R.drawable.ic_good_friend
        }
    }

    private fun getRelationText(relation: Int): String {
        return when (relation) {
            // Unknown relation codes fall back to the text for 101.
            101 -> context.getString(R.string.public_live_intimacy_100w)
            102 -> context.getString(R.string.public_live_intimacy_200w)
            103 -> context.getString(R.string.public_live_intimacy_1200w)
            104 -> context.getString(R.string.public_live_intimacy_3000w)
            else -> context.getString(R.string.public_live_intimacy_100w)
        }
    }

    private fun buildDefaultIconSpan(): SpannableStringBuilder {
        val spannable = SpannableStringBuilder("d666666666")
        val iconLoaded = false
        if (!iconLoaded) return spannable
        ImageLoader.loadUrlWithCallback(
            context,
            null,
            14,
            14,
            true,
            object : ImageLoader.ImageRequestListener {
                override fun onSuccess(bitmap: Bitmap?): Boolean {

                    return false
                }

                override fun onError(): Boolean {
                    return false
                }

                override fun onStart(): Boolean {
                    return false
                }
            }
        ) { bmp ->
            val size = CommonUtils.dpToPx(context, 14f)

            val paddingY = CommonUtils.dpToPx(context, 2f)

            val scaledBitmap = bmp?.let {
                Bitmap.createScaledBitmap(it, size, size, true)
            }
            val drawable = scaledBitmap?.toDrawable(context.resources)?.apply {
                setBounds(0, 0, size, size)
            }

            drawable?.let {
                val span = centerImageSpan(it, paddingY)

                spannable.setSpan(span, 0, "d".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                recyclerView?.adapter?.notifyDataSetChanged()
            }
        }
        return spannable
    }

    @SuppressLint("StaticFieldLeak")
    private fun buildMedalSpan(imageUrl: String?, tv: TextView): SpannableStringBuilder {
        // The four spaces reserve room for the image, which replaces the first character when the
        // asynchronous load completes.
        val spannable = SpannableStringBuilder("    ")

        val metrics = tv.paint.fontMetricsInt

        val fontHeight = metrics.descent - metrics.ascent
        ImageLoader.loadUrlWithCallback(
            context,
            imageUrl,
            2 * fontHeight / 3,
            fontHeight
        ) { bmp ->
            val span = MAligmentImageSpan(bmp!!, ImageSpan.ALIGN_BOTTOM)

            spannable.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    @SuppressLint("StaticFieldLeak")
    private fun buildMedalSpan2(imageUrl: String?, tv: TextView): SpannableStringBuilder {
        val spannable = SpannableStringBuilder("    ")

        val metrics = tv.paint.fontMetricsInt
        // 动态适配 bitmap 高度为 fontHeight
        val fontHeight = metrics.descent - metrics.ascent
        ImageLoader.loadUrlWithCallback(imageUrl, fontHeight ) { bmp ->
            if (bmp != null) {
                // 宽度按比例等比例缩放
                val radio = bmp.width.toFloat() / bmp.height.toFloat()
                // The width keeps the bitmap's aspect ratio at font height. A 90 by 30 bitmap with
                // a font height of 36 gives 108 by 36.
                val finalWidth = (fontHeight * radio).toInt()
                val span = MAligmentImageSpan(bmp, ImageSpan.ALIGN_BOTTOM).apply {
                    // 若想适配 描述文字高度 下面这行必须要加
                    bounds = Rect(0, 0, finalWidth, fontHeight)
                }
                // Two spaces are appended once the image arrives. The image span still covers only
                // the first of the placeholder characters.
                spannable.append("  ")
                spannable.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }


    @SuppressLint("StaticFieldLeak")
    private fun buildPlateSpan(imageUrl: String?, tv: TextView): SpannableStringBuilder {
        val spannable = SpannableStringBuilder("    ")

        val metrics = tv.paint.fontMetricsInt

        val fontHeight = metrics.descent - metrics.ascent
        ImageLoader.loadUrlWithCallback(
            context,
            imageUrl,
            2 * fontHeight / 3,
            fontHeight
        ) { bmp ->
            val span = MAligmentImageSpan(
                bmp!!,
                ImageSpan.ALIGN_CENTER,
                CommonUtils.dpToPx(context, 4f)
            )

            spannable.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    private fun buildLevelBadge(
        level: Int,
        levelClass: Int
    ): SpannableStringBuilder {
        val spannable = SpannableStringBuilder("$level")

        // Wealth classes of 30 and above map to "5". Lower classes are used as their own string.
        var c = if (levelClass >= 30) "5" else "$levelClass"
        spannable.setSpan(
            ReplacementSpan()  //需要背景颜色时 替换为SpanImageSpan
                .setRound(7f)
                .setPaddingStart(4f)
                .setPaddingEnd(4f)
                .setTagSizeRatio(1.0f)
                .setTextSizeRatio(1)
                .setBackground(
                    WealthUtil.getwealthColor(c)
                )
                .setTextColor(Color.WHITE),
            0,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        c = if (levelClass >= 30) "5" else "$levelClass"
        spannable.setSpan(
            ReplacementSpan()  //需要背景颜色时 替换为SpanImageSpan
                .setRound(7f)
                .setPaddingEnd(CommonUtils.dpToPx(context, 4f))
                .setTagSizeRatio(1.0f)
                .setBackground(
                    WealthUtil
                        .getwealthColor(if (level >= 31) 31 else level)
                ),
            spannable.length - 1,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    private fun buildRelationBadge(relation: Int): SpannableStringBuilder {
        // A single space carries the badge, and the whole span is drawn by ReplacementSpan.
        val spannable = SpannableStringBuilder(" ")
        val bg = when (relation) {
            101 -> R.color.intimacy_level01
            102 -> R.color.intimacy_level02
            103 -> R.color.intimacy_level03
            104 -> R.color.intimacy_level04
            else -> R.color.intimacy_level01
        }
        spannable.setSpan(
            ReplacementSpan()
                .setRound(CommonUtils.dpToPx(context, 7f).toFloat())
                .setPaddingStart(CommonUtils.dpToPx(context, 0f).toFloat())
                .setPaddingEnd(CommonUtils.dpToPx(context, 0f).toFloat())
                .setTagSizeRatio(1.0f)
                .setTextSizeRatio(1)
                .setBackground(
                    context.resources.getColor(bg)
                )
                .setTextColor(Color.WHITE),
            0,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    class LuckyLottoRewardHolder(val binding:  PublicLiveChatItemLuckyLottoRewardBinding) :
        RecyclerView.ViewHolder(binding.root)



    class ReceiveCoinRewardHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var container: FrameLayout

        var contentView: TextView

        init {
            container = view.findViewById(ViewIds2.container)
            contentView = view.findViewById(ViewIds2.content)
        }
    }

    class ZalvonorGiftHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var content: TextView

        init {
            content = view.findViewById(ViewIds2.content)
        }
    }

}
