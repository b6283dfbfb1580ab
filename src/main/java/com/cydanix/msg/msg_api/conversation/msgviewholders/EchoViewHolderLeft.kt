/*
 * Fills a left-side card message row from the message's buletCardMsg, loading its logo as a
 * non-circular image and setting its content text.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View

import app.image2.ImageLoader
import com.cydanix.msg.msg_api.databinding.MsgItemHolderEchoLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class EchoViewHolderLeft(view: View) : BaseMsgViewHolder(view) {
    var rootView: View = view
    var binding:  MsgItemHolderEchoLeftBinding? = null
    init {
        binding = MsgItemHolderEchoLeftBinding.bind(itemView)
    }
    fun bindData(msg: MsgBeanImpl?) {
           // The container is shown on every bind, even when the card data is null.
           binding?.contentContainer?.visibility = View.VISIBLE
           val  data  = msg?.buletCardMsg
           ImageLoader.loadUrlWithDefaults(binding?.ivLogo,data?.logo, isCircle = false)
           binding?.tvContent?.text = data?.content
    }
}
