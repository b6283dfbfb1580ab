/*
 * Binds the risk-hint row of a message: when the message carries a riskHint, it shows the hint
 * layout and gives the dismiss and contact buttons an enabled or disabled look from the hint's
 * enable flag. A dismiss click writes the disabled flag back into the message, switches both
 * buttons to the disabled look, then calls the listener. A contact click only forwards the message
 * id to the listener.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import app.msgapi.AppResIds
import app.util5.JsonUtils
import com.cydanix.msg.msg_api.databinding.MsgItemHolderRiskHintBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class RiskHintViewHolder constructor(view: View): BaseMsgViewHolder(view) {

    var rootView: View = view
    /**
     * The binding is created once from itemView, and every later bind reuses the same views.
     */
    var binding: MsgItemHolderRiskHintBinding? = MsgItemHolderRiskHintBinding.bind(itemView)
    @JvmField
    var listener: RiskHintListener? = null

    interface RiskHintListener {
        fun onDismissClick(msgId: String?)
        fun onContactClick(msgId: String?)
    }

    /**
     * The listener is read when a button is clicked, so one set after bindRiskHint still receives
     * later clicks.
     */
    fun setListener(l: RiskHintListener?) {
        this.listener = l
    }

    fun bindRiskHint(msg: MsgBeanImpl?) {
        // A message without a hint returns here and changes nothing in this holder.
        if (msg?.riskHint == null) {
            return
        }
        binding?.layoutRiskHint?.isVisible = true
        // Only true takes the enabled branch, so false and a null flag both show the disabled
        // look.
        if (msg.riskHint?.enable == true) {
            binding?.tvDismiss?.isEnabled = true
            binding?.tvContact?.isEnabled = true
            binding?.tvDismiss?.setBackgroundResource(AppResIds.bgRiskDismissEnabled)
            binding?.tvContact?.setBackgroundResource(AppResIds.bgRiskContactEnabled)
            binding?.tvDismiss?.setTextColor(Color.parseColor("#303030"))
            binding?.tvDismiss?.setOnClickListener {
                // The flag is written back before the buttons change, so any later rebind takes the
                // disabled branch. Store the updated hint on the message (riskHint parses the content on each read)
                msg.riskHint?.let { hint ->
                    hint.enable = false
                    msg.setRiskHint(JsonUtils.toJson(hint))
                }
                binding?.tvDismiss?.isEnabled = false
                binding?.tvContact?.isEnabled = false
                binding?.tvDismiss?.setBackgroundResource(AppResIds.bgRiskDismissDisabled)
                binding?.tvDismiss?.setTextColor(Color.WHITE)
                binding?.tvContact?.setBackgroundResource(AppResIds.bgRiskContactDisabled)
                // The listener is called last, after the message and the views already show the
                // dismissed state.
                listener?.onDismissClick(msg.msgId)
            }
            binding?.tvContact?.setOnClickListener {
                listener?.onContactClick(msg.msgId)
            }
        } else {
            binding?.tvDismiss?.isEnabled = false
            binding?.tvContact?.isEnabled = false
            binding?.tvDismiss?.setBackgroundResource(AppResIds.bgRiskDismissDisabled)
            binding?.tvDismiss?.setTextColor(Color.WHITE)
            binding?.tvContact?.setBackgroundResource(AppResIds.bgRiskContactDisabled)
        }


    }

}
