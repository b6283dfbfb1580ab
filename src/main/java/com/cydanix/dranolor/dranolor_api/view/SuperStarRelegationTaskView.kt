/*
 * Renders a relegation-task card showing a title, a description, the time remaining, and progress
 * as a bar plus a "current/total" count. setTaskData fills all fields and picks a time format from
 * the seconds left before expiredAt. Under one hour it starts a once-per-second countdown
 * coroutine on the scope given to setLifecycle, so setLifecycle has to come first for that
 * countdown to run. The close icon hides the card, stores the close time in default storage and
 * invokes the close callback. onDestroy cancels the countdown and drops the binding and callback,
 * after which every binding update does nothing.
 */
package com.cydanix.dranolor.dranolor_api.view

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import app.date.TimeUtils
import app.storage.mmkv.StorageManager
import app.locale2.LocaleManager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope

import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.ViewSuperstarRelegationTaskBinding
import com.cydanix.dranolor.dranolor_api.superstar.SuperStarLogger
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener

class SuperStarRelegationTaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable so onDestroy can release it; every use goes through ?. and quietly skips once it is
     * null.
     */
    private var mBinding: ViewSuperstarRelegationTaskBinding? = null

    private var onCloseClickListener: (() -> Unit)? = null

    private var lifecycle: androidx.lifecycle.LifecycleCoroutineScope? = null

    // 倒计时相关变量
    private var countdownJob: Job? = null

    init {
        // Passing this as the parent attaches the inflated layout directly inside this
        // ConstraintLayout.
        mBinding = ViewSuperstarRelegationTaskBinding.inflate(LayoutInflater.from(context), this)

        initListener()
    }

    private fun initListener() {
        mBinding?.imageSecond?.let {
            // Hides the card first, then saves the close time under
            // "superstar_relegation_task_closed_at", then notifies the callback, if one was set.
            it.setOnNoDoubleClickListener(onClick = {
                setVisible(false)

                // 保存手动关闭时间
                val closeTimestamp = TimeUtils.currentTimestamp()
                StorageManager.getDefaultStorage()
                    .putLong("superstar_relegation_task_closed_at", closeTimestamp)
                SuperStarLogger.logInfo("SuperStarRelegationTaskView closed by user at: $closeTimestamp")

                // 回调关闭事件
                onCloseClickListener?.invoke()
            })
        }
    }

    val isViewVisible: Boolean
        get() {
            // Only VISIBLE counts; both INVISIBLE and GONE read as false.
            return visibility == View.VISIBLE
        }

    /**
     * Cancels any running countdown so the coroutine stops writing to the binding before it is
     * cleared.
     */
    public fun onDestroy() {
        // 停止倒计时
        stopCountdown()
        onCloseClickListener = null
        mBinding = null
    }

    /**
     * 设置生命周期协程作用域
     */
    fun setLifecycle(lifecycle: LifecycleCoroutineScope) {
        // Without this scope, startCountdown launches nothing and the under-one-hour branch leaves
        // textFirst unchanged.
        this.lifecycle = lifecycle
    }

    /**
     * 设置关闭点击监听
     */
    fun setOnCloseClickListener(listener: () -> Unit) {
        onCloseClickListener = listener
    }

    /**
     * 设置任务数据
     */
    @SuppressLint("SetTextI18n")
    fun setTaskData(
        title: String?,
        description: String?,
        currentProgress: Long,
        totalProgress: Long,
        expiredAt: Long,
    ) {
        // 1. 设置标题 和 secondText
        mBinding?.let {
            // Null title or description clears the text rather than keeping old values.
            it.textThird.text = title ?: ""
            it.textSecond.text = description ?: ""

            // 2. 计算剩余时间并显示
            val currentTime: Long = System.currentTimeMillis() / 1000
            // expiredAt is compared with the clock in seconds, so it must be in epoch seconds; a
            // time already past clamps to 0.
            val remainingSeconds = (expiredAt - currentTime).coerceAtLeast(0)

            // The branches split the remaining seconds into four ranges. 1–3599 starts the live
            // countdown, 86400 and up shows days, 3600–86399 shows hours, and 0 shows blank text.
            // For example, 90000 gives 1 day, 7200 gives 2 hours, and 125 gives a countdown.
            // Unlike the countdown's end, the 0 case does not hide the card.
            if (remainingSeconds in 1 until 3600) {
                // 1小时内，显示倒计时
                startCountdown(expiredAt)
            } else if (remainingSeconds >= 24 * 3600) {
                // 1天以上，显示天数
                stopCountdown()
                // Integer division truncates, so 172799 seconds still shows 1 day.
                val days = (remainingSeconds / (24 * 3600)).toInt()
                val timeText = LocaleManager.getFormattedString(StringRes2.daysLeftFormat, days)
                it.textFirst.text = timeText
            } else if (remainingSeconds >= 60 * 60) {
                // 1小时～1天，显示小时数
                stopCountdown()
                // Truncates too: 7199 seconds shows 1 hour.
                val hours = (remainingSeconds / 3600).toInt()
                val timeText = LocaleManager.getFormattedString(StringRes2.hoursLeftFormat, hours)
                it.textFirst.text = timeText
            } else {
                // <=0
                stopCountdown()
                it.textFirst.text = ""
            }

            // 3. 计算百分比
            val percentage = if (totalProgress > 0) {
                ((currentProgress.toFloat() / totalProgress.toFloat()) * 100).toInt()
            } else {
                // A total of 0 or less gives 0 instead of dividing by zero. Otherwise the ratio
                // truncates, e.g. 3 of 8 gives 37.
                0
            }

            // 4. 设置 progressBar
            it.progressBar.progress = percentage

            // 5. 设置 artisticText 和 textFourth
            it.artisticText.text = "${currentProgress}"
            // Raw counts appear beside the bar, e.g. "3" and "/8".
            it.textFourth.text = "/${totalProgress}"
        }

    }

    /**
     * 设置显示/隐藏
     */
    fun setVisible(visible: Boolean) {
        if (visible) {
            ViewUtils.visible(this)
        } else {
            ViewUtils.gone(this)
        }
    }

    /**
     * 格式化剩余时间
     * - 如果剩余时间<1分钟，显示秒数
     * - 如果剩余时间>=1分钟，显示分钟数
     */
    private fun formatCountdownTime(remainingSeconds: Long): String? {
        // Non-positive input yields an empty string; the countdown loop only calls this with a
        // positive value.
        if (remainingSeconds <= 0) {
            return ""
        }

        // 45 seconds uses the seconds format; 125 seconds truncates to 2 minutes.
        return if (remainingSeconds < 60) {
            // <1分钟，显示秒
            LocaleManager.getFormattedString(StringRes2.secondsLeftFormat, remainingSeconds.toInt())
        } else {
            // >=1分钟，显示分钟
            val minutes = (remainingSeconds / 60).toInt()
            LocaleManager.getFormattedString(StringRes2.minutesLeftFormat, minutes)
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown(expiredAt: Long) {
        // 停止之前的倒计时
        stopCountdown()

        // Each pass recomputes the remainder from the clock instead of decrementing a counter, so
        // pauses and delays do not accumulate error. A null lifecycle leaves countdownJob null.
        countdownJob = lifecycle?.launchSafe {
            while (isActive) {
                val currentTime = System.currentTimeMillis() / 1000
                val remainingSeconds = (expiredAt - currentTime).coerceAtLeast(0)

                if (remainingSeconds > 0) {
                    val timeText = formatCountdownTime(remainingSeconds)
                    mBinding?.textFirst?.text = timeText
                    // delay is a cancellation point, so stopCountdown ends the loop here.
                    delay(1000) // 每秒更新一次
                } else {
                    // 倒计时结束
                    mBinding?.textFirst?.text = ""
                    // On expiry the card hides itself and the loop exits.
                    setVisible(false)

                    break
                }
            }
        }
    }

    /**
     * 停止倒计时
     */
    private fun stopCountdown() {
        // Called before every new countdown and in each non-countdown branch, so at most one loop
        // writes textFirst.
        countdownJob?.cancel()
        countdownJob = null
    }
}
