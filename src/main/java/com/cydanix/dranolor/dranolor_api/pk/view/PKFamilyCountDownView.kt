/*
 * Shows a family PK countdown as mm:ss beside a label and hides itself when the time runs out.
 * bindData stores the seconds and either starts a once-a-second loop on a main-thread Handler or
 * hides the view at once. The shared countDownRunnable shows the stored seconds and decrements
 * them until they go negative. Detaching pauses the loop, and reattaching resumes it through the
 * mCountingDown flag. Tapping the countdown text opens a rules dialog.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePkFamilyCountDownViewBinding
import com.cydanix.dranolor.dranolor_api.pk.dialog.PKRulesDialog
import com.cydanix.member.common.utils.NoDoubleClickListener
import app.config2.ConfigManager
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import text.StringUtils2

/**
 * 家族PK倒计时
 */
class PKFamilyCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
    //存储倒计时秒数
    private var mCountDownSeconds = 0L

    //倒计时是否进行中
    private var mCountingDown = false

    //倒计时执行器
    private val mCountDownHandler = Handler(Looper.getMainLooper())

    //布局
    private var mBinding: PublicLivePkFamilyCountDownViewBinding? = null

    init {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // ConstraintLayout.
        mBinding = PublicLivePkFamilyCountDownViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        initView()
    }

    private fun initView() {
        mBinding?.countDownText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigationManager.showDialog(PKRulesDialog().apply {
                    // The rules text comes from the module config and falls back to the trimmed
                    // default string when any part of that config chain is null.
                    bindData(
                        LocaleManager.getString2(StringRes2.pkRulesDialogTitle),
                        ConfigManager.getModuleConfig().get()?.tt_ab_switch?.ab_live_pk?.pk_family_rules_text2?: StringUtils2.trim(LocaleManager.getString2(StringRes2.pkFamilyRulesDefaultText))
                    )
                })
            }
        })
    }
    /**
     * Trace for seconds = 2: it shows 00:02 and drops to 1, then 00:01 and 0, then 00:00 and -1,
     * which calls release. The view hides two seconds after the start.
     */
    private val countDownRunnable = object : Runnable {
        override fun run() {
            // Minutes are not capped at 59, so 3700 seconds shows as 61:40.
            val min = mCountDownSeconds / 60
            val seconds = mCountDownSeconds % 60
            mBinding?.countDownText?.text = String.format("%02d:%02d", min, seconds)
            mCountDownSeconds -= 1
            if (mCountDownSeconds >= 0) {
                mCountDownHandler.postDelayed(this, 1000)
            } else {
                release()
            }
        }
    }

    /**
     * Stops the loop and clears the running flag before hiding, so a later attach does not restart
     * it.
     */
    private fun release() {
        stopCountDown()
        ViewUtils.hide(this)
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        // Removing any pending tick first keeps repeated bindData calls from running two loops
        // that each decrement the same counter.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountingDown = true
        // The first tick is posted without delay, so the text updates right away.
        mCountDownHandler.post(countDownRunnable)
    }

    /**
     * 停止倒计时
     */
    private fun stopCountDown() {
        mCountingDown = false
        mCountDownHandler.removeCallbacks(countDownRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes from the stored seconds, but only if no release or stop happened while detached.
        if (mCountingDown) {
            startCountDown()
        }
    }

    override fun onDetachedFromWindow() {
        // Only the pending tick is removed, and mCountingDown stays true so onAttachedToWindow can
        // resume.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * 数据绑定
     */
    fun bindData(desc: String?, seconds: Long) {
        mBinding?.countDownLabel?.text = desc
        this.mCountDownSeconds = seconds
        // Zero or negative seconds hide the view without showing any countdown text.
        if (seconds > 0) {
            startCountDown()
            ViewUtils.show(this)
        } else {
            release()
        }
    }
}
