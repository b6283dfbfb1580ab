/*
 * Shows a prologue card message by passing the message's prologueCard to a MsgPrologueCardView,
 * which does the rendering. Click handling is also forwarded straight to that view.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderPrologueCardBinding
import com.cydanix.msg.msg_api.view.MsgPrologueCardView
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/**
 * 开场卡 ViewHolder
 */
class PrologueCardViewHolder(var rootView: View) : BaseMsgViewHolder(rootView) {
    var binding: MsgItemHolderPrologueCardBinding? =
        MsgItemHolderPrologueCardBinding.bind(itemView)

    /**
     * 绑定开场卡数据
     */
    fun bindCard(msg: MsgBeanImpl?) {
        val card = msg?.prologueCard
        // A null message passes a null card to the view, which decides how to display it.
        binding?.prologueCardView?.setPrologueCard(card)

    }

    /**
     * 设置点击监听
     */
    fun setClickListener(listener: MsgPrologueCardView.OnClickViewListener) {
        binding?.prologueCardView?.setOnClickViewListener(listener)
    }
}
