/*
 * Renders a chat message that carries a payment-order bean as a confirm-payment card. bindData
 * fills the header time, the localized labels and one CaPmtMethodView per payment method. It then
 * sets the action buttons from the order's progress and the status line from its status. An active
 * status starts a one-second OrderCountdown that writes the remaining time into tvBtnText. Expiry,
 * whether found at bind time or reached by the timer, sets the bean's status to 3 and shows the
 * timeout feedback. The holder keeps one timer, which bindData, startCountdown and cancelCountdown
 * each cancel.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.os.CountDownTimer
import android.view.View
import app.auth5.AuthManager
import app.date.TimeUtils
import app.locale2.LocaleManager
import app.msgapi.AppResIds
import app.msgapi.StringResIds
import app.router2.Router
import chat.agent.AgentOrderManager
import com.cydanix.ViewUtils
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.ca.bean.CaMsgOrderBean
import com.velneto.ca.databinding.CaMsgItemConfirmPmtBinding
import com.velneto.ca.view.CaPmtMethodView
import app.config2.ClientTextProvider
import data.TimeFormatter
import java.text.DecimalFormat

class CaPmtViewHolder(view: View) : BaseMsgViewHolder(view) {
    /**
     * Nullable binding, so every UI step below runs inside binding?.let and does nothing when it
     * is null.
     */
    private val binding : CaMsgItemConfirmPmtBinding? = CaMsgItemConfirmPmtBinding.bind(itemView)
    /**
     * Counts down in 1000 ms ticks, holding the holder to reach its views and the bean so expiry
     * can change the bean's status.
     */
    private class OrderCountdown(
        millisInFuture: Long,
        private val holder: CaPmtViewHolder,
        private val bean: CaMsgOrderBean
    ) : CountDownTimer(millisInFuture, 1000) {

        // Does the same steps as the past-deadline branch of startCountdown, and writes status 3
        // into the shared bean so a later bindData with the same bean takes the status 3 branch.
        override fun onFinish() {
            holder.binding?.let {
                it.tvBtnText.text = LocaleManager.getString(StringResIds.ca_order_timeout)
                // status 3: order timed out
                bean.status = 3
                holder.showFeedback(bean)
                ViewUtils.hide(it.tvBtnCloseOrder)
                holder.setButtonEnabled(false)
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the leftover milliseconds: 90500 ms becomes 90 s, shown as
            // "01:30".
            val formatedTime = holder.formatTime(millisUntilFinished / 1000)
            holder.binding?.let {
                it.tvBtnText.text = LocaleManager.getFormattedString(StringResIds.ca_order_countdown,formatedTime)
            }
        }
    }
    private val rootView: View = view
    /**
     * "00" pads each part to at least two digits; it does not cap them, so 100 hours prints as
     * "100".
     */
    private val decimalFormat = DecimalFormat("00")
    private var timer: CountDownTimer? = null
    /**
     * For 3725 s: hour 3725/3600 = 1 becomes "01", minute 125/60 = 2 becomes "02", second 5
     * becomes "05", giving "01:02:05"; for 125 s the hour is "00", so only "02:05" is returned.
     */
    private fun formatTime(seconds: Long): String {
        val hour = decimalFormat.format(seconds / 3600)
        val minute = decimalFormat.format(seconds % 3600 / 60)
        val second = decimalFormat.format(seconds % 60)
        return if (hour == "00") "$minute:$second" else "$hour:$minute:$second"
    }

    private fun hideStatusTexts() {
        binding?.let {
            ViewUtils.hide(it.tvOrderTimeout)
            ViewUtils.hide(it.tvOrderException)
        }
    }
    /**
     * True only when the current user passes isCoinAgent and its agent_id equals the order's
     * agentId.
     */
    private fun isOwnOrder(orderBean: CaMsgOrderBean): Boolean {
        val isCa = AuthManager.getMemberManager().getCurrentUser().isCoinAgent()
        val agentId = AuthManager.getMemberManager().getCurrentUser().agent_id
        return isCa && agentId == orderBean.agentId
    }

    /**
     * The timeout text appears only for status 3, but the exception link is always shown; its
     * route takes the order number and agent id from the bean passed here, or nulls if the bean is
     * null.
     */
    private fun showFeedback(orderBean: CaMsgOrderBean?) {
        binding?.let {
            if (orderBean?.status == 3) {
                ViewUtils.show(it.tvOrderTimeout)
            } else {
                ViewUtils.hide(it.tvOrderTimeout)
            }
            ViewUtils.show(it.tvOrderException)
            it.tvOrderException.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/c_assets/feedback/dialog")
                        .addParameter("order_no", orderBean?.orderNo)
                        .addParameter("agent_id", orderBean?.agentId)
                        .build()
                }
            })

        }
    }
    private fun showTopTime(isShowTopTime: Boolean, data: MsgBeanImpl?, index: Int) {
        // No message means no timestamp, so the header is hidden; so does a caller asking for none.
        if (data == null || !isShowTopTime) {
            binding?.topTime?.visibility = View.GONE
            return
        }
        binding?.topTime?.visibility = View.VISIBLE
        // The timestamp is converted to a string before TimeFormatter formats it.
        val timeStamp = data.createdAt.time
        binding?.topTime?.text =
            TimeFormatter.formatTime(timeStamp.toString())
    }
    /**
     * Cancelling first keeps at most one live timer per holder before a new one is made.
     */
    private fun startCountdown(orderBean: CaMsgOrderBean) {
        timer?.cancel()
        // Progress 2 means the order is finished: the finished label is shown with a disabled
        // button and no timer.
        if (orderBean.progress == 2) {
            binding?.let {
                it.tvBtnText.text = LocaleManager.formatString(ClientTextProvider.androidClientText?.ca_msg_btn_p_finished)
                setButtonEnabled(false)
            }
            return
        }
        val now = TimeUtils.now()
        // timeoutAt is in seconds and is scaled to milliseconds against TimeUtils.now(): timeoutAt
        // 1000 and now 999500 give 500 ms left; a negative result means the deadline has passed.
        val delay = orderBean.timeoutAt * 1000 - now
        if (delay < 0) {
            binding?.let {
                it.tvBtnText.text = LocaleManager.getString(StringResIds.ca_order_timeout)
                orderBean.status = 3
                showFeedback(orderBean)
                ViewUtils.hide(it.tvBtnCloseOrder)
                setButtonEnabled(false)
            }
            return
        }
        timer = OrderCountdown(delay, this, orderBean)
        timer?.start()
    }

    /**
     * Sets the enabled flag and the background together so the look always matches whether tvBtn
     * accepts clicks.
     */
    private fun setButtonEnabled(enable: Boolean) {
        binding?.let {
            if (enable) {
                it.tvBtn.isEnabled = true
                it.tvBtn.setBackgroundResource(AppResIds.ca_btn_enabled_bg)
            }
            else {
                it.tvBtn.isEnabled = false
                it.tvBtn.setBackgroundResource(AppResIds.ca_btn_disabled_bg)
            }
        }
    }
    /**
     * Steps run in order: header, timer cancel, labels, buttons by progress, then status; status
     * runs last so its disabling overrides what progress set.
     */
    fun bindData(data: MsgBeanImpl?, position: Int, isShowTopTime: Boolean) {
        showTopTime(isShowTopTime, data, position)
        // Stops a timer from an earlier bind so it cannot keep writing the countdown into this
        // holder's views.
        timer?.cancel()
        val orderBean = data?.caOrderData
        binding?.let {
            it.tvRemark.text = LocaleManager.formatString(ClientTextProvider.androidClientText?.ca_msg_t_p_remark)
            it.tvOrderTimeout.text = LocaleManager.formatString(ClientTextProvider.androidClientText?.ca_msg_order_timeout_tip)
            it.tvConfirmPrompt.text = LocaleManager.formatString(ClientTextProvider.androidClientText?.ca_msg_order_confirm_p)
            it.tvMethodTitle.text = LocaleManager.formatString(ClientTextProvider.androidClientText?.ca_msg_method_title)
        } ?: return
        if (orderBean == null) {
            binding?.let {
                ViewUtils.hide(it.tvBtn)
                ViewUtils.hide(it.tvBtnCloseOrder)
            }
            return
        }
        binding?.let {
            ViewUtils.show(it.tvBtn)
            // timeoutInterval is divided as an integer to get minutes: 900 gives "15" and 90 gives
            // "1".
            it.tvDesc.text = LocaleManager.formatString(ClientTextProvider.androidClientText?.ca_msg_pmt_desc, (orderBean.timeoutInterval / 60).toString())
        }
        val parentView = rootView.context
        // Clearing first stops a rebound holder from stacking method views from an earlier bind; a
        // null type or account is shown as an empty string.
        binding?.methodContainer?.removeAllViews()
        if (parentView != null) {
            orderBean.agentConfig?.forEach {
                val methodView = CaPmtMethodView(parentView)
                methodView.bindData(it.type ?: "", it.account ?: "")
                binding?.methodContainer?.addView(methodView)
            }
        }
        val state = orderBean.progress
        val tradeOrderNo = orderBean.orderNo
        val agentId = orderBean.agentId
        // Only progress 1 can enable tvBtn and attach listeners: a non-owner gets refund and
        // confirm actions, and the owner waits disabled. For any other progress value besides 2,
        // the earlier text and listeners stay as they were.
        when (state) {
            1 -> {
                if (!isOwnOrder(orderBean)) {
                    binding?.let { binding ->
                        ViewUtils.show(binding.tvBtnCloseOrder)
                        binding.tvBtn.text =
                            LocaleManager.formatString(ClientTextProvider.androidClientText?.ca_msg_btn_p_finished)
                        setButtonEnabled(true)
                        binding.tvBtnCloseOrder.setOnClickListener(object:NoDoubleClickListener(){
                            override fun onNoDoubleClick(v: View?) {
                                // The completion lambdas are empty, so the card changes only when
                                // it is bound again with new data.
                                AgentOrderManager.refundOrder(data?.msgId, tradeOrderNo, agentId) { }
                            }
                        })
                        binding.tvBtn.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                AgentOrderManager.confirmOrder(data?.msgId, tradeOrderNo, agentId) {}
                            }
                        })
                    }
                } else {
                    binding?.let { binding ->
                        ViewUtils.hide(binding.tvBtnCloseOrder)
                        binding.tvBtn.text =
                            LocaleManager.formatString(ClientTextProvider.androidClientText?.ca_msg_btn_waiting_peer_p)
                        setButtonEnabled(false)
                    }
                }
            }
            2 -> {
                binding?.let {
                    ViewUtils.hide(it.tvBtnCloseOrder)
                    it.tvBtn.text =
                        LocaleManager.formatString(ClientTextProvider.androidClientText?.ca_msg_btn_p_finished)
                    setButtonEnabled(false)
                }
            }
        }
        val status = orderBean.status
        // Status 1 is the live order and runs the countdown; 2 to 5 show a fixed label with the
        // feedback link and a disabled button; any other value clears the label and hides both
        // status texts.
        when (status) {
            1 -> {
                hideStatusTexts()
                startCountdown(orderBean)
            }
            2 -> {
                binding?.let {
                    ViewUtils.hide(it.tvBtnCloseOrder)
                    it.tvBtnText.text = LocaleManager.getString(StringResIds.ca_order_canceled)
                    showFeedback(orderBean)
                    setButtonEnabled(false)
                }
            }
            3 -> {
                binding?.let {
                    ViewUtils.hide(it.tvBtnCloseOrder)
                    it.tvBtnText.text = LocaleManager.getString(StringResIds.ca_order_timeout)
                    showFeedback(orderBean)
                    setButtonEnabled(false)
                }
            }
            4 -> {
                binding?.let {
                    ViewUtils.hide(it.tvBtnCloseOrder)
                    it.tvBtnText.text = LocaleManager.getString(StringResIds.ca_order_complained)
                    showFeedback(orderBean)
                    setButtonEnabled(false)
                }
            }
            5 -> {
                binding?.let {
                    ViewUtils.hide(it.tvBtnCloseOrder)
                    it.tvBtnText.text = LocaleManager.getString(StringResIds.ca_order_coin_refunded)
                    showFeedback(orderBean)
                    setButtonEnabled(false)
                }
            }
            else -> {
                binding?.let {
                    ViewUtils.hide(it.tvBtnCloseOrder)
                    it.tvBtnText.text = ""
                    hideStatusTexts()
                    setButtonEnabled(false)
                }
            }
        }
    }

    /**
     * Cancel the active order countdown.
     */
    fun cancelCountdown() {
        // Only stops the timer; the last countdown text stays in tvBtnText.
        timer?.cancel()
    }

}
