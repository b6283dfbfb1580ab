/*
 * Shows a titled message dialog with a close button and a countdown label that ticks once a second
 * and closes the dialog when the count runs out. Callers set the text and starting count through
 * bindData before the view is first created, because onCreateView builds the binding only once and
 * initView copies the fields into it and starts the countdown at that moment. The countdown runs
 * on a main-looper Handler owned by this instance, and onDismiss clears it however the dialog
 * closes.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogPkInviteAudienceBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment

import app.locale2.LocaleManager

class PKInviteAudienceDialog: BaseDialogFragment() {

    private var mBinding: DialogPkInviteAudienceBinding? = null
    private var mTitle: String? = LocaleManager.getString2(StringRes2.pk_invite_title)
    private var mContent: String? = null
    private var mCountDownSeconds: Int = 5
    private var mCountDownHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Each run lowers the count before showing it. With the default 5 the label reads 4 at once,
     * then 3, 2, 1 and 0 a second apart, and the run that reaches -1 dismisses about five seconds
     * after the start. A starting value of 0 or below dismisses on the first run.
     */
    private var countDownRunnable = object: Runnable {
        override fun run() {
            mCountDownSeconds--
            mBinding?.tvCountDown?.text = LocaleManager.getFormattedString(StringRes2.pk_count_down_format, mCountDownSeconds)
            if (mCountDownSeconds >= 0) {
                mCountDownHandler.postDelayed(this, 1000)
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun initView() {
        mBinding?.let {
            it.btnClose?.setOnClickListener {
                dismissAllowingStateLoss()
            }
            it.tvTitle?.text = mTitle
            it.tvContent?.text = mContent
        }

        startCountDown()
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        // Removing first keeps a repeated start from leaving two chains of ticks that would each
        // lower the count.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    /**
     * 结束倒计时
     */
    private fun stopCountDown() {
        mCountDownHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Passing null for title replaces the localized default title with no text.
     */
    fun bindData(title: String?, content: String?, countDown: Int = 5) {
        this.mTitle = title
        this.mContent = content
        this.mCountDownSeconds = countDown
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogPkInviteAudienceBinding.inflate(inflater, container, false)
            initView()
        }

        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(-1, -2)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        stopCountDown()
    }

}
