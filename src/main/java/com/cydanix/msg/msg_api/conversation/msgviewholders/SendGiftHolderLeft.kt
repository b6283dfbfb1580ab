/*
 * Binds an incoming gift message: if the message carries a GiftSend, it shows either a ring card
 * (gift category equal to Gift.ringType) or a normal gift row with icon, name, count and content.
 * A tap on the ring card routes to the ring receive page with the gift, the conversation user, the
 * current member and a flag saying whether the effect should play. That flag comes from default
 * storage under a key made of the message id plus the self member id, and it is set after the
 * first tap. The lock icon is updated on every bind, whether or not a gift is present.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import format.DataFormat
import android.annotation.SuppressLint
import android.view.View
import app.auth5.AuthManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import app.router2.Router
import app.router2.RouteRequestBuilder
import app.storage.mmkv.StorageManager
import strings.GiftStringIds
import com.cydanix.msg.msg_api.databinding.MsgItemHolderSendGiftLeftBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.gift.DataWrapper
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.listeners.NoDoubleClickListener
import kotlin.jvm.internal.Ref

class SendGiftHolderLeft constructor(view: View) : BaseMsgViewHolder(view) {

    var rootView = view
    var binding: MsgItemHolderSendGiftLeftBinding? = MsgItemHolderSendGiftLeftBinding.bind(itemView)

    @SuppressLint("SetTextI18n")
    fun bindData(msg: MsgBeanImpl?, conversation: ConversationBean?) {
        // The gift data is read once into this holder, and both branches and the ring click
        // listener read it from there.
        val giftSend =  Ref.ObjectRef<GiftSend?>()
        giftSend.element = msg?.getGiftSend()
        if (msg?.getGiftSend() != null) {
            binding?.layoutGift?.visibility = View.VISIBLE
            val giftSendData = giftSend.element
            val gift = giftSendData?.gift
            // A missing gift, or any category other than the ring type, falls through to the
            // normal gift row.
            if (giftSendData != null &&  gift != null && gift?.category == Gift.ringType) {
                binding?.layoutNormalGift?.visibility = View.GONE
                binding?.layoutRingGift?.visibility = View.VISIBLE
                ImageLoader.loadUrlWithDefaults(binding?.ivRingIcon, giftSend.element?.gift?.icon_url)
                binding?.tvRingName?.let {
                    it.text = giftSend.element?.gift?.name ?: ""
                }
                val giftType = giftSend.element?.gift?.gift_type
                // The unit follows gift_type: for example, a price of 100 with type 1 shows "100"
                // followed by the StringResIds unit, type 0 uses the GiftStringIds unit, and any
                // other type shows the bare price.
                val priceUnit = when (giftType) {
                    0 -> LocaleManager.getString(GiftStringIds.priceUnitForType0)
                    1 -> LocaleManager.getString(StringResIds.priceUnitForType1)
                    else -> ""
                }
                binding?.tvRingPrice?.text = giftSend.element?.gift?.price.toString() + priceUnit
                binding?.tvRingTitle?.text = giftSend.element?.gift?.name ?: ""
                binding?.layoutRingCard?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // the effect is only shown the first time this message is opened
                        val needShowEffect = !StorageManager.getDefaultStorage().getBoolean(msg?.msgId + msg?.selfMemberId,false)
                        val gs = DataWrapper().apply {
                            this.gift = giftSend?.element?.gift
                            // member is the conversation's user and target is the logged-in
                            // member, so the page gets both sides of the gift.
                            this.member = DranoLorMember.fromMember(conversation?.user?.toMember())
                            this.target = DranoLorMember.fromMember(AuthManager.getMemberManager().currentMember)
                            this.saying = giftSend?.element?.gift?.saying
                        }
                        Router.route("/gift/ring/receive_ring")
                            .addParameter("gift_info", gs, DataFormat.JSON)
                            .withParameter("need_show_effect", needShowEffect)
                            .withParameter("msg_id", msg?.msgId + msg?.selfMemberId)
                            .build()
                        // The flag is saved only when it was unset, so a second tap on the same
                        // message sends need_show_effect as false.
                        if(needShowEffect) {
                            StorageManager.getDefaultStorage().put(msg?.msgId + msg?.selfMemberId, true)
                        }
                    }
                })
            } else {
                binding?.layoutNormalGift?.visibility = View.VISIBLE
                binding?.layoutRingGift?.visibility = View.GONE
                ImageLoader.loadUrlWithDefaults(binding?.ivGiftIcon, giftSend.element?.gift?.icon_url)
                binding?.tvGiftName?.let {
                    it.text = giftSend.element?.gift?.name
                }
                // In RTL layouts the multiplier follows the number: a count of 3 shows "3X" in RTL
                // and "x3" otherwise, and a missing count shows 0.
                if (LocaleManager.isRtlLayout) {
                    binding?.tvGiftCount?.let {
                        it.text = "${giftSend.element?.gift?.count ?: 0}X"
                    }
                } else {
                    binding?.tvGiftCount?.let {
                        it.text = "x${giftSend.element?.gift?.count ?: 0}"
                    }
                }
                binding?.tvGiftContent?.let {
                    // When the message has no content, the localized default gift text is shown
                    // instead.
                    it.text = giftSend.element?.content ?: LocaleManager.getString(StringResIds.defaultGiftContent).toString()
                }
            }
        }
        // This runs even when the message has no gift, so the lock icon always matches the message
        // that was last bound.
        updateLockState(msg)
    }

    private fun updateLockState(msg: MsgBeanImpl?) {
        val lock = msg?.lock
        // Only a lock value of 2 shows the icon; any other value, including null, hides it.
        if (lock == 2) { // is locked
            binding?.ivLock?.visibility = View.VISIBLE
        } else { // is not locked
            binding?.ivLock?.visibility = View.GONE
        }
    }

}
