/*
 * Shows one TopBossLingBean in a transparent popup: avatar, nickname, age, an optional label and
 * the first-charged text, with a five-second countdown on the action button. bindData fills the
 * views, reports an "expose" analytics event, starts the timer and wires the close and action
 * taps. A tap on the action reports "grab_order", calls popBossRob through ChatApi, and passes the
 * returned chat_id, or null on any problem, to the toChat callback. The callbacks come from
 * setListener, and the timer is cancelled when the view leaves the window.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.chat.net.ChatApi
import app.client.NetworkManager
import app.image2.ImageLoader
import app.image2.ScaleType
import app.locale2.LocaleManager
import app.msgapi.AppResIds
import app.msgapi.LayoutIds2
import app.msgapi.StringResIds
import app.text.isNullish
import com.cydanix.msg.msg_api.databinding.TopFloatBossLingBinding
import com.cydanix.msg.msg_common.bean.TopBossLingBean
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.listeners.NoDoubleClickListener
import statistics.BaseEvent

class TopBossLingView : ConstraintLayout {

    private var binding: TopFloatBossLingBinding? = null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // View.inflate attaches the layout to this view and returns this view, which the binding
        // then binds to.
        binding = TopFloatBossLingBinding.bind(View.inflate(context, LayoutIds2.top_float_boss_ling, this))
        setBackgroundColor(Color.TRANSPARENT)
        ImageLoader.loadResourceWithDefaults(binding?.topShowIconEnd2, AppResIds.top_boss_ling_image)
    }

    /**
     * Both callbacks stay null until setListener runs, so taps before that do nothing.
     */
    private var close: (() -> Unit)? = null
    private var toChat: ((String?) -> Unit)? = null

    /**
     * Kept so a repeated bindData or a detach can cancel the running timer.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Calls onChat once per request: null straight away without a network call when the id is
     * nullish, t?.chat_id on success, and null on error or failure. Only the success path reports
     * the "success" event.
     */
    private fun grabChat(bean: TopBossLingBean?, onChat: (String?) -> Unit) {
        if (bean?.id.isNullish()) {
            onChat.invoke(null)
            return
        }
        NetworkManager.createService(ChatApi::class.java)
                .popBossRob(bean?.id, bean?.order_id)
                .enqueueApi {
                    onSuccess { _, t ->
                        sensorOrderMsgStatus(bean, "success")
                        onChat.invoke(t?.chat_id)
                    }
                    onError { _, _ ->
                        onChat.invoke(null)
                    }
                    onFailure { _, _ ->
                        onChat.invoke(null)
                    }
                }
    }

    /**
     * Sends a boss_order_msg event in which attachment_id is the bean's id and missing ids become
     * empty strings. Nothing is sent when no AnalyticsApi plugin is found.
     */
    fun sensorOrderMsgStatus(bean: TopBossLingBean?, status: String) {
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.let {
            BaseEvent("boss_order_msg").apply {
                put("order_id", bean?.order_id ?: "")
                put("status", status)
                put("attachment_id", bean?.id ?: "")
                put("source", "upper_recomend_popup")
            }.let { event->
                it.handleEvent(event)
            }
        }
    }

    private fun startCountDown() {
        // Cancels the old timer so that rebinding never leaves two timers writing to the same
        // label.
        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(5000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished / 1000).toInt()
                // Whole seconds round down, so +1 makes the label count 5..1
                binding?.act?.text = "${LocaleManager.getString2(StringResIds.top_boss_ling_grab)}（${seconds + 1}s）"
            }

            // Nothing happens at the end, so the label keeps the text from the last tick.
            override fun onFinish() {
            }
        }.also { it.start() }
    }
    /**
     * A null bean hides the view. Every non-null call reports "expose" again, restarts the
     * countdown and replaces both click listeners, so the listeners capture the latest bean.
     */
    fun bindData(info: TopBossLingBean?) {
        if (info == null) {
            visibility = View.GONE
            return
        }
        sensorOrderMsgStatus(info, "expose")
        visibility = View.VISIBLE
        ImageLoader.loadUrlWithDefaults(binding?.topShowIconEnd1, info.avatar_url, scaleType = ScaleType.CENTER_CROP)
        binding?.topShowText4?.text = info.nickname ?: ""
        binding?.topShowText?.text = info.age_str ?: ""
        // The label is hidden only when with_cp is true and shown when it is false or null.
        binding?.topShowText3?.visibility = if (info.with_cp == true) View.GONE else View.VISIBLE
        binding?.topShowText3?.text = LocaleManager.getString2(StringResIds.top_boss_ling_label)
        binding?.topShowText2?.text = info.first_charged_text
        binding?.topShowIconEnd3?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                close?.invoke()
            }
        })
        startCountDown()
        binding?.act?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sensorOrderMsgStatus(info, "grab_order")
                // toChat is read at tap time, so a setListener call made after binding still takes
                // effect.
                grabChat(info) { toChat?.invoke(it) }
            }
        })
    }

    fun setListener(close: () -> Unit, toChat: (String?) -> Unit) {
        this.close = close
        this.toChat = toChat
    }

    override fun onDetachedFromWindow() {
        // Stops the ticks from updating a view that has been detached.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        super.onDetachedFromWindow()
    }

}
