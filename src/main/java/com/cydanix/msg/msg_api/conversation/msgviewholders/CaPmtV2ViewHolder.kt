/*
 * Renders an order payment message in a chat list. bindData sets the fixed labels and then, only
 * when the message carries order data, builds the payment-method rows, sets the action button from
 * progress and sets the status area from status. Status 1 starts a per-second countdown kept in
 * countDownTimer. The nested timer writes into the holder's binding and, on finishing or when the
 * deadline has already passed, sets the bean's status to 3 and calls updateOrderActions. Every
 * bind and every new countdown cancels the previous timer first, so a recycled holder does not
 * keep ticking for an earlier message.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.os.CountDownTimer
import android.view.View
import app.auth5.AuthManager
import app.date.TimeUtils
import app.locale2.LocaleManager
import app.router2.Router
import app.text.isNullish
import com.cydanix.ViewUtils
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.ca.bean.CaMsgOrderBean
import com.velneto.ca.databinding.CaMsgItemConfirmPmtV2Binding
import com.velneto.ca.view.CaPmtMethodView
import app.config2.ClientTextProvider
import data.TimeFormatter
import java.text.DecimalFormat
import app.msgapi.AppResIds
import app.msgapi.StringResIds

/**
 * CA订单消息ViewHolder (V2)
 *
 * 展示订单的支付方式、状态文本与倒计时；
 * 关联该订单的经纪人可看到操作按钮，其他用户可打开反馈弹窗。
 */
