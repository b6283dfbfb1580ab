/*
 * Shows a countdown label for one skill buff bean. bindData checks whether the buff is still live
 * from its deadline_timestamp (in seconds), styles the label by effect_id, then starts a
 * CountDownTimer for the remaining seconds. Each tick posts a label update through ThreadUtils,
 * formatted by parseDuration. On finish the timer clears countdownBuff, posts SkillBuffFinishEvent
 * for effect_id -1 or 2, and calls MicContainerViewHider. Detaching cancels and nulls the timer;
 * reattaching rebinds the remembered buff so the countdown resumes against the real deadline.
 */
package com.cydanix.dranolor.dranolor_api.skill.view

import app.date.TimeUtils
import app.event.EventBusHelper
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.text.isNullish
import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fennevik.skill.event.SkillBuffFinishEvent
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveSkillBuffSelfStateViewBinding
import com.alrivio.core.common.data.skill.SkillBuffBean
import skill.log.SkillDebugLog

/**
 * Description : buff 场上状态内倒计时上的标志
 */
class PublicLiveSelfSkillBuffView : FrameLayout {
    private var binding: PublicLiveSkillBuffSelfStateViewBinding? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        initView()
    }

    /**
     * Pads one time component to two digits: 5 gives "05", 42 gives "42", and any value above 60
     * gives "00".
     */
    private fun getFormatStr(sec: Long): String {
        return if (sec > 60) {
            "00"
        } else if (sec < 10) {
            "0$sec"
        } else {
            "$sec"
        }
    }

    private fun initView() {
        binding = PublicLiveSkillBuffSelfStateViewBinding.inflate(LayoutInflater.from(context),this,true)
    }

    /**
     * startCountDown cancels the previous timer before replacing it, so only one runs.
     * onDetachedFromWindow nulls it, which lets onAttachedToWindow tell that a restart is needed.
     */
    private var timer: CountDownTimer? = null

    /**
     * Kept across detach so onAttachedToWindow can rebind it. Cleared in onFinish so a finished
     * buff is not restarted on the next attach.
     */
    private var countdownBuff: SkillBuffBean? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // bindData recomputes the remaining seconds from deadline_timestamp, so time spent
        // detached is skipped, not paused.
        if (timer == null) {
            countdownBuff?.let { bindData(it) }
        }
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }

    private fun startCountDown(buff: SkillBuffBean, second: Long) {
        timer?.cancel()
        countdownBuff = buff
        // Total is in milliseconds with a one-second interval; for example, 90 seconds gives 90000
        // ms.
        timer = object : CountDownTimer(second * 1000, 1000) {
            override fun onFinish() {
                countdownBuff = null
                // The finish event is posted only for the two ids that get a styled label in
                // bindData.
                if (buff.effect_id == -1 || buff.effect_id == 2) {
                    EventBusHelper.post2(SkillBuffFinishEvent(buff))
                }
                ThreadUtils.runOnMainDelayedWithDefaults {
                    ViewUtils.MicContainerViewHider(this@PublicLiveSelfSkillBuffView)
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // The text change is posted through ThreadUtils, not set directly in the callback.
                ThreadUtils.runOnMainDelayedWithDefaults {
                    binding?.let {
                        when (buff.effect_id) {
                            -1 -> {
                                it.tvBuff.text = LocaleManager.getFormattedString(StringRes2.Z0,parseDuration(millisUntilFinished / 1000))
                            }
                            2 -> {
                                it.tvBuff.text = LocaleManager.getString2(StringRes2.Zd) + "(" + parseDuration(millisUntilFinished / 1000) + ")"
                            }
                        }
                    }
                }
            }
        }.start()
    }


    fun bindData(data: SkillBuffBean) {
        val c = TimeUtils.currentTimeMillis()
        // deadline_timestamp is in seconds, so it is scaled to milliseconds before comparing with
        // the clock.
        val l = data.deadline_timestamp * 1000

        // effect_id 4 passes this check whatever its deadline. Any other id whose deadline is not
        // in the future is hidden here and returns early.
        if (data.effect_id == 4 || l > c) {
            //生效 显示
            SkillDebugLog.logDebug("SelfSkillBuffView bind, show " + SkillDebugLog.describeBuff(data))
        } else {
            if (data.effect_id != 4) {
                //过期 移除
                SkillDebugLog.logDebug("SelfSkillBuffView bind, already arrive at deadline, gone " + " " + SkillDebugLog.describeBuff(data))
                ViewUtils.MicContainerViewHider(this)
                return
            }
        }

        binding?.let {
            when (data.effect_id) {
                -1 -> {
                    it.tvBuff.setBackgroundResource(DrawableIds.I7)
                    ViewUtils.MicContainerViewUtils(this)
                }
                2 -> {
                    it.tvBuff.setBackgroundResource(DrawableIds.H7)
                    ViewUtils.MicContainerViewUtils(this)
                }
                else -> {
                    ViewUtils.MicContainerViewHider(this)
                }
            }
        }

        // Uses a fresh clock reading. For example, a deadline of 1000 and a current time of 940
        // give 60 seconds. Zero or less, which is possible for id 4, leads to
        // MicContainerViewHider instead of a timer.
        val nowS: Long = TimeUtils.currentTimeMillis() / 1000
        val countSec = data.deadline_timestamp - nowS
        if (countSec > 0) {
            startCountDown(data, countSec)
        } else {
            ViewUtils.MicContainerViewHider(this)
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds. For example, 3725 becomes "01:02:05" and 125
     * becomes "02:05"; the hour field appears only when hours is above zero.
     */
    fun parseDuration(secs: Long): String? {
        var sec: Long = secs
        val hours = sec / 60 / 60
        sec -= hours * 60 * 60
        val min = sec / 60
        sec -= min * 60
        var secondStr = "00"
        // Zero components skip getFormatStr and keep "00".
        if (sec > 0) {
            secondStr = getFormatStr(sec)
        }
        var minStr = "00"
        if (min > 0) {
            minStr = getFormatStr(min)
        }
        var hourStr = ""
        if (hours > 0) {
            hourStr = getFormatStr(hours)
        }
        return if (!isNullish(hourStr)) {
            "$hourStr:$minStr:$secondStr"
        } else "$minStr:$secondStr"
    }
}
