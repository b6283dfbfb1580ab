/*
 * Renders a chat message that carries a C-asset send order: the top timestamp, a description built
 * from the order's timeout interval, an action button, a status line and a feedback entry. The
 * button's text and enabled state come from the order's progress and from whether the current
 * member is the order's agent; the status branch runs afterwards and can override the enabled
 * state. For status 1 an OrderCountDownTimer, held in the holder's timer field, rewrites the
 * status text every second until timeoutAt and then marks the bean expired. The timer is cancelled
 * at the start of every bind and through cancelCountdown, so an earlier order's timer stops
 * writing into these views.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import chat.agent.AgentOrderManager
import android.os.CountDownTimer
import android.view.View
import app.auth5.AuthManager
import com.cydanix.ViewUtils
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.ca.bean.CaMsgOrderBean
import com.velneto.ca.databinding.CaMsgItemSendCAssetsBinding
import app.config2.ClientTextProvider
import data.TimeFormatter
import java.text.DecimalFormat
import app.locale2.LocaleManager
import app.msgapi.AppResIds
import app.msgapi.StringResIds
import app.router2.Router
import app.text.isNullish
import app.date.TimeUtils

// 发送C资产的holder
class CaSendCAssetsViewHolder(val view: View) : BaseMsgViewHolder(view) {

    /**
     * Set once in init; every view access goes through it, and the nested timer reads it through
     * holder.binding, so each view update first checks it for null.
     */
    var binding: CaMsgItemSendCAssetsBinding? = null

    /**
     * Pads every countdown part to at least two digits, e.g. 5 becomes "05"; used only by
     * formatCountdown.
     */
    private val decimalFormat = DecimalFormat("00")

    init {
        binding = CaMsgItemSendCAssetsBinding.bind(itemView)
    }

    /**
     * The steps run in a fixed order: top time, cancel the old timer, button by progress, status
     * by status, then the click listener. Because the status branch comes second it can override
     * the button, e.g. progress 2 for the own agent enables it but status 2 disables it again.
     */
    fun bindData(data: MsgBeanImpl?, position: Int, isShowTopTime: Boolean, conversation: ConversationBean?) {

        bindTopTime(isShowTopTime, data, position)

        //获取发送C资产data
        val caOrderData = data?.caOrderData

        //先退掉之前的倒计时
        timer?.cancel()

        binding?.let { itemBinding ->
            if (caOrderData == null) {
                ViewUtils.hide(itemBinding.tvBtn)
                // With no order data the button and feedback entry are hidden and the texts and
                // click listener are cleared before returning.
                itemBinding.tvBtn.setOnClickListener(null)
                itemBinding.tvDesc.text = ""
                itemBinding.tvStatus.text = ""
                hideOrderException()
                return
            } else {
                ViewUtils.show(itemBinding.tvBtn)
                // Both branches hide the feedback entry first, so it is visible after this bind
                // only if a later showFeedback call reveals it.
                hideOrderException()
            }
            // The order's timeoutInterval divided by 60 is passed as text into the localized
            // description template.
            itemBinding.tvDesc.text = LocaleManager.formatString(
                ClientTextProvider.androidClientText?.ca_msg_send_c_asset_desc,
                (caOrderData.timeoutInterval / 60).toString()
            )
            // Progress chooses the button text; for progress 2 and 3 the branch also depends on
            // isOwnAgentOrder, and only some branches show the feedback entry.
            val progress = caOrderData.progress
            if (progress == 2) {
                if (isOwnAgentOrder(caOrderData)) {
                    itemBinding.tvBtn.text = LocaleManager.getString(StringResIds.ca_btn_accept)
                    setButtonEnabled(true)
                    showFeedback(caOrderData)
                } else {
                    itemBinding.tvBtn.text = LocaleManager.getString(StringResIds.ca_btn_processing)
                    setButtonEnabled(false)
                }
            } else if (progress == 3) {
                if (isOwnAgentOrder(caOrderData)) {
                    itemBinding.tvBtn.text = LocaleManager.getString(StringResIds.ca_btn_top_up)
                    showFeedback(caOrderData)
                    setButtonEnabled(false)
                } else {
                    itemBinding.tvBtn.text = LocaleManager.getString(StringResIds.ca_btn_processing)
                    setButtonEnabled(true)
                }
            } else if (progress == 4) {
                itemBinding.tvBtn.text = LocaleManager.getString(StringResIds.ca_btn_completed)
                setButtonEnabled(false)
                showFeedback(caOrderData)
            }

            // Status 1 hands control to startCountdown; statuses 2 to 5 each set a fixed status
            // text, disable the button and show the feedback entry.
            val status = caOrderData.status
            when (status) {
                // 启动倒计时
                1 -> startCountdown(caOrderData)
                // 已完成
                2 -> {
                    itemBinding.tvStatus.text = LocaleManager.getString(StringResIds.ca_status_completed)
                    setButtonEnabled(false)
                    showFeedback(caOrderData)
                }
                // 已过期
                3 -> {
                    itemBinding.tvStatus.text = LocaleManager.getString(StringResIds.ca_status_expired)
                    setButtonEnabled(false)
                    showFeedback(caOrderData)
                }
                // 已取消
                4 -> {
                    itemBinding.tvStatus.text = LocaleManager.getString(StringResIds.ca_status_cancelled)
                    setButtonEnabled(false)
                    showFeedback(caOrderData)
                }
                // 已冻结
                5 -> {
                    itemBinding.tvStatus.text = LocaleManager.getString(StringResIds.ca_status_frozen)
                    setButtonEnabled(false)
                    showFeedback(caOrderData)
                }
            }

            // The listener captures progress and caOrderData from this bind, so a click acts on
            // those values; a later change to bean.status made by the timer does not change which
            // branch runs.
            itemBinding.tvBtn.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {

                    val orderNo = caOrderData.orderNo
                    val agentId = caOrderData.agentId
                    when (progress) {
                        2 -> {
                            if (isOwnAgentOrder(caOrderData)) {
                                // The nickname gets the member id appended in parentheses, e.g.
                                // nick "Amy" with member id 42 gives "Amy(42)".
                                val memberId = conversation?.user?.member_id?.toString() ?: ""

                                var nickname = conversation?.user?.nick_name ?: ""
                                if (!memberId.isNullish()) {
                                    // 拼上id
                                    nickname = "$nickname($memberId)"
                                }
                                // data!! holds here because caOrderData was read from data and is
                                // non-null past the early return.
                                Router.with("/c_assets/send/dialog").addParameter("order_no", orderNo)
                                    .addParameter("agent_id", agentId)
                                    .addParameter("msg_id", data!!.msgId)
                                    .addParameter("nickname", nickname)
                                    .build()
                            }
                        }
                        3 -> {
                            if (!isOwnAgentOrder(caOrderData)) {

                                // Completion is requested for the non-agent side at progress 3;
                                // its Boolean result is discarded by DoNothingBooleanHandler.
                                AgentOrderManager.completeOrder(
                                    data!!.msgId,
                                    orderNo,
                                    agentId,
                                    DoNothingBooleanHandler
                                )
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 隐藏订单异常提示
     */
    private fun hideOrderException() {
        binding?.let { itemBinding ->
            ViewUtils.gone(itemBinding.tvOrderException)
        }
    }

    /**
     * 当前用户是否为该订单的代理
     */
    private fun isOwnAgentOrder(orderBean: CaMsgOrderBean): Boolean {

        val currentMember = AuthManager.getMemberManager().currentMember
        val isCoinAgent = currentMember.isCoinAgent()
        val agentId = AuthManager.getMemberManager().currentMember.agent_id

        // True only when the current member is a coin agent, the order has an agentId, and that id
        // equals the member's agent_id; a null order agentId always gives false.
        return isCoinAgent && orderBean.agentId != null && agentId == orderBean.agentId
    }

    /**
     * 显示反馈入口
     */
    private fun showFeedback(orderBean: CaMsgOrderBean?) {

        // Shows the entry and replaces its listener; orderBean may be null, in which case null
        // order_no and agent_id are passed to the router.
        binding?.let { itemBinding ->
            ViewUtils.show(itemBinding.tvOrderException)
            itemBinding.tvOrderException.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {

                    Router.with("/c_assets/feedback/dialog")
                        .addParameter("order_no", orderBean?.orderNo)
                        .addParameter("agent_id", orderBean?.agentId)
                        .build()
                }
            })
        }
    }

    private fun bindTopTime(isShow: Boolean, msg: MsgBeanImpl?, index: Int) {

        // The time row is hidden when there is no message or the caller asks not to show it;
        // otherwise createdAt's time value is passed to TimeFormatter as a string.
        if (msg == null || !isShow) {
            binding?.tvTime?.visibility = View.GONE
            return
        }
        binding?.tvTime?.visibility = View.VISIBLE
        val sendTime = msg.createdAt.time
        binding?.tvTime?.text = TimeFormatter.formatTime(sendTime.toString())
    }

    /**
     * Holds at most one running timer; startCountdown cancels the old one before assigning a new
     * one.
     */
    private var timer: CountDownTimer? = null

    /**
     * 启动倒计时
     * @param orderBean
     */
    private fun startCountdown(orderBean: CaMsgOrderBean) {

        // Cancelling again here covers calls that do not come through bindData.
        timer?.cancel()

        // 已完成的处理
        if (orderBean.progress == 4) {
            // Progress 4 shows the completed text and starts no timer, even though status is 1.
            if (binding == null) return
            binding!!.tvStatus.text = LocaleManager.getString(StringResIds.ca_status_completed)
            setButtonEnabled(false)
            return
        }

        val currentTime = TimeUtils.now()
        // timeoutAt is scaled by 1000 and the current time is subtracted, e.g. timeoutAt 1000 with
        // now 990000 gives 10000 ms left.
        val countdownMilliseconds = orderBean.timeoutAt * 1000 - currentTime

        // A negative remainder marks the order expired at once; exactly 0 still goes to the timer
        // branch, whose onFinish does the same work.
        if (countdownMilliseconds < 0) {
            if (binding == null) return
            binding!!.tvStatus.text = LocaleManager.getString(StringResIds.ca_status_expired)
            // Writing status 3 into the bean means a later bind of the same bean takes the expired
            // branch instead of restarting the countdown.
            orderBean.status = 3
            showFeedback(orderBean)
            setButtonEnabled(false)
        } else {
            // The timer ticks every 1000 ms and keeps references to this holder and the bean until
            // it finishes or is cancelled.
            timer = OrderCountDownTimer(countdownMilliseconds, this, orderBean)
            timer!!.start()
        }
    }

    //倒计时
    class OrderCountDownTimer(
        millisInFuture: Long,
        private val holder: CaSendCAssetsViewHolder,
        private val bean: CaMsgOrderBean
    ) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Milliseconds are truncated to whole seconds, e.g. 65400 ms gives 65 s and the text
            // "01:05".
            val countdown = holder.formatCountdown(millisUntilFinished / 1000)

            val binding = holder.binding
            if (binding == null) return
            binding.tvStatus.text =
                LocaleManager.getFormattedString(StringResIds.ca_status_countdown, countdown)

        }

        /**
         * Mirrors the negative-remainder branch of startCountdown: expired text, bean status 3,
         * feedback entry shown, button disabled.
         */
        override fun onFinish() {
            //倒计时结束，状态变为已过期
            val binding = holder.binding
            if (binding == null) return
            binding.tvStatus.text = LocaleManager.getString(StringResIds.ca_status_expired)
            bean.status = 3
            holder.showFeedback(bean)
            holder.setButtonEnabled(false)
        }
    }

    /**
     * Used as the completion callback where the result is not needed.
     */
    object DoNothingBooleanHandler : (Boolean) -> Unit {
        override fun invoke(b: Boolean) {

        }
    }

    /**
     * 停止倒计时
     */
    fun cancelCountdown() {
        // Lets code outside bindData stop the running countdown for this holder.
        timer?.cancel()
    }

    //格式化倒计时
    private fun formatCountdown(time: Long): String {
        // Example: 3725 s gives "01", "02", "05" and returns "01:02:05"; 125 s gives hours "00",
        // so only "02:05" is returned.
        val hours = decimalFormat.format(time / 3600)
        val minutes = decimalFormat.format((time % 3600) / 60)
        val seconds = decimalFormat.format(time % 60)
        return if (hours == "00") {
            "$minutes:$seconds"
        } else {
            "$hours:$minutes:$seconds"
        }
    }

    /**
     * Sets the enabled flag and the matching background resource together, so the button's look
     * always follows its state.
     */
    private fun setButtonEnabled(enable: Boolean) {

        binding?.let { itemBinding ->

            if (enable) {
                itemBinding.tvBtn.setEnabled(true)
                itemBinding.tvBtn.setBackgroundResource(AppResIds.ca_btn_bg_enabled)
            } else {
                itemBinding.tvBtn.setEnabled(false)
                itemBinding.tvBtn.setBackgroundResource(AppResIds.ca_btn_bg_disabled)
            }
        }
    }
}