class CaPmtV2ViewHolder(val rootView: View) :
    BaseMsgViewHolder(rootView) {

    /**
     * Bound once from itemView at construction; every method goes through binding?.let, so all
     * view updates quietly do nothing if this is set to null.
     */
    var binding: CaMsgItemConfirmPmtV2Binding? = CaMsgItemConfirmPmtV2Binding.bind(itemView)

    /** 时间格式化器 */
    private val timeFormat = DecimalFormat("00")
    /**
     * At most one live timer per holder. It is replaced in startCountdown and cancelled by
     * bindData, startCountdown and cancelCountdown.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * 格式化倒计时时间
     */
    private fun formatTime(time: Long): String {
        // time is in whole seconds. For 3725: hour 01, minute (3725 % 3600) / 60 = 02, second 05,
        // giving "01:02:05". Hours are not capped, so 360000 seconds formats the hour as "100".
        val formattedHour = timeFormat.format(time / 3600)
        val formattedMinute = timeFormat.format((time % 3600) / 60)
        val formattedSecond = timeFormat.format((time % 60))
        // The hour part is dropped only when it formats as "00", so 125 seconds gives "02:05".
        return if (formattedHour == "00") {
            "$formattedMinute:$formattedSecond"
        } else {
            "$formattedHour:$formattedMinute:$formattedSecond"
        }
    }

    /**
     * 判断当前经纪人是否是该订单的经纪人
     */
    private fun isCurrentAgentOrder(orderBean: CaMsgOrderBean?): Boolean {
        val isAgent = AuthManager.getMemberManager().getMember().isCoinAgent()
        val memberId = AuthManager.getMemberManager().getMember().agent_id

        // True only when the current member is a coin agent, the bean is non-null and the member's
        // agent_id equals the order's agentId; a null bean always yields false.
        return isAgent && orderBean != null && memberId == orderBean.agentId
    }

    /**
     * 绑定顶部时间显示
     */
    private fun bindTopTime(isShow: Boolean, msg: MsgBeanImpl?, index: Int) {
        val topTimeTextView = binding?.tvTopTime
        if (msg == null || !isShow) {
            topTimeTextView?.visibility = View.GONE
            return
        }
        topTimeTextView?.visibility = View.VISIBLE
        // The creation time is passed to TimeFormatter as its epoch milliseconds in string form.
        topTimeTextView?.text = TimeFormatter.formatTime(msg.createdAt.time.toString())
    }

    /**
     * 设置按钮状态
     */
    private fun setButtonEnabled(enable: Boolean) {
        // The enabled flag and the background resource are switched together, so the button's look
        // always matches its clickability.
        binding?.let {
            if (enable) {
                it.tvBtn.isEnabled = true
                it.tvBtn.setBackgroundResource(AppResIds.btnBgEnabled)
            } else {
                it.tvBtn.isEnabled = false
                it.tvBtn.setBackgroundResource(AppResIds.btnBgDisabled)
            }
        }
    }

    /**
     * 绑定数据
     *
     * @param data 消息数据
     * @param position 消息位置
     * @param isShowTopTime 是否显示顶部时间
     * @param conversation 会话数据
     */
    fun bindData(data: MsgBeanImpl?, position: Int, isShowTopTime: Boolean, conversation: ConversationBean?) {
        // The top time is bound before anything else, so it still updates when the message has no
        // order data.
        bindTopTime(isShowTopTime, data, position)
        // Stops a timer from an earlier bind before this holder shows a different message;
        // otherwise its ticks would overwrite tvStatus.
        countDownTimer?.cancel()

        val caOrderData = data?.caOrderData

        binding?.let {
            it.tvRemark.text = LocaleManager.formatString(ClientTextProvider.androidClientText?.ca_msg_t_p_remark)
            // This default timeout tip is set on every bind; the status 2 branch later replaces it
            // with the review tip.
            it.tvOrderTimeout.text = LocaleManager.formatString(ClientTextProvider.androidClientText?.ca_msg_order_timeout_tip)

            it.tvConfirmText.text = LocaleManager.formatString(ClientTextProvider.androidClientText?.ca_msg_order_confirm_p)
            // 支付方式标题
            it.tvMethodTitle.text = LocaleManager.formatString(ClientTextProvider.androidClientText?.ca_msg_method_title)

            // Without order data the button and order views are hidden or cleared; all
            // order-specific binding below is skipped.
            if (caOrderData == null) {
                ViewUtils.hideView(it.tvBtn)
                it.llPmtMethods.removeAllViews()
                it.tvPmtDesc.text = ""
                it.tvStatus.text = ""
                hideOrderViews()
                return
            }

            // 设置支付方式描述
            it.tvPmtDesc.text = LocaleManager.formatString(ClientTextProvider.androidClientText?.ca_msg_pmt_desc, (caOrderData.timeoutInterval / 60).toString())

            val context = rootView.context

            // 创建支付方式的视图
            it.llPmtMethods.removeAllViews()
            // A null agentConfig leaves the method list empty. A null type or account is passed on
            // as an empty string.
            caOrderData.agentConfig?.forEach { bean ->
                context?.let { c ->
                    val view = CaPmtMethodView(c)
                    view.bindData(bean.type?: "", bean.account?: "")
                    it.llPmtMethods.addView(view)
                }
            }

            // 按钮点击打开发送弹窗
            it.tvBtn.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The nickname shown in the dialog gets the member id appended unless
                    // isNullish rejects the id, e.g. "Ann" with member 42 becomes "Ann(42)".
                    val memberId = conversation?.user?.member_id?.toString() ?: ""
                    var nickname = conversation?.user?.nick_name ?: ""
                    if (!isNullish(memberId)) {
                        nickname = "$nickname($memberId)"
                    }
                    // The listener captures this bind's caOrderData and data; rebinding replaces
                    // the listener, so a click always routes the current order.
                    Router.route("/c_assets/send/dialog")
                        .addParameter("order_no", caOrderData.orderNo)
                        .addParameter("agent_id", caOrderData.agentId)
                        .addParameter("msg_id", data?.msgId)
                        .addParameter("nickname", nickname)
                        .build()
                }
            })

            // 根据订单进度显示按钮样式
            if (caOrderData.progress == 0 || caOrderData.progress == 1 || caOrderData.progress == 2) {
                // For progress 0, 1 or 2 only the order's own agent sees the enabled button;
                // everyone else has it hidden.
                if (isCurrentAgentOrder(caOrderData)) {
                    // 当前经纪人的订单：显示可点击的按钮
                    it.tvBtn.text = LocaleManager.getString2(StringResIds.btnAgentOrder)
                    ViewUtils.showView(it.tvBtn)
                    setButtonEnabled(true)
                } else {
                    // 其他用户：隐藏按钮
                    ViewUtils.hideView(it.tvBtn)
                }
            } else if (caOrderData.progress == 3 || caOrderData.progress == 4) {
                // Progress 3 or 4 shows the button with the closed text and disabled.
                ViewUtils.showView(it.tvBtn)
                it.tvBtn.setText(LocaleManager.getString2(StringResIds.btnOrderClosed))
                setButtonEnabled(false)
            }

            // 根据订单状态显示不同内容
            when (caOrderData.status) {
                // Status 1 is the only branch that does not disable the button itself. It stays
                // enabled only if startCountdown neither finds progress 2 nor an expired deadline.
                1 -> {
                    // 显示倒计时
                    hideOrderViews()
                    startCountdown(caOrderData)
                }
                2 -> {
                    it.tvStatus.text = LocaleManager.getString2(StringResIds.orderStatusReviewing)
                    // updateOrderActions hides tvOrderTimeout for any status other than 3, so the
                    // review tip must be set and shown after this call, not before.
                    updateOrderActions(caOrderData)
                    setButtonEnabled(false)

                    it.tvOrderTimeout.text = LocaleManager.getString2(StringResIds.orderReviewTip)
                    ViewUtils.showView(it.tvOrderTimeout)
                }
                3 -> {
                    // 已超时
                    it.tvStatus.text = LocaleManager.getString2(StringResIds.orderStatusTimeout)
                    // Status 3 relies on updateOrderActions to show the timeout tip and the
                    // feedback entry.
                    updateOrderActions(caOrderData)
                    setButtonEnabled(false)
                }
                4 -> {
                    it.tvStatus.text = LocaleManager.getString2(StringResIds.orderStatusCanceled)
                    updateOrderActions(caOrderData)
                    setButtonEnabled(false)
                }
                5 -> {
                    it.tvStatus.text = LocaleManager.getString2(StringResIds.orderStatusCompleted)
                    updateOrderActions(caOrderData)
                    setButtonEnabled(false)
                }
                else -> {
                    // 其他状态
                    it.tvStatus.text = ""
                    hideOrderViews()
                    setButtonEnabled(false)
                }
            }
        }
    }

    /**
     * 隐藏订单相关视图
     */
    fun hideOrderViews() {
        binding?.let {
            ViewUtils.hideView(it.tvOrderTimeout)
            ViewUtils.hideView(it.tvOrderException)
        }
    }

    /**
     * 取消倒计时
     */
    fun cancelCountdown() {
        countDownTimer?.cancel()
    }

    /**
     * 更新订单操作视图
     * - 当前经纪人自己的订单 → 隐藏反馈入口
     * - 其他情况 → 显示反馈入口
     */
    fun updateOrderActions(orderBean: CaMsgOrderBean?) {
        binding?.let {
            // 超时状态显示超时提示
            if (orderBean?.status ==3) {
                ViewUtils.showView(it.tvOrderTimeout)
                it.tvOrderTimeout.text = LocaleManager.formatString(ClientTextProvider.androidClientText?.ca_msg_order_timeout_tip)
            } else {
                ViewUtils.hideView(it.tvOrderTimeout)
            }

            if (isCurrentAgentOrder(orderBean)) {
                // 经纪人 + 自己的订单：隐藏反馈入口
                ViewUtils.hideView(it.tvOrderException)
                // Exits only the let block. The feedback entry stays hidden and no listener is
                // attached for the order's own agent.
                return@let
            } else {
                ViewUtils.showView(it.tvOrderException)
                // The click routes with the order number and agent id of the bean passed to this
                // call.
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
    }

    /**
     * 开始倒计时
     * 判断订单是否过期，动态更新倒计时文本
     */
    fun startCountdown(orderBean: CaMsgOrderBean) {
        // 取消之前的倒计时
        countDownTimer?.cancel()

        // 进度为2时不显示倒计时
        if (orderBean.progress == 2) {
            // With progress 2 no timer is started; the status shows the finished text and the
            // button is disabled.
            binding?.let {
                it.tvStatus.text = LocaleManager.formatString(ClientTextProvider.androidClientText?.ca_msg_btn_p_finished)
                setButtonEnabled(false)
            }
            return
        }

        // 计算剩余时间
        val currentTime = TimeUtils.currentTimeMillis()
        // timeoutAt is in seconds and the clock in milliseconds. E.g. timeoutAt 1000 and a clock
        // of 999500 leave 500 ms, which still starts a timer.
        val remainingMillis = (orderBean.timeoutAt * 1000) - currentTime

        // Only a negative remainder counts as expired; exactly 0 starts a timer with no time left,
        // which goes straight to onFinish.
        if (remainingMillis < 0) {
            // 已过期
            binding?.let {
                it.tvStatus.setText(LocaleManager.getString2(StringResIds.orderStatusTimeout))
                // Setting the passed bean to status 3 lets updateOrderActions show the timeout tip
                // and the feedback entry.
                orderBean.status = 3
                updateOrderActions(orderBean)
                setButtonEnabled(false)
            }
            return
        }

        // 使用内部类处理倒计时
        countDownTimer = OrderCountdownTimer(remainingMillis, this@CaPmtV2ViewHolder, orderBean).apply {
            // Ticks every 1000 ms until remainingMillis runs out.
            start()
        }
    }

    /**
     * 订单倒计时内部类
     */
    private class OrderCountdownTimer(
        millisInFuture: Long,
        private val holder: CaPmtV2ViewHolder,
        private val bean: CaMsgOrderBean
    ) : CountDownTimer(millisInFuture, 1000L) {

        override fun onTick(millisUntilFinished: Long) {
            // Truncates to whole seconds, e.g. 61999 ms shows as "01:01".
            val remainingSeconds = millisUntilFinished / 1000
            val timeStr = holder.formatTime(remainingSeconds)
            holder.binding?.let {
                it.tvStatus.setText(LocaleManager.getFormattedString(StringResIds.countdownFormat, timeStr))
            }
        }

        /**
         * Ending is treated like an expired deadline: timeout text, bean status 3, order actions
         * refreshed, button disabled.
         */
        override fun onFinish() {
            holder.binding?.let {
                // 倒计时结束，视为超时
                it.tvStatus.setText(LocaleManager.getString2(StringResIds.orderStatusTimeout))
                bean.status = 3
                holder.updateOrderActions(bean)
                holder.setButtonEnabled(false)
            }
        }
    }
}
