/*
 * Binds an invite-order chat message into a list row: title, description, an optional top date,
 * and an action button whose label and state depend on the order status. bindData cancels any
 * running countdown and then branches on status. For status 0 it enables the button and starts an
 * InviteCountdownTimer, which rewrites the time label every second and disables the button once
 * the deadline passes. The timer holds the holder and writes through its binding, and cancelTimer
 * lets callers stop it. Clicks on a pending order go to AgentOrderManager: the matching agent
 * requests a conversation, and anyone else cancels the order.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import chat.agent.AgentOrderManager
import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import app.auth5.AuthManager
import app.date.TimeUtils
import com.cydanix.ViewUtils
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.ca.bean.CaMsgOrderBean
import com.velneto.ca.databinding.CaMsgItemInviteBinding
import app.config2.ClientTextProvider
import data.TimeFormatter
import java.text.DecimalFormat
import app.locale2.LocaleManager
import app.msgapi.AppResIds
import app.msgapi.StringResIds

class CaInviteViewHolder(val rootView: View) : BaseMsgViewHolder(rootView) {
    /**
     * Pads each time unit to at least two digits, so 5 becomes "05".
     */
    val decimalFormat = DecimalFormat("00")
    private var binding: CaMsgItemInviteBinding? = CaMsgItemInviteBinding.bind(itemView)
    private var timer: CountDownTimer? = null

    fun bindData(data: MsgBeanImpl?, position: Int, isShowTopTime: Boolean) {
        bindTopTime(isShowTopTime, data, position)
        // Holders are reused, so a countdown left over from the previously bound message must stop
        // before this one is bound.
        timer?.cancel()
        val caOrderData = data?.caOrderData
        binding?.apply {
            tvTitle.text = LocaleManager.formatString(
                ClientTextProvider.androidClientText?.ca_msg_invite_title
            )
            tvDesc.text = LocaleManager.formatString(
                ClientTextProvider.androidClientText?.ca_msg_invite_desc
            )
            // Binding stops here, so no click listener is attached in this call and the status
            // branches below are skipped.
            if (caOrderData == null) {
                ViewUtils.hide(tvBtn)
                return
            }
            tvBtn.visibility = View.VISIBLE
            // Status 0 is pending. Status -1 and every other value disable the button and show
            // fixed text in both the button and the time label.
            when (caOrderData.status) {
                // Pending: the button stays usable until the countdown runs out
                0 -> {
                    setButtonEnabled(enable = true)
                    startCountdown(caOrderData.timeoutAt)
                    if (isCurrentAgent(caOrderData)){
                        tvBtn.text = LocaleManager.getString2(StringResIds.agentButtonText)
                    }else{
                        tvBtn.text = LocaleManager.getString2(StringResIds.pendingButtonText)
                    }

                }
                -1 -> {

                    if (isCurrentAgent(caOrderData)){
                        tvBtn.text = LocaleManager.getString2(StringResIds.agentButtonText)
                    }else{
                        tvBtn.text = LocaleManager.getString2(StringResIds.inactiveStatusText)
                    }
                    tvTime.text = LocaleManager.getString2(StringResIds.inactiveStatusText)
                    setButtonEnabled(false)
                }
                else -> {

                    tvBtn.text = LocaleManager.getString2(StringResIds.otherStatusText)
                    tvTime.text = LocaleManager.getString2(StringResIds.otherStatusText)
                    setButtonEnabled(false)
                }
            }

            // The status is checked again when the button is clicked, so only a pending order
            // triggers a request.
            tvBtn.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (caOrderData.status == 0) {
                        if (isCurrentAgent(caOrderData)){
                            // data cannot be null here, because caOrderData was read from it and
                            // checked above. The result callbacks are empty, so nothing in this
                            // row reacts to the outcome.
                            AgentOrderManager.requestConversation(
                                data!!.msgId,
                                caOrderData.agentId,
                                caOrderData.buyCoinMemberId
                            ) {

                            }
                        }else{
                            AgentOrderManager.cancelOrder(
                                data!!.msgId,
                                caOrderData.agentId
                            ) {

                            }
                        }
                    }
                }
            })

        }
    }

    /**
     * For example, 3725 s gives hours 01, minutes 02 and seconds 05, shown as "01:02:05". 125 s
     * gives hours "00", so only "02:05" is shown.
     */
    private fun formatCountdown(seconds: Long): String {
        val hours = decimalFormat.format(seconds / 3600)
        val minutes = decimalFormat.format((seconds % 3600) / 60)
        val secs = decimalFormat.format(seconds % 60)
        return if (hours == "00") {
            "$minutes:$secs"
        } else {
            "$hours:$minutes:$secs"
        }
    }

    fun cancelTimer() {
        timer?.cancel()
    }

    /**
     * Both conditions must hold: the member is flagged as a coin agent and their agent_id equals
     * the order's agentId.
     */
    private fun isCurrentAgent(orderBean: CaMsgOrderBean):Boolean{
        val isAgent = AuthManager.getMemberManager().getCurrentMember().isCoinAgent()
        val currentAgentId = AuthManager.getMemberManager().getCurrentMember().agent_id
        if (isAgent&&currentAgentId == orderBean.agentId){
            return true
        }
        return false
    }
    private fun bindTopTime(isShow: Boolean, msg: MsgBeanImpl?, pos: Int) {
        if (!isShow || msg == null) {
            binding?.dateTop?.visibility = View.GONE
            return
        }
        binding?.dateTop?.visibility = View.VISIBLE
        // The creation time in epoch milliseconds is passed to the formatter as a string.
        val time = msg.createdAt.time

        binding?.dateTop?.text = TimeFormatter.formatTime(time.toString())

    }

    @SuppressLint("SetTextI18n")
    private fun startCountdown(timeoutAt: Long) {
        // Cancelling again ensures no two timers ever write to the same row.
        timer?.cancel()
        // timeoutAt is in seconds and the server clock is in milliseconds. For example, timeoutAt
        // 1000 with a server time of 999500 leaves 500 ms. A negative result means the order has
        // already expired, while exactly 0 still starts a timer that finishes at once.
        val millisUntilFinished =timeoutAt*1000 - TimeUtils.getServerTimeMillis()
        if (millisUntilFinished< 0){
            binding?.apply {
                tvTime.text = LocaleManager.getString2(StringResIds.expiredText)
                setButtonEnabled(false)
            }
            return
        }
        timer = InviteCountdownTimer(millisUntilFinished, this)
        timer!!.start()
    }

    /**
     * Ticks every 1000 ms until millisInFuture runs out, then calls onFinish.
     */
    class InviteCountdownTimer(
        millisInFuture: Long,
        private val holder: CaInviteViewHolder
    ) :
        CountDownTimer(millisInFuture, 1000) {

        override fun onFinish() {

            holder.binding?.apply {

                tvTime.text = LocaleManager.getString2(StringResIds.expiredText)
                holder.setButtonEnabled(false)
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 59999 ms remaining displays as 00:59.
            val formattedTime = holder.formatCountdown(millisUntilFinished / 1000)

            holder.binding?.apply {
                tvTime.text = LocaleManager.getString2(StringResIds.countdownPrefix)+formattedTime
            }
        }
    }

    /**
     * The background resource changes together with isEnabled, so the enabled state is also
     * visible.
     */
    private fun setButtonEnabled(enable: Boolean) {
        binding?.apply {
            if (enable) {
                tvBtn.isEnabled = true
                tvBtn.setBackgroundResource(AppResIds.buttonEnabledBackground)
            } else {
                tvBtn.isEnabled = false
                tvBtn.setBackgroundResource(AppResIds.buttonDisabledBackground)
            }
        }
    }
}
