/*
 * Shows a live-room chat list in five row layouts, chosen from each message's sender and showType,
 * and fills every row with an avatar and message text. getItemViewType maps each bean to a type
 * code, onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the bean to
 * that holder's bind method. Plain gift, bless gift, blind-box and skill messages become spannable
 * text whose name segments report taps through memberOperateListener; gift rows first load the
 * gift icon asynchronously and draw only if the row still shows the same bean. Holders keep the
 * SVGA path in the avatar view's tag so the attach and detach callbacks can restart or stop the
 * avatar effect.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import chatbubble.ChatBubbleManager
import app.text.span.TextStyleSpan
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatCenterBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatLeftBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatLightLeftBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatLightRightBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatRightBinding
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.view.stateview.StateTextView
import app.gift3.DensityUtil
import app.util5.dpToPx
import app.dranolor.state.DranoLorState
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.textspan.AutoHeightImageSpan
import app.locale2.LocaleManager

class TwoPersonChatListAdapter(context: Context, list: MutableList<PublicLiveChatMsgBean>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once from AuthManager.userId in init; getItemViewType compares against this stored
     * value, while the gift and skill builders read AuthManager.userId each time they run.
     */
    private val currentUserId: String?
    private var memberOperateListener: MemberOperateListener? = null
    val context: Context
    /**
     * The same list object the caller passed in, assigned in init; addMessage and clearMessages
     * change it in place and then notify the adapter.
     */
    val chatList: MutableList<PublicLiveChatMsgBean>?

    inner class CenterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: PublicLiveItemChatCenterBinding?

        init {
            binding = PublicLiveItemChatCenterBinding.bind(itemView)
        }

        fun bindMetaContent(data: PublicLiveChatMsgBean?, position: Int) {
            binding?.chatText?.text = data?.meta?.content
        }
    }

    /**
     * The insertion index comes from indexOf, which returns the first element equal to msgBean;
     * with a null list nothing is added and -1 is passed to notifyItemInserted.
     */
    fun addMessage(msgBean: PublicLiveChatMsgBean) {
        if (chatList != null) {
            chatList?.add(msgBean)
        }
        notifyItemInserted(chatList?.indexOf(msgBean) ?: -1)
    }

    /**
     * Builds one blind-box line: the sender name (or the localized self label), the action text,
     * the box name in 【】, the formatted price of the won gift, that gift's name and icon, then the
     * tappable receiver names. Two extra lines follow: a total-cost line when the sender is the
     * current user, and a share line when the current user is a receiver with a positive
     * sharing_balance.
     */
    private fun bindBlindBoxMessage(tvChatContent: StateTextView?, giftSend: GiftSend?, giftBmp: Bitmap?) {
        val spannableStringBuilder = SpannableStringBuilder()
        val memberId = giftSend?.member?.id
        // Compared against the live AuthManager.userId rather than the adapter's stored
        // currentUserId.
        val isSendByMy = memberId == AuthManager.userId

        //发送礼物的人
        val memberName = if (isSendByMy) LocaleManager.getString(R.string.chat_sender_self) else "${giftSend?.member?.nickname ?: ""} "
        val memberNameSpan = SpannableString(memberName)
        val mCountColor = Color.parseColor("#FEDB7C")
        // An anonymous TextStyleSpan makes the name tappable and sends the sender, converted with
        // DranoLorMember.fromMember, to onNameClick.
        memberNameSpan.setSpan(object : TextStyleSpan(mCountColor) {
            override fun onClick(widget: View) {
                memberOperateListener?.onNameClick(DranoLorMember.fromMember(giftSend?.member))
            }
        }, 0, memberName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(memberNameSpan)

        spannableStringBuilder.append(LocaleManager.getString(R.string.chat_blind_box_action))
        // When blind_box_name is null, the default box name resource is used inside the brackets.
        val blindBoxName = "【${giftSend?.blind_box_name ?: LocaleManager.getString(R.string.chat_blind_box_default_name)}】" //盲盒礼物名称
        spannableStringBuilder.append(blindBoxName)
        spannableStringBuilder.append(LocaleManager.getString(R.string.chat_blind_box_price_label))
        // A missing blind_box_gift price is formatted as 0.
        val priceStr = LocaleManager.getFormattedString(R.string.chat_blind_box_price_format, giftSend?.blind_box_gift?.price ?: 0)
        spannableStringBuilder.append(priceStr)
        //礼物名称
        val giftName = giftSend?.blind_box_gift?.name ?: ""
        spannableStringBuilder.append(giftName)
        // The icon is appended only when a bitmap arrived; with no bitmap the gift name stands
        // alone.
        giftBmp?.let {
            spannableStringBuilder.append(buildGiftImageText(it))
        }

        spannableStringBuilder.append(LocaleManager.getString(R.string.chat_blind_box_target_label))
        //接收礼物的人
        val targetMembers = if ((giftSend?.targets?.size ?: 0) > 0) giftSend?.targets else {
            val tempList = arrayListOf<Member>()
            giftSend?.target?.let {
                tempList.add(it)
            }
            tempList
        }
        targetMembers?.let {
            // Names are joined with "、" and the last one gets a space, e.g. receivers A, B, C give
            // "A、B、C ".
            it.forEachIndexed i@{ index, member ->
                val nickName = member.nickname ?: ""
                val nickNameSpan = SpannableString(nickName)
                nickNameSpan.setSpan(object : TextStyleSpan(mCountColor) {
                    override fun onClick(widget: View) {
                        memberOperateListener?.onNameClick(DranoLorMember.fromMember(member))
                    }
                }, 0, nickName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.append(nickNameSpan)
                if (index == it.size - 1) {
                    spannableStringBuilder.append(" ") //end
                } else {
                    spannableStringBuilder.append("、") // interval
                }
            }
        }

        if (isSendByMy) {// send by me
            spannableStringBuilder.append("\n" + LocaleManager.getString(R.string.chat_blind_box_cost_label))
            // The total is giftSend.gift.price times the receiver count, e.g. price 100 sent to 3
            // receivers shows the prefix followed by 300.
            val strCost = "${LocaleManager.getString(R.string.chat_blind_box_cost_prefix)}${(giftSend?.gift?.price ?: 0) * (targetMembers?.size ?: 0)}"
            val costSpan = SpannableString(strCost)
            val costColor = Color.parseColor("#FEDB7C")
            costSpan.setSpan(GiftTotalPriceSpan(costColor), 0, strCost.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(costSpan)
        }
        // The current user among the receivers gets a share of the balance
        targetMembers?.find {
            it.id == AuthManager.userId && it.sharing_balance > 0
        }?.let { m ->
            spannableStringBuilder.append("\n" + LocaleManager.getString(R.string.chat_sharing_balance_label))
            // The stored sharing_balance is shown divided by 10 and followed by the unit string,
            // e.g. 250 is shown as 25.
            val strCost = "${m.sharing_balance / 10}${LocaleManager.getString(R.string.chat_sharing_balance_unit)}"
            val costSpan = SpannableString(strCost)
            val costColor = Color.parseColor("#FEDB7C")
            costSpan.setSpan(SharingBalanceSpan(costColor), 0, strCost.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(costSpan)
        }


        // LinkMovementMethod lets the TextView send taps to the spans' onClick handlers.
        tvChatContent?.movementMethod = LinkMovementMethod.getInstance()
        // BufferType.SPANNABLE keeps the builder's spans on the text that is set.
        tvChatContent?.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Builds a bless-gift line: prefix, tappable receiver names, infix, gift name, optional icon
     * and a fixed "x1". A cost line is added when the current user sent it and cost_type is not 1.
     */
    fun bindBlessGiftMessage(tvChatContent: StateTextView?, giftSend: GiftSend?, giftBmp: Bitmap?) {
        val memberId = giftSend?.member?.id
        val isSendByMy = memberId == AuthManager.userId

        //接收礼物的人
        val targetMembers = if ((giftSend?.targets?.size ?: 0) > 0) giftSend?.targets else {
            val tempList = arrayListOf<Member>()
            giftSend?.target?.let {
                tempList.add(it)
            }
            tempList
        }

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(LocaleManager.getString(R.string.chat_bless_gift_prefix))
        targetMembers?.let {
            it.forEachIndexed i@{ index, member ->
                val nickName = member.nickname ?: ""
                val nickNameSpan = SpannableString(nickName)
                val mCountColor = Color.parseColor("#FEDB7C")
                nickNameSpan.setSpan(object : TextStyleSpan(mCountColor) {
                    override fun onClick(widget: View) {
                        memberOperateListener?.onNameClick(DranoLorMember.fromMember(member))
                    }
                }, 0, nickName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.append(nickNameSpan)
                if (index == it.size - 1) {
                    spannableStringBuilder.append(" ") //end
                } else {
                    spannableStringBuilder.append("、") // interval
                }
            }
        }
        spannableStringBuilder.append(LocaleManager.getString(R.string.chat_bless_gift_infix))
        // The name is appended only when present, so a null name adds no text.
        if (giftSend?.gift?.name != null) {
            spannableStringBuilder.append(giftSend?.gift?.name)
        }

        giftBmp?.let {
            // The space separates the gift name from the icon span.
            spannableStringBuilder.append(" ")
            spannableStringBuilder.append(buildGiftImageText(it))
        }
        // The quantity text is always "x1"; the total below scales by receiver count, not by this
        // value.
        spannableStringBuilder.append("x1")


        // cost_type 1 suppresses the cost line even for the sender's own gifts.
        if (isSendByMy && giftSend?.gift?.cost_type != 1) {
            spannableStringBuilder.append("\n")
            // Price times receiver count goes into the cost format, e.g. price 50 to 2 receivers
            // formats 100.
            val strCost = LocaleManager.getFormattedString(R.string.chat_gift_cost_format, (giftSend?.gift?.price ?: 0) * (targetMembers?.size ?: 0))
            val costSpan = SpannableString(strCost)
            val costColor = Color.parseColor("#FEDB7C")
            costSpan.setSpan(BlessGiftPriceSpan(costColor), 0, strCost.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(costSpan)
        }

        tvChatContent?.movementMethod = LinkMovementMethod.getInstance()
        tvChatContent?.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * come_from "bless" selects the bless layout; any other value, including null, uses the plain
     * send-gift layout.
     */
    private fun bindGiftChatMessage(tvChatContent: StateTextView?, data: PublicLiveChatMsgBean?, giftBmp: Bitmap?) {
        if (data?.come_from == "bless") {
            bindBlessGiftMessage(tvChatContent, data.giftSend, giftBmp)
        } else {
            bindSendGiftMessage(tvChatContent, data?.giftSend, giftBmp)
        }
    }

    /**
     * Builds a plain gift line: prefix, tappable receiver names, gift name (empty when missing),
     * optional icon, "x1", and for the sender's own gifts with cost_type other than 1 a cost line
     * with price times receiver count.
     */
    fun bindSendGiftMessage(tvChatContent: StateTextView?, giftSend: GiftSend?, giftBmp: Bitmap?) {
        val memberId = giftSend?.member?.id
        val isSendByMy = memberId == AuthManager.userId

        //接收礼物的人
        val targetMembers = if ((giftSend?.targets?.size ?: 0) > 0) giftSend?.targets else {
            val tempList = arrayListOf<Member>()
            giftSend?.target?.let {
                tempList.add(it)
            }
            tempList
        }

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(LocaleManager.getString(R.string.chat_send_gift_prefix))
        targetMembers?.let {
            it.forEachIndexed i@{ index, member ->
                val nickName = member.nickname ?: ""
                val nickNameSpan = SpannableString(nickName)
                val mCountColor = Color.parseColor("#FEDB7C")
                nickNameSpan.setSpan(object : TextStyleSpan(mCountColor) {
                    override fun onClick(widget: View) {
                        memberOperateListener?.onNameClick(DranoLorMember.fromMember(member))
                    }
                }, 0, nickName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.append(nickNameSpan)
                if (index == it.size - 1) {
                    spannableStringBuilder.append(" ") //end
                } else {
                    spannableStringBuilder.append("、") // interval
                }
            }
        }
        spannableStringBuilder.append(giftSend?.gift?.name ?: "")

        giftBmp?.let {
            spannableStringBuilder.append(" ")
            spannableStringBuilder.append(buildGiftImageText(it))
        }
        spannableStringBuilder.append("x1")


        if (isSendByMy && giftSend?.gift?.cost_type != 1) {
            spannableStringBuilder.append("\n")
            val strCost = LocaleManager.getFormattedString(R.string.chat_gift_cost_format, (giftSend?.gift?.price ?: 0) * (targetMembers?.size ?: 0))
            val costSpan = SpannableString(strCost)
            val costColor = Color.parseColor("#FEDB7C")
            // SendGiftPriceSpan colors the cost text, and its empty onClick leaves taps on it
            // doing nothing.
            costSpan.setSpan(SendGiftPriceSpan(costColor), 0, strCost.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(costSpan)
        }

        tvChatContent?.movementMethod = LinkMovementMethod.getInstance()
        tvChatContent?.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Builds a skill line: sender name (or self label), target prefix, tappable target name,
     * action text, formatted hit count, skill name and suffix.
     */
    private fun bindSkillMessage(tvChatContent: StateTextView?, e: PublicLiveChatMsgBean?) {
        val skillMsg = e?.skillInfo
        val spannableStringBuilder = SpannableStringBuilder()
        val memberId = e?.member?.member_id
        // The self check here uses member.member_id, while the gift builders use member.id.
        val isSendByMy = memberId == AuthManager.userId

        //发送技能的人
        val memberName = if (isSendByMy) LocaleManager.getString(R.string.chat_sender_self) else "${e?.member?.nickname ?: ""} "
        val memberNameSpan = SpannableString(memberName)
        val mCountColor = Color.parseColor("#FEDB7C")
        memberNameSpan.setSpan(object : TextStyleSpan(mCountColor) {
            override fun onClick(widget: View) {
                // The click handler reads e?.member when tapped and converts it with
                // DranoLorMember.fromMember.
                memberOperateListener?.onNameClick(DranoLorMember.fromMember(e?.member))
            }
        }, 0, memberName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(memberNameSpan)

        spannableStringBuilder.append(LocaleManager.getString(R.string.chat_skill_target_prefix) + " ")
        // Only the single target field is used; there is no targets list for skills.
        val targetName = e?.target?.nickname ?: ""
        val targetNameSpan = SpannableString(targetName)
        targetNameSpan.setSpan(object : TextStyleSpan(mCountColor) {
            override fun onClick(widget: View) {
                memberOperateListener?.onNameClick(DranoLorMember.fromMember(e?.target))
            }
        }, 0, targetName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableStringBuilder.append(targetNameSpan) //接收技能的对象
        spannableStringBuilder.append(LocaleManager.getString(R.string.chat_skill_action))

        // hit_times is passed straight to the format string without a fallback.
        spannableStringBuilder.append(LocaleManager.getFormattedString(R.string.chat_skill_hit_times_format, skillMsg?.hit_times))
        spannableStringBuilder.append(skillMsg?.skill_name ?: "")  //技能名称

        spannableStringBuilder.append(" " + LocaleManager.getString(R.string.chat_skill_suffix))

        tvChatContent?.movementMethod = LinkMovementMethod.getInstance()
        tvChatContent?.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Empties the shared list and redraws every row, because individual removals are not reported.
     */
    fun clearMessages() {
        chatList?.clear()
        notifyDataSetChanged()
    }


    /**
     * Draws the gift bitmap scaled into a new 10dp square ARGB_8888 bitmap and returns "<img> "
     * with an AutoHeightImageSpan over the placeholder. If dp2px gives 0 or less an empty builder
     * is returned; with a null giftBitmap the span shows a blank square. Each call allocates a new
     * bitmap.
     */
    fun buildGiftImageText(giftBitmap: Bitmap?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val height = DensityUtil.dp2px(10f)
        val width = DensityUtil.dp2px(10f)
        // Bitmap.createBitmap needs a positive size, so the image is skipped when the dp
        // conversion yields 0.
        if (width > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            giftBitmap?.let {
                val drawable = BitmapDrawable(context.resources, it)
                // The bounds make the drawable stretch the source bitmap to fill the whole 10dp
                // square.
                drawable.bounds = Rect(0, 0, width, height)
                drawable.draw(canvas)
            }
            // The image span replaces the "<img>" placeholder
            builder.append("<img>").append(" ")
            // The range 0 to 5 is exactly the length of "<img>", so the trailing space stays
            // outside the image; changing the placeholder means changing this end index.
            builder.setSpan(AutoHeightImageSpan(context, bitmap), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    override fun getItemCount(): Int {
        // A null list is treated as having no rows.
        return if (chatList == null) 0 else chatList!!.size
    }

    /**
     * Beans with no member go to the center row; showType 1 picks the light variants; otherwise
     * the plain left or right row is used, with right meaning the member's id equals the stored
     * currentUserId. E.g. the current user's message with showType 0 gives 2, and another user's
     * with showType 1 gives 3.
     */
    override fun getItemViewType(position: Int): Int {
        val bean: PublicLiveChatMsgBean? = if (chatList == null) null else chatList!![position]
        // 0: left, 1: center, 2: right, 3: light left, 4: light right
        return if (bean == null || bean.member == null) {
            1
        } else if (bean.showType == 1) {
            if (bean.member?.id == currentUserId) {
                4
            } else {
                3
            }
        } else {
            if (bean.member?.id == currentUserId) {
                2
            } else {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The bean is passed to whichever holder class matches; only one of the checks below can
        // succeed for a given holder.
        val bean: PublicLiveChatMsgBean? = if (chatList == null) null else chatList!![position]
        if (holder is LeftHolder) {
            holder.bindData(bean, position)
        }
        if (holder is CenterHolder) {
            holder.bindMetaContent(bean, position)
        }
        if (holder is RightHolder) {
            holder.bindData(bean, position)
        }
        if (holder is LightLeftHolder) {
            holder.bindData(bean, position)
        }
        if (holder is LightRightHolder) {
            holder.bindData(bean, position)
        }
    }

    /**
     * Type codes follow getItemViewType; any other value falls back to the left layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val leftView: View = LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_left, parent, false)
            return LeftHolder(leftView)
        }
        if (viewType == 1) {
            val leftView: View = LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_center, parent, false)
            return CenterHolder(leftView)
        }
        if (viewType == 2) {
            val rightView: View = LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_right, parent, false)
            return RightHolder(rightView)
        }
        if (viewType == 3) {
            val rightView: View = LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_light_left, parent, false)
            return LightLeftHolder(rightView)
        }
        if (viewType == 4) {
            val rightView: View = LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_light_right, parent, false)
            return LightRightHolder(rightView)
        }
        val defView: View = LayoutInflater.from(context).inflate(R.layout.public_live_item_chat_left, parent, false)
        return LeftHolder(defView)
    }

    /**
     * When a row comes back on screen, its avatar is shown again using the SVGA path saved in the
     * tag at bind time, restarting the effect that was stopped on detach.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is LeftHolder) {
            holder.refreshAvatar(holder.position)
        } else if (holder is RightHolder) {
            holder.refreshAvatar(holder.position)
        } else if (holder is LightLeftHolder) {
            holder.refreshAvatar(holder.position)
        } else if (holder is LightRightHolder) {
            holder.refreshAvatar(holder.position)
        }
    }

    /**
     * LeftHolder and RightHolder stop their avatar effects through releaseAvatar, and the light
     * holders stop them on their avatar views directly.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is LeftHolder) {
            holder.releaseAvatar()
        } else if (holder is RightHolder) {
            holder.releaseAvatar()
        } else if (holder is LightLeftHolder) {
            holder.binding?.avatarView?.stopAvatarEffect()
        } else if (holder is LightRightHolder) {
            holder.binding?.avatarView?.stopAvatarEffect()
        }
    }

    /**
     * Replaces any earlier listener; null turns off avatar and name tap reporting.
     */
    fun setMemberOperateListener(memberOperateListener: MemberOperateListener?) {
        this.memberOperateListener = memberOperateListener
    }

    /**
     * onAvatarClick comes from the avatar views, onNameClick from the name spans in gift and skill
     * lines.
     */
    interface MemberOperateListener {
        fun onAvatarClick(member: DranoLorMember?)
        fun onNameClick(member: DranoLorMember?)
    }

    /**
     * Plain row for other users' messages (view type 0); fills the avatar from the room's member
     * record and the text according to meta_type.
     */
    inner class LeftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: PublicLiveItemChatLeftBinding?

        init {
            binding = PublicLiveItemChatLeftBinding.bind(itemView)
        }

        fun bindData(data: PublicLiveChatMsgBean?, position: Int) {
            // The avatar, gender and brand come from the current room's member record, so a sender
            // not found in the room gets a null user, no avatar URL and the male background.
            var currentRoom: DranoLorRoom? = DranoLorState.currentRoom
            var tmpUser: DranoLorMember? = currentRoom?.getMemberById(data?.member?.id)
            val svgaPath = GiftResourceUtil.getSvgaPath(itemView.context, tmpUser?.brand?.svga_name)
            binding?.avatarView?.setPadding(0.dpToPx(),0.dpToPx())
            binding?.avatarView?.setMargin(7.dpToPx(),0.dpToPx())
            binding?.avatarView?.showStaticAvatarAsDefault(true)
            binding?.avatarView?.showAvatarWithPath(tmpUser?.avatar_url?: tmpUser?.avatar, svgaPath)
            // The path is saved in the tag so refreshAvatar can reuse it after the view is
            // reattached.
            binding?.avatarView?.tag = svgaPath
            binding?.avatarView?.setOnClickListener { v: View? ->
                memberOperateListener?.onAvatarClick(tmpUser)
            }
            binding?.apply {
                if (data?.meta_type == "text") {
                    val isMyMessage = (data.member?.uid == AuthManager.userId)
                    // For text messages the bubble id comes from the sender's brand; for the
                    // user's own message with no id or 0, the current member's own chat_frame is
                    // used instead. isMyMessage compares member.uid.
                    var chatBubbleId = data.member?.brand?.chat_frame
                    if ((chatBubbleId == null || chatBubbleId == 0) && isMyMessage) {
                        chatBubbleId = AuthManager.memberManager.getCurrentMember().brand?.chat_frame
                    }
                    // A non-null id is given to ChatBubbleManager; a callback value of null there,
                    // or no id at all, falls back to white text on the gendered default
                    // background.
                    if (chatBubbleId != null) {
                        ChatBubbleManager.bindBubbleBackground(
                            chatText,
                            chatBubbleId,
                            !isMyMessage,
                            "#FFFFFF",
                            0
                        ) {
                            needUseDefaultBg ->
                            //需要使用默认的气泡背景图
                            if (needUseDefaultBg == null) {
                                chatText.setTextColor(Color.parseColor("#FFFFFF"))
                                chatText.setBackgroundResource(if (tmpUser?.isFemale == true) R.drawable.shape_message_female else R.drawable.shape_message_male)
                            }
                        }
                    } else {
                        chatText.setTextColor(Color.parseColor("#FFFFFF"))
                        chatText.setBackgroundResource(if (tmpUser?.isFemale == true) R.drawable.shape_message_female else R.drawable.shape_message_male)
                    }
                } else {
                    // Non-text messages always use the gendered default background.
                    chatText.setTextColor(Color.parseColor("#FFFFFF"))
                    chatText.setBackgroundResource(if (tmpUser?.isFemale == true) R.drawable.shape_message_female else R.drawable.shape_message_male)
                }
            }
            // Gift text is set only inside the image callback. The identity check against the list
            // entry at adapterPosition skips a late result if this holder was recycled for another
            // bean, or was removed and has no position.
            if (data?.meta_type == "send_gift") {
                val giftIconUrl = data?.giftSend?.gift?.icon_url
                ImageLoader.loadUrlWithCallback(context, giftIconUrl) {
                    if (chatList?.getOrNull(adapterPosition) === data) bindGiftChatMessage(binding?.chatText, data, it)
                }
            } else if (data?.meta_type == "blind_box_send_gift") {
                val giftIconUrl = data?.giftSend?.gift?.icon_url
                ImageLoader.loadUrlWithCallback(context, giftIconUrl) {
                    if (chatList?.getOrNull(adapterPosition) === data) bindBlindBoxMessage(binding?.chatText, data?.giftSend, it)
                }
            } else {
                // Any other meta_type, including "skill", shows meta.content as plain text in this
                // row.
                binding?.chatText?.text = data?.meta?.content
            }
        }

        /**
         * Looks up the member again in the current room for the given position and redraws the
         * avatar with the saved SVGA path; an out-of-range position gives a null member.
         */
        fun refreshAvatar(position: Int) {
            val currentRoom: DranoLorRoom? = DranoLorState.currentRoom
            val member = currentRoom?.getMemberById(chatList?.getOrNull(position)?.member?.id)
            val svgaPathTag = binding?.avatarView?.tag as? String
            binding?.avatarView?.showStaticAvatarAsDefault(true)
            binding?.avatarView?.showAvatarWithPath(member?.avatar_url?: member?.avatar, svgaPathTag)
        }

        /**
         * Called on detach so the avatar effect does not keep running for a row that is off
         * screen.
         */
        fun releaseAvatar() {
            binding?.avatarView?.stopAvatarEffect()
        }
    }

    /**
     * Light row for other users' messages with showType 1: plain meta.content text, no bubble or
     * gift handling, with the background and text color chosen from the member's gender.
     */
    inner class LightLeftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: PublicLiveItemChatLightLeftBinding?

        init {
            binding = PublicLiveItemChatLightLeftBinding.bind(itemView)
        }

        fun bindData(data: PublicLiveChatMsgBean?, position: Int) {
            var currentRoom: DranoLorRoom? = DranoLorState.currentRoom
            var tmpUser: DranoLorMember? = currentRoom?.getMemberById(data?.member?.id)

            val svgaPath = GiftResourceUtil.getSvgaPath(itemView.context, tmpUser?.brand?.svga_name)
            binding?.avatarView?.setPadding(0.dpToPx(),0.dpToPx())
            binding?.avatarView?.setMargin(7.dpToPx(),0.dpToPx())
            binding?.avatarView?.showStaticAvatarAsDefault(true)
            binding?.avatarView?.showAvatarWithPath(tmpUser?.avatar_url ?: tmpUser?.avatar, svgaPath)
            binding?.avatarView?.tag = svgaPath

            binding?.avatarView?.setOnClickListener { v: View? ->
                memberOperateListener?.onAvatarClick(tmpUser)
            }
            // Female members get the pink text color and female background; unknown or other
            // members get the blue variant.
            binding?.contentContainer?.setBackgroundResource(if (tmpUser?.isFemale == true) R.drawable.shape_message_female_ else R.drawable.shape_message_male_)
            binding?.lightText?.text = data?.meta?.content
            binding?.lightText?.setTextColor(Color.parseColor(if (tmpUser?.isFemale == true) "#FF8CB3" else "#D1F0F9"))
        }

        fun refreshAvatar(position: Int) {
            val currentRoom: DranoLorRoom? = DranoLorState.currentRoom
            val member = currentRoom?.getMemberById(chatList?.getOrNull(position)?.member?.id)
            val svgaPathTag = binding?.avatarView?.tag as? String
            binding?.avatarView?.showStaticAvatarAsDefault(true)
            binding?.avatarView?.showAvatarWithPath(member?.avatar_url?: member?.avatar, svgaPathTag)
        }
    }

    /**
     * Light row for the current user's messages with showType 1; it differs from the light left
     * row only in its right-facing backgrounds and in refreshAvatar.
     */
    inner class LightRightHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: PublicLiveItemChatLightRightBinding?

        init {
            binding = PublicLiveItemChatLightRightBinding.bind(itemView)
        }

        fun bindData(data: PublicLiveChatMsgBean?, position: Int) {
            val currentRoom: DranoLorRoom? = DranoLorState.currentRoom
            var tmpUser: DranoLorMember? = currentRoom?.getMemberById(data?.member?.id)

            val svgaPath = GiftResourceUtil.getSvgaPath(itemView.context, tmpUser?.brand?.svga_name)
            binding?.avatarView?.setPadding(0.dpToPx(),0.dpToPx())
            binding?.avatarView?.setMargin(7.dpToPx(),0.dpToPx())

            binding?.avatarView?.showStaticAvatarAsDefault(true)
            binding?.avatarView?.showAvatarWithPath(tmpUser?.avatar_url ?: tmpUser?.avatar, svgaPath)
            binding?.avatarView?.tag = svgaPath

            binding?.avatarView?.setOnClickListener { v: View? ->
                memberOperateListener?.onAvatarClick(tmpUser)
            }
            binding?.contentContainer?.setBackgroundResource(if (tmpUser?.isFemale == true) R.drawable.shape_message_female_right_ else R.drawable.shape_message_male_right_)
            binding?.lightText?.text = data?.meta?.content
            binding?.lightText?.setTextColor(Color.parseColor(if (tmpUser?.isFemale == true) "#FF8CB3" else "#D1F0F9"))
        }

        fun refreshAvatar(position: Int) {
            // Unlike the left holders, this reads the avatar from the bean's own member instead of
            // the room member list, and uses get rather than getOrNull.
            val member = chatList?.get(position)?.member
            val svgaPathTag = binding?.avatarView?.tag as? String
            binding?.avatarView?.showStaticAvatarAsDefault(true)
            binding?.avatarView?.showAvatarWithPath(member?.avatar_url ?: member?.avatar, svgaPathTag)
        }
    }

    /**
     * Row for the current user's messages (view type 2); it handles the same bubble and gift logic
     * as LeftHolder and also renders "skill" messages.
     */
    inner class RightHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: PublicLiveItemChatRightBinding?

        init {
            binding = PublicLiveItemChatRightBinding.bind(itemView)
        }

        fun bindData(data: PublicLiveChatMsgBean?, position: Int) {
            var currentRoom: DranoLorRoom? = DranoLorState.currentRoom
            var tmpUser: DranoLorMember? = currentRoom?.getMemberById(data?.member?.id)

            val svgaPath = GiftResourceUtil.getSvgaPath(itemView.context, tmpUser?.brand?.svga_name)
            binding?.avatarView?.setPadding(0.dpToPx(),0.dpToPx())
            binding?.avatarView?.setMargin(7.dpToPx(),0.dpToPx())
            binding?.avatarView?.showStaticAvatarAsDefault(true)
            binding?.avatarView?.showAvatarWithPath(tmpUser?.avatar_url ?: tmpUser?.avatar, svgaPath)
            binding?.avatarView?.tag = svgaPath

            binding?.avatarView?.setOnClickListener { v: View? ->
                memberOperateListener?.onAvatarClick(tmpUser)
            }
            binding?.apply {
                if (data?.meta_type == "text") {
                    val isMyMessage = (data.member?.uid == AuthManager.userId)
                    var chatBubbleId = data.member?.brand?.chat_frame
                    // The bubble id falls back to the current member's chat_frame when the message
                    // is the user's own and the sender has no id or 0.
                    if ((chatBubbleId == null || chatBubbleId == 0) && isMyMessage) {
                        chatBubbleId = AuthManager.memberManager.getCurrentMember().brand?.chat_frame
                    }
                    if (chatBubbleId != null) {
                        ChatBubbleManager.bindBubbleBackground(
                            tvChatContent,
                            chatBubbleId,
                            !isMyMessage,
                            "#FFFFFF",
                            0
                        ) {
                            needUseDefaultBg ->
                            //需要使用默认的气泡背景图
                            if (needUseDefaultBg == null) {
                                tvChatContent.setTextColor(Color.parseColor("#FFFFFF"))
                                tvChatContent.setBackgroundResource(if (tmpUser?.isFemale == true) R.drawable.shape_message_female else R.drawable.shape_message_male)
                            }
                        }
                    } else {
                        tvChatContent.setTextColor(Color.parseColor("#FFFFFF"))
                        tvChatContent.setBackgroundResource(if (tmpUser?.isFemale == true) R.drawable.shape_message_female else R.drawable.shape_message_male)
                    }
                } else {
                    tvChatContent.setTextColor(Color.parseColor("#FFFFFF"))
                    tvChatContent.setBackgroundResource(if (tmpUser?.isFemale == true) R.drawable.shape_message_female else R.drawable.shape_message_male)
                }
            }
            if (data?.meta_type == "send_gift") {
                val giftIconUrl = data.giftSend?.gift?.icon_url
                ImageLoader.loadUrlWithCallback(context, giftIconUrl) {
                    // As in LeftHolder, the gift text is drawn only if this holder still shows the
                    // same bean when the icon arrives.
                    if (chatList?.getOrNull(adapterPosition) === data) bindGiftChatMessage(binding?.tvChatContent, data, it)
                }
            } else if (data?.meta_type == "blind_box_send_gift") {
                val giftIconUrl = data.giftSend?.gift?.icon_url
                ImageLoader.loadUrlWithCallback(context, giftIconUrl) {
                    if (chatList?.getOrNull(adapterPosition) === data) bindBlindBoxMessage(binding?.tvChatContent, data.giftSend, it)
                }
            } else if (data?.meta_type == "skill") {
                // Skill text is built synchronously because it has no icon to load.
                bindSkillMessage(binding?.tvChatContent, data)
            } else {
                binding?.tvChatContent?.text = data?.meta?.content
            }
        }

        fun refreshAvatar(position: Int) {
            // Reads the avatar URL from the bean's member rather than the room record used at bind
            // time.
            val member = chatList?.get(position)?.member
            val svgaPathTag = binding?.avatarView?.tag as? String
            binding?.avatarView?.showStaticAvatarAsDefault(true)
            binding?.avatarView?.showAvatarWithPath(member?.avatar_url ?: member?.avatar, svgaPathTag)
        }

        fun releaseAvatar() {
            binding?.avatarView?.stopAvatarEffect()
        }
    }

    companion object {}

    init {
        this.context = context
        // The current user id is stored once here, so later login changes do not affect how
        // getItemViewType picks left or right rows.
        currentUserId = AuthManager.userId
        chatList = list
    }
}
