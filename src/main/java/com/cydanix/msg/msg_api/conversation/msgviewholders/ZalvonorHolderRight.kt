/*
 * Shows a sent gift on the right side of a conversation when the message carries gift-send data.
 * In that case it makes the gift layout visible, loads the icon, puts the right-side localized
 * title before the gift name, shows the type mark only for gift_type 0, and prints the price,
 * defaulting to 0.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import com.cydanix.ViewUtils
import com.cydanix.msg.msg_api.databinding.MsgItemHolderZalvonorRightBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.msgapi.StringResIds

class ZalvonorHolderRight(val rootView: View):BaseMsgViewHolder(rootView) {
    var binding: MsgItemHolderZalvonorRightBinding? = MsgItemHolderZalvonorRightBinding.bind(itemView)

    @SuppressLint("SetTextI18n")
    fun bindData(msg: MsgBeanImpl?){
        val giftSend = msg?.getGiftSend()
        // With no gift data the views are left as they are, so a recycled holder keeps the state
        // from its previous bind.
        if (msg?.getGiftSend() != null) {
            binding?.layoutGift?.visibility = View.VISIBLE
            ImageLoader.loadUrlWithDefaults(binding?.ivGiftIcon,giftSend?.gift?.icon_url)
            binding?.tvGiftName?.text = LocaleManager.getString2(StringResIds.zalvonorRightTitlePrefix).toString() + " "+ giftSend?.gift?.name
            binding?.ivGiftTypeMark?.let {
                // Any gift_type other than 0, including null, hides the mark.
                if(giftSend?.gift?.gift_type == 0){
                    ViewUtils.show(it)
                }else{
                    ViewUtils.hide(it)
                }
            }
            // A null gift or price shows "0".
            binding?.tvGiftPrice?.text = (giftSend?.gift?.price ?: 0).toString()
        }
    }
}
