/*
 * Fills a left-side farewell message row with its gift: when the message carries gift-send data,
 * the gift icon and its text are shown in giftContainer, otherwise the container is hidden.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View

import app.image2.ImageLoader
import com.cydanix.msg.msg_api.databinding.MsgItemHolderCpFarewellLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class CpFarewellHolderLeft(view: View) : BaseMsgViewHolder(view) {
    var rootView: View = view
    var binding: MsgItemHolderCpFarewellLeftBinding? = null

    init {
        binding = MsgItemHolderCpFarewellLeftBinding.bind(itemView)
    }

    @SuppressLint("SetTextI18n")
    fun bindData(msg: MsgBeanImpl?) {
        val giftSend = msg?.getGiftSend()
        // When giftSend is null giftContainer is hidden so a recycled row shows no stale gift.
        if(msg?.getGiftSend()!=null){
            binding?.giftContainer?.visibility= View.VISIBLE
            ImageLoader.loadUrlWithDefaults(binding?.ivGiftIcon,giftSend?.gift?.icon_url)
            // A null content is written as an empty string, so text from a previously bound
            // message is replaced.
            binding?.tvContent?.text = giftSend?.content?:""
        } else {
            binding?.giftContainer?.visibility= View.GONE
        }
    }
}
