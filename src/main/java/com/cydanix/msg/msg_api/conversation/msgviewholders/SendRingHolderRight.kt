/*
 * Binds a sent-ring gift message to the right-side item layout. When the message carries gift-send
 * data, it shows the gift icon, name and price, with a unit suffix chosen by gift type. It also
 * wires a tap that routes to the ring-receive page with the gift, sender, target and saying. The
 * lock indicator is refreshed on every bind, whether or not gift data is present.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import app.auth5.AuthManager
import android.annotation.SuppressLint
import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderSendRingRightBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.gift.DataWrapper
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import app.router2.Router
import format.DataFormat
import app.storage.mmkv.StorageManager

class SendRingHolderRight(view : View) : BaseMsgViewHolder(view) {

    private var rootView = view
    private var binding: MsgItemHolderSendRingRightBinding? = MsgItemHolderSendRingRightBinding.bind(view)

    private fun updateLockVisibility(msg : MsgBeanImpl?) {
        // Only a lock value of 2 shows the lock view; a null message or any other value hides it.
        binding?.lockView?.visibility = if (msg?.lock == 2) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(msg: MsgBeanImpl?, conversation: ConversationBean?) {
        val giftSend = msg?.getGiftSend()
        if (msg != null && msg.getGiftSend() != null) {
            binding?.ringLayout?.visibility = View.VISIBLE
            ImageLoader.loadUrlWithDefaults(binding?.giftIcon, giftSend?.gift?.icon_url)
            binding?.giftName?.text = giftSend?.gift?.name ?: ""
            // Gift types 0 and 1 each map to their own localized unit string, while any other type
            // or a missing gift gives an empty suffix, so a price of 50 with type 1 shows as "50"
            // followed by that unit.
            val typeString = when (giftSend?.gift?.gift_type) {
                0 -> {
                    LocaleManager.getString(StringResIds.giftTypeZeroUnit).toString()
                }
                1 -> {
                    LocaleManager.getString(StringResIds.giftTypeOneUnit).toString()
                }
                else -> {
                    ""
                }
            }
            binding?.priceText?.text = "${giftSend?.gift?.price}${typeString}"
            binding?.sayingText?.text = giftSend?.gift?.name ?: ""
            binding?.clickArea?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The storage key is the message id concatenated with the self member id, and
                    // the same concatenation is sent as msg_id below. need_show_effect is the
                    // negation of the stored flag, so it is true when nothing has been stored
                    // under that key.
                    val effectShown = StorageManager.defaultStorage.getBoolean(msg.msgId + msg.selfMemberId, false)

                    Router.route("/gift/ring/receive_ring")
                        .addParameter("gift_info", DataWrapper().also { dataWrapper ->
                            dataWrapper.gift = giftSend?.gift
                            // The sender is the currently signed-in member and the target is the
                            // conversation's user.
                            dataWrapper.member = DranoLorMember.fromMember(
                                    AuthManager.memberManager.currentMember)
                            dataWrapper.target = DranoLorMember.fromMember(conversation?.user?.toMember())
                            dataWrapper.saying = giftSend?.gift?.saying
                        }, DataFormat.JSON)
                        .addParameter("need_show_effect", !effectShown)
                        .addParameter("msg_id", msg.msgId + msg.selfMemberId)
                        .build()
                }
            })
        }
        updateLockVisibility(msg)
    }
}
