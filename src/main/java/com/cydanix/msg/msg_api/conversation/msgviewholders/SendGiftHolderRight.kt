/*
 * Renders an outgoing gift-send message as either a ring card or a regular gift card, then sets
 * the lock icon. bindData picks the layout from the gift's category and fills in the icon, the
 * name, and either the price or the count and text. For rings it also attaches a click handler
 * that wraps the gift with the signed-in member as sender and the conversation user as target,
 * then builds a route to the ring-receive API. The effect flag is read from default storage under
 * the message id joined with the self member id; this holder only reads that key.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.auth5.AuthManager
import com.cydanix.msg.msg_api.databinding.MsgItemHolderSendGiftRightBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.gift.DataWrapper
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.listeners.NoDoubleClickListener
import format.DataFormat
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.msgapi.StringResIds

class SendGiftHolderRight(var view: View) : BaseMsgViewHolder(view) {
    var binding: MsgItemHolderSendGiftRightBinding? =
        MsgItemHolderSendGiftRightBinding.bind(itemView)

    /**
     * The lock icon shows only when lock equals 2; a null message or any other value hides it, so
     * a recycled view never keeps a stale icon.
     */
    private fun applyLockVisibility(msg: MsgBeanImpl?) {
        val show = msg?.lock == 2
        if (show) {
            binding?.ivLock?.visibility = View.VISIBLE
        } else {
            binding?.ivLock?.visibility = View.GONE
        }
    }

    fun bindData(
        msg: MsgBeanImpl?,
        conversation: ConversationBean?
    ) {
        // Without a gift-send payload the content views are left as they were, and only the lock
        // state below is updated.
        msg?.getGiftSend()?.let { giftSend ->
            binding?.contentLayout?.visibility = View.VISIBLE
            val gift = giftSend.gift
            // Ring gifts switch to the ring layout; every other category, including a null gift,
            // falls through to the regular layout.
            if (gift?.category == Gift.ringType) {
                // is ring
                binding?.normalGiftLayout?.visibility = View.GONE
                binding?.ringGiftLayout?.visibility = View.VISIBLE
                ImageLoader.loadUrlWithDefaults(binding?.ringIcon,gift?.icon_url)

                binding?.ringName?.text = gift?.name ?: ""

                // The unit suffix depends on gift_type: 0 and 1 pick their localized strings and
                // anything else adds nothing, so price 99 with type 1 shows "99" followed by the
                // type-one string.
                val unit = if (gift?.gift_type == 0) {
                    LocaleManager.getString2(StringResIds.giftUnitTypeZero)
                } else if (gift?.gift_type == 1) {
                    LocaleManager.getString2(StringResIds.giftUnitTypeOne).toString()
                } else {
                    ""
                }
                binding?.ringPrice?.text = "${gift?.price}${unit}"
                binding?.ringNameBottom?.text = gift?.name ?: ""
                binding?.ringClickArea?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // The effect is requested unless a true flag is already stored under the
                        // message id joined with the self member id; msgId 42 and selfMemberId 7
                        // give the key "427".
                        val needShowEffect =
                                !StorageManager.getDefaultStorage().getBoolean("${msg?.msgId}${msg?.selfMemberId}", false)
                        val dw = DataWrapper().apply {
                            this.gift = giftSend.gift
                            // Here the signed-in member is the sender and the conversation's other
                            // user is the target.
                            this.member = DranoLorMember.Companion.fromMember(
                                AuthManager.getMemberManager().getCurrentMember())
                            this.target = DranoLorMember.fromMember(conversation?.user?.toMember())
                            this.saying = giftSend.gift?.saying
                        }
                        // The wrapper is passed as JSON, together with the effect flag and the
                        // same joined key as msg_id.
                        Router.withApi("/gift/ring/receive_ring")
                            .addParameter("gift_info", dw,DataFormat.JSON)
                                .addParameter("need_show_effect", needShowEffect)
                                .addParameter("msg_id", "${msg?.msgId}${msg?.selfMemberId}")
                                .build()
                    }
                })
            } else {
                binding?.normalGiftLayout?.visibility = View.VISIBLE
                binding?.ringGiftLayout?.visibility = View.GONE
                ImageLoader.loadUrlWithDefaults(binding?.giftIcon,gift?.icon_url)

                binding?.giftName?.text = gift?.name
                // A missing count shows as 0.
                val quantity = gift?.count ?: 0

                // In RTL layouts the multiplier follows the number ("3x"); otherwise it comes
                // first ("x3").
                if(LocaleManager.isRtlLayout){
                    binding?.giftCount?.text = "$quantity" + "x"
                }else{
                    binding?.giftCount?.text = "x$quantity"
                }

                // When the message has no content of its own, the localized default gift text is
                // used.
                binding?.giftContent?.text = giftSend.content
                    ?: LocaleManager.getString2(StringResIds.giftDefaultContent).toString()
            }
        }
        // Runs even when there is no gift payload, so the lock state is always refreshed.
        applyLockVisibility(msg)
    }
}
