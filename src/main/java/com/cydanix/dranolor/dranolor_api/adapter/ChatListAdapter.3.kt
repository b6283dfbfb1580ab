package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.velneto.playways.send.rp.bean.FRPItemBean
import app.util5.dpToPx
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.text.span.TextStyleSpan

class ChatListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LifecycleEventObserver {

    interface ChatActionListener {
        /**
         * 消息被点击
         */
        fun onMessageClick(msg: PublicLiveChatMsgBean?)

        /**
         * url被点击
         */
        fun onUrlClick(url: String?)

        /**
         * 成员被点击
         */
        fun onMemberClick(member: DranoLorMember?)

        /**
         * FRP item被点击
         */
        fun onFrpItemClick(item: FRPItemBean, member: Member?)

        /**
         * FRP item对应的成员被点击
         */
        fun onFrpItemMemberClick(frpItemBean: FRPItemBean, member: DranoLorMember?)

        fun onCaravanAttack(caravanAttackBean: CaravanAttackBean)
    }

    /**
     * Must be set before loadBlindBoxGiftImages runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    private var messages: MutableList<PublicLiveChatMsgBean>? = null

    private var listener: ChatActionListener? = null

    private val creationTime: Long = System.currentTimeMillis()

    private var currentUserId: String? = null

    private var lifecycle: Lifecycle? = null

    private var lastAddTime: Long = 0

    private var lastUpdateTime: Long = 0

    private var pendingTask: Runnable? = null

    /**
     * 盲盒礼物
     */
    class BlindBoxSendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarContainer = view.findViewById<FrameLayout>(ViewIds2.blindBoxAvatarContainer)
        val contentText = view.findViewById<TextView>(ViewIds2.blindBoxContent)
    }

    /**
     * 好友申请
     */
    fun bindFriendApplyText(e: PublicLiveChatMsgBean?, holder: AddFriendApplyHolder) {
        val senderName = e?.sender?.nickname ?: ""
        val applyName = e?.receiver?.nickname ?: ""
        val contentText = LocaleManager.getFormattedString(StringRes2.friendApplyContent, senderName, applyName)
        val spannableString = SpannableString(contentText)

        run {
            // The span starts at the first place the name appears in the formatted text. If both
            // names are the same, both spans cover that same range.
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

        // LinkMovementMethod is needed so that taps reach the onClick of the TextStyleSpan
        // objects.
        holder.titleView.movementMethod = LinkMovementMethod.getInstance()
        holder.titleView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * 好友申请已发送
     */
    fun bindFriendRequestText(e: PublicLiveChatMsgBean?, holder: AddFriendApplyHolder) {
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
        // avatar_url wins over avatar. The click still reports the member even when it is null.
        val url = member?.avatar_url ?: member?.avatar
        ImageLoader.loadImage(imageView, url, isCircle = true)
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
        // The text is bound first with no bitmaps, so it shows at once. The images are added to it
        // when their loads complete.
        bindBlindBoxSendGiftText(data, holder)
        this.loadBlindBoxGiftImages(data, holder)
    }

    fun loadBlindBoxGiftImages(data: PublicLiveChatMsgBean?, holder: BlindBoxSendGiftHolder) {
        val avatarUrl = data?.giftSend?.member?.avatar
        val giftUrl = data?.giftSend?.gift?.icon_url
        // The tag holds the sender's member id, so the view keeps the id of the message it was
        // last bound to.
        holder.contentText.tag = data?.giftSend?.member?.id
        var avatarBmp: Bitmap? = null
        var giftBmp: Bitmap? = null
        // Each load finishes on its own. Each callback redraws the whole text with whatever
        // bitmaps have arrived so far, so the callback that finishes last shows both images.
        ImageLoader.loadBitmap(this.context, avatarUrl, dpToPx(19), dpToPx(19), true) {
            avatarBmp = it
            bindBlindBoxSendGiftText(data, holder, avatarBmp, giftBmp)
        }
        ImageLoader.loadBitmap(this.context, giftUrl, dpToPx(20), dpToPx(20), false) {
            giftBmp = it
            bindBlindBoxSendGiftText(data, holder, avatarBmp, giftBmp)
        }
    }

    /**
     * 盲盒礼物文本
     */
    fun bindBlindBoxSendGiftText(e: PublicLiveChatMsgBean?, holder: BlindBoxSendGiftHolder, avatarBitmap: Bitmap? = null, giftBitmap: Bitmap? = null) {
        // Any exception while building or styling leaves the view's previous text unchanged,
        // because the catch is empty.
        try {
            // The "<avatar>" and "<gift>" placeholders go into the text only once their bitmap is
            // present. The image spans are then laid over them.
            val avatarTag = if (avatarBitmap != null) "<avatar>" else ""
            // The current user gets the localized self name. Other users get their nickname plus a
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
            // Builds entries like "A x2、B x1 ", joined with "、" and ending in a space. A missing
            // gift_num shows as 1.
            targets?.forEachIndexed(action = { index, item ->
                val name = item.nickname ?: ""
                targetNameAndNumBuilder.append(name).append(" x${item.gift_num ?: 1}")
                if (index == targets.size - 1) targetNameAndNumBuilder.append(" ") else targetNameAndNumBuilder.append("、")
            })

            val contentTxt = StringBuilder().apply {
                append(LocaleManager.getFormattedString(StringRes2.blindBoxGiftContent, avatarTag, userName,
                        blindBoxName, boxPriceText, giftName, giftTag, targetNameAndNumBuilder.toString()))
                append("\n")
                // Uses the gift's price, not the blind box price. For example, a price of 10 with
                // targets sending 2 and 1 (a null gift_num counts as 1) gives 10 * 3 = 30.
                var totalBalance = e?.giftSend?.gift?.price ?: 0
                var count = 0
                targets?.forEach {
                    count += it.gift_num ?: 1
                }
                val totalPrice = totalBalance * count
                val ySharingBalanceTag = LocaleManager.getFormattedString(StringRes2.amountContent, totalPrice)
                append(ySharingBalanceTag)

                val ySharingBalance = targets?.find {
                    it.id == AuthManager.getUserId() && it.sharing_balance > 0
                }
                // Integer division drops the remainder, so a sharing_balance of 25 shows as 2.
                // This line is added only for the current user's entry with a positive balance.
                val ySharingBalanceTxt = if (ySharingBalance != null) LocaleManager.getFormattedString(StringRes2.amountContent, (ySharingBalance.sharing_balance / 10).toString()) else ""
                if (ySharingBalance != null){
                    append("\n").append(ySharingBalanceTxt)
                }
            }.toString()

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
            // The total is worked out again here only to find its text. It must match the string
            // appended above exactly, or indexOf will not find it.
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

            val ySharingBalance = targets?.find {
                it.id == AuthManager.getUserId() && it.sharing_balance > 0
            }
            val ySharingBalanceTxt = if (ySharingBalance != null) LocaleManager.getFormattedString(StringRes2.amountContent, (ySharingBalance.sharing_balance / 10).toString()) else ""
            if (ySharingBalanceTxt.isNotEmpty()){
                val pos = contentTxt.indexOf(ySharingBalanceTxt)
                spannableString.setSpan(SharingBalanceSpan(Color.parseColor("#FEDB7C")), pos, pos + ySharingBalanceTxt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            holder.contentText.movementMethod = LinkMovementMethod.getInstance()
            holder.contentText.setText(spannableString, TextView.BufferType.SPANNABLE)
        } catch (e: Throwable) {
        }
    }

    /**
     * 加入小屋
     */
    fun bindJoinRoom(data: PublicLiveChatMsgBean?, viewHolder: JoinRoomHolder) {
        // Only a come_from of "bless" uses bindJoinRoom3. Any other value, including null, uses
        // bindJoinRoom2.
        if (data?.come_from == "bless") {
            bindJoinRoom3(data, viewHolder)
        } else {
            bindJoinRoom2(data, viewHolder)
        }
    }

}
