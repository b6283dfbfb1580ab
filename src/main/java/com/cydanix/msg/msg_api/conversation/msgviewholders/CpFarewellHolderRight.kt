/*
 * Fills a right-side farewell message row with its gift: when gift-send data is present, the gift
 * icon and text fill giftContainer; without it the container is hidden. bindData changes nothing
 * else in the row.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View

import app.image2.ImageLoader
import com.cydanix.msg.msg_api.databinding.MsgItemHolderCpFarewellRightBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class CpFarewellHolderRight(view: View) : BaseMsgViewHolder(view) {
    var rootView: View = view
    var binding: MsgItemHolderCpFarewellRightBinding? = null

    init {
        binding = MsgItemHolderCpFarewellRightBinding.bind(itemView)
    }

    @SuppressLint("SetTextI18n")
    fun bindData(msg: MsgBeanImpl?) {
        val giftSend = msg?.getGiftSend()
        // When giftSend is null giftContainer is hidden. giftContainer is made visible here
        // only when gift data is present.
        if(msg?.getGiftSend()!=null){
            binding?.giftContainer?.visibility= View.VISIBLE
            ImageLoader.loadUrlWithDefaults(binding?.ivGiftIcon,giftSend?.gift?.icon_url)
            // Falls back to an empty string when content is null, replacing any text left from a
            // previous message.
            binding?.tvContent?.text = giftSend?.content?:""
        } else {
            binding?.giftContainer?.visibility= View.GONE
        }
    }
}
