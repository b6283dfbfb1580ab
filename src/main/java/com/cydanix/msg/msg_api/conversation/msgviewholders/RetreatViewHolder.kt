/*
 * Renders a recalled-message notice in place of the original message. When isMe is true, it shows
 * a self-recall tip and a re-edit button that posts the recalled text over the event bus.
 * Otherwise it hides the button and names the other sender. copyTextOnClick also reports the click
 * to Sensors analytics.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.TextUtils
import android.view.View
import app.event.EventBusHelper
import app.locale2.LocaleManager
import app.msg.event.RetreatEvent
import app.msgapi.StringResIds
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.msg.msg_api.databinding.MsgItemHolderRetreatBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class RetreatViewHolder(var rootView: View) : BaseMsgViewHolder(rootView) {
    var binding: MsgItemHolderRetreatBinding? =
        MsgItemHolderRetreatBinding.bind(itemView)
    fun bindRetreat(msg: MsgBeanImpl?, isMe: Boolean) {
        // The container is made visible on every bind, so a recycled holder that hid it shows it
        // again.
        binding?.retreatContainer?.visibility = View.VISIBLE
        if (isMe) {
            binding?.reEditView?.visibility = View.VISIBLE
            binding?.tvRetreatTip?.text = LocaleManager.getString2(StringResIds.selfRetreatTip).toString()
            // The listener captures this bind's msg, so re-edit always posts the text of the
            // message bound most recently.
            binding?.reEditView?.setOnClickListener { view: View? ->
                copyTextOnClick(msg, view)
            }
        } else {
            binding?.reEditView?.visibility = View.GONE
            // Prefers otherMember's nick_name. When that is null or empty, the tip falls back to
            // the nick_name from getMember(), followed by the recall suffix.
            if (TextUtils.isEmpty(msg?.otherMember?.nick_name)) {
                binding?.tvRetreatTip?.text = msg?.getMember()?.nick_name + LocaleManager.getString2(StringResIds.retreatSuffix)
            } else {
                binding?.tvRetreatTip?.text =
                    msg?.otherMember?.nick_name + LocaleManager.getString2(StringResIds.retreatSuffix)
            }
        }
    }

    companion object {
        // 将撤回消息的文本发送出去以便重新编辑
        @JvmStatic
        @SensorsDataInstrumented
        fun copyTextOnClick(msg: MsgBeanImpl?, v: View?) {
            // Missing or empty text posts no event, but the click is still tracked.
            if (!TextUtils.isEmpty(msg?.text?.content)) {
                EventBusHelper.post2(RetreatEvent(msg?.text?.content))
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
