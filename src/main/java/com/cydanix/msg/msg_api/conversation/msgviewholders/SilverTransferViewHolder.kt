/*
 * Shows a silver transfer message with its amount, a status-dependent countdown and an action
 * button, and reports button taps through the listener given to setListener. bindData first
 * cancels any running ticker, then reads the transfer fields with defaults of status 0, amount 0
 * and deadline 0. It binds the countdown before the action button. For status 0 the countdown runs
 * until the deadline, and CountdownTicker switches both views to the time-up state when it
 * finishes. Status 1 and 2 show fixed done and closed texts. Deadlines may arrive in seconds or
 * milliseconds and are normalized by toSeconds.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import app.auth5.AuthManager
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.cydanix.ViewUtils
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.listeners.NoDoubleClickListener
import data.TimeFormatter
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import app.msgapi.ViewIds
import app.date.TimeUtils

/**
 * 银币转账 ViewHolder
 */
class SilverTransferViewHolder(view: View) : BaseMsgViewHolder(view) {

    companion object

    private val topTimeView: TextView? = view.findViewById(ViewIds.tvTopTime)
    private val statusView: TextView? = view.findViewById(ViewIds.tvStatus)
    private val amountView: TextView? = view.findViewById(ViewIds.tvAmount)
    private val actionView: TextView? = view.findViewById(ViewIds.tvAction)
    private val countdownView: TextView? = view.findViewById(ViewIds.tvCountdown)

    /**
     * Holds only the latest ticker started by startCountdown; bindData and cancelCountdown both
     * cancel it.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Invoked only from the enabled action button of a status 0 transfer that is still before its
     * deadline.
     */
    private var listener : ((orderNo: String?, amount: Long, msgId: String) -> Unit)? = null

    /**
     * 绑定操作按钮
     */
    private fun bindActionButton(status: Int, deadline: Long, initiatorId: String?, orderNo: String?, amount: Long, msgId: String) {
        val memberId = AuthManager.memberManager.currentMember.member_id

        // The member who initiated the transfer never sees the action button, and the early return
        // skips all status handling.
        if (!initiatorId.isNullOrEmpty() && initiatorId == memberId) {
            actionView?.let {
                ViewUtils.hide(it)
            }
            return
        }
        actionView?.let {
            ViewUtils.show(it)
        }
        when (status) {
            0 -> {
                val nowSeconds = TimeUtils.currentTimeMillis() / 1000
                val deadlineSeconds = toSeconds(deadline)
                // A deadline of 0 or less never counts as expired here, so the button stays
                // enabled; otherwise expiry begins once the current second equals the deadline.
                if (deadlineSeconds > 0L && nowSeconds >= deadlineSeconds) {
                    actionView?.text = LocaleManager.getString(StringResIds.silverTransferTimeUp)
                    actionView?.let { ViewUtils.disable(it) }
                } else {
                    actionView?.text = LocaleManager.getString(StringResIds.silverTransferAction)
                    actionView?.let { ViewUtils.enable(it) }
                    // The listener field is read at tap time, so a listener set after binding is
                    // still the one invoked.
                    actionView?.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            listener?.invoke(orderNo, amount,msgId)
                        }
                    })
                }
            }
            1 -> {
                actionView?.text = LocaleManager.getString(StringResIds.silverTransferActionDone)
                actionView?.let {
                    ViewUtils.disable(it)
                }
            }
            2 -> {
                actionView?.let {
                    ViewUtils.hide(it)
                }
            }
        }
    }

    /**
     * 绑定倒计时
     */
    private fun bindCountdownView(status: Int, deadline: Long) {
        countdownView?.visibility = View.VISIBLE
        when (status) {
            0 -> {
                val now = TimeUtils.currentTimeMillis()
                val nowSeconds = now / 1000
                // Remaining time is computed in whole seconds and then scaled to milliseconds. For
                // example, a deadline of 1_700_000_090 and a current time of 1_700_000_000 seconds
                // give 90_000 ms. A deadline of 0 gives a negative value, so the time-up text is
                // shown.
                val remainingMs = (toSeconds(deadline) - nowSeconds) * 1000
                if (remainingMs <= 0) {
                    countdownView?.text = LocaleManager.getString(StringResIds.silverTransferTimeUp)
                } else {
                    startCountdown(remainingMs)
                }
            }
            1 -> {
                countdownView?.text = LocaleManager.getString(StringResIds.silverTransferStatusDone)
            }
            2 -> {
                countdownView?.text = LocaleManager.getString(StringResIds.silverTransferStatusClosed)
            }
        }
    }

    /**
     * Ticks once per second and writes minutes:seconds. For example, 125_400 ms left gives 125 s,
     * shown as "02:05". Minutes are not capped, so 3_600 s shows "60:00".
     */
    private inner class CountdownTicker(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            val totalSeconds = millisUntilFinished / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            countdownView?.text = String.format("%02d:%02d", minutes, seconds)
        }

        /**
         * At zero, both views switch to the time-up text and the button is disabled, matching what
         * bindActionButton shows for a deadline that has already passed.
         */
        override fun onFinish() {
            countdownView?.text = LocaleManager.getString(StringResIds.silverTransferTimeUp)
            actionView?.text = LocaleManager.getString(StringResIds.silverTransferTimeUp)
            actionView?.let { ViewUtils.disable(it) }
        }
    }

    fun bindData(data: MsgBeanImpl?, position: Int, isShowTopTime: Boolean, conversation: ConversationBean?) {
        bindTopTime(isShowTopTime, data)

        // Stops a ticker from an earlier bind so it no longer writes into these views while they
        // show a different message.
        countdownTimer?.cancel()

        val silverTransferData = data?.silverTransferData
        val amount = silverTransferData?.amount ?: 0L
        val orderNo = silverTransferData?.orderNo
        val status = silverTransferData?.status ?: 0
        val deadline = silverTransferData?.deadline ?: 0L
        val initiatorId = silverTransferData?.initiatorId
        val msgId = data?.msgId ?: ""

        // The status label gets the same action string for every status value.
        statusView?.text = LocaleManager.getString(StringResIds.silverTransferAction)
        amountView?.text = LocaleManager.getFormattedString(StringResIds.silverTransferAmountFormat, amount.toString())
        bindCountdownView(status, deadline)
        bindActionButton(status, deadline, initiatorId, orderNo, amount, msgId)
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown(remainMs: Long) {
        val ticker = CountdownTicker(remainMs)
        countdownTimer = ticker
        ticker.start()
    }

    private fun toSeconds(timestamp: Long): Long {
        // Values above 9_999_999_999 are treated as milliseconds and divided by 1000, so
        // 1_700_000_000_000 becomes 1_700_000_000; smaller values are taken as seconds and
        // returned unchanged.
        return if (timestamp > 9_999_999_999L) {
            timestamp / 1000
        } else {
            timestamp
        }
    }

    fun cancelCountdown() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    fun setListener(listener : (orderNo: String?, amount: Long, msgId: String) -> Unit) {
        this.listener = listener
    }

    private fun bindTopTime(isShow: Boolean, msg: MsgBeanImpl?) {
        // The top time is hidden when the caller does not request it or when there is no message.
        if (msg == null || !isShow) {
            topTimeView?.visibility = View.GONE
            return
        }
        topTimeView?.visibility = View.VISIBLE
        val time = msg.createdAt.time
        // The formatter receives the created-at time value as its decimal string.
        topTimeView?.text = TimeFormatter.formatTime(time.toString())
    }
}
