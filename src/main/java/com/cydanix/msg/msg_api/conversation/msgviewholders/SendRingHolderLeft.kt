/*
 * Renders an incoming ring gift card and its lock icon. bindData fills in the ring icon, the name
 * twice and the price with a unit suffix. It then attaches a click handler that wraps the gift
 * with the conversation user as sender and the signed-in member as target, and builds a route to
 * the ring-receive API. After that the handler stores a flag in default storage under the message
 * id joined with the self member id, so the effect is requested only while that flag is unset.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import app.auth5.AuthManager
import com.cydanix.msg.msg_api.databinding.MsgItemHolderSendRingLeftBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.gift.DataWrapper
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.msgapi.StringResIds

import format.DataFormat

class SendRingHolderLeft(var view: View) : BaseMsgViewHolder(view) {
    var binding: MsgItemHolderSendRingLeftBinding? =
        MsgItemHolderSendRingLeftBinding.bind(itemView)

    /**
     * The lock icon shows only when lock equals 2; a null message or any other value hides it.
     */
    private fun applyLockVisibility(msg: MsgBeanImpl?) {
        val show = msg?.lock == 2
        if (show) {
            binding?.ivLock?.visibility = View.VISIBLE
        } else {
            binding?.ivLock?.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(
        msg: MsgBeanImpl?,
        conversation: ConversationBean?
    ) {
        // With no gift-send payload, only the lock state is updated.
        msg?.getGiftSend()?.let { giftSend ->
            binding?.contentLayout?.visibility = View.VISIBLE
            val gift = giftSend.gift
            ImageLoader.loadUrlWithDefaults(binding?.ringIcon,gift?.icon_url)
            binding?.ringName?.text = gift?.name ?: ""
            // A gift_type of 0 or 1 picks its localized unit and any other value adds none; price
            // 520 with type 0 shows "520" followed by the type-zero string.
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
                    // The effect is needed until a true flag exists under the joined key, for
                    // example "427" for msgId 42 and selfMemberId 7.
                    val needShowEffect =
                        !StorageManager.getDefaultStorage().getBoolean("${msg?.msgId}${msg?.selfMemberId}", false)
                    val dw = DataWrapper().apply {
                        this.gift = giftSend.gift
                        // The roles here are the reverse of the right-side gift holder: the other
                        // user sends the ring and the signed-in member receives it.
                        this.member = DranoLorMember.Companion.fromMember(
                            conversation?.user?.toMember())
                        this.target = DranoLorMember.fromMember(AuthManager.getMemberManager().getCurrentMember())
                        this.saying = giftSend.gift?.saying
                    }
                    // The route is built before the flag is stored, so the first tap still passes
                    // need_show_effect as true and later taps pass false.
                    Router.withApi("/gift/ring/receive_ring")
                        .addParameter("gift_info", dw,DataFormat.JSON)
                        .addParameter("need_show_effect", needShowEffect)
                        .addParameter("msg_id", "${msg?.msgId}${msg?.selfMemberId}")
                        .build()
                    // remember that the effect was shown for this message
                    if(needShowEffect) StorageManager.getDefaultStorage().put("${msg?.msgId}${msg?.selfMemberId}", true)
                }
            })
        }
        // Runs even without a gift payload, so the lock icon is reset on every bind.
        applyLockVisibility(msg)
    }
}
