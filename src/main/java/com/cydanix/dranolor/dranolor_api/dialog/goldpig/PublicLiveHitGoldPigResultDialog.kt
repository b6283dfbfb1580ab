/*
 * Shows a result dialog that cannot be cancelled, with a title, a subtitle, one button and an
 * optional countdown that closes it by itself. Setters store values in fields that initView
 * applies when onCreateView first inflates the binding, so they must be set before the view is
 * created. When a positive second count is set with autoStart, a runnable on the main-thread
 * handler relabels the countdown each second. Once the count passes zero, it dismisses the dialog
 * and runs the finish action. Dismissal by any path clears the handler, so no further ticks run.
 */
package com.cydanix.dranolor.dranolor_api.dialog.goldpig

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogHitPigResultBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment

class PublicLiveHitGoldPigResultDialog : BaseDialogFragment() {
    private var mBinding: PublicLiveDialogHitPigResultBinding? = null

    private var mTitle: String? = null
    private var mSubTitle: String? = null
    private var mPositiveText: String? = null

    /**
     * Remaining seconds. Each tick decrements it, so it also records how far the countdown has
     * gone.
     */
    private var mCountDownSeconds: Int = 0
    private var mAutoStartCountDown = false
    private var mPositiveAction: (() -> Unit)? = null
    private var mCountDownFinishAction: (() -> Unit)? = null

    private var mHandler = Handler(Looper.getMainLooper())

    // Updates the countdown label once a second; dismisses the dialog when it runs out.
    private inner class CountDownRunnable : Runnable {
        override fun run() {
            // With seconds = 3, the label shows 3, 2, 1 and 0 at about 0, 1, 2 and 3 seconds. The
            // tick at about 4 seconds finds -1 and takes the else branch.
            if (mCountDownSeconds >= 0) {
                mBinding?.tvCountDown?.text = LocaleManager.getFormattedString(StringRes2.countDownFormat, mCountDownSeconds)
                mCountDownSeconds--
                mHandler.postDelayed(this, 1000)
            } else {
                // Dismisses before calling the finish action and posts no further tick, which ends
                // the loop.
                dismissAllowingStateLoss()
                mCountDownFinishAction?.invoke()
            }
        }
    }

    private var countDownRunnable = CountDownRunnable()

    private fun startCountDown() {
        // Removing any pending tick first keeps a single runnable in the queue, so repeated starts
        // never double the tick rate.
        mHandler.removeCallbacks(countDownRunnable)
        mHandler.post(countDownRunnable)
    }

    fun initView() {
        // Turns off dismissal by back press and outside touch, leaving only the button or the
        // countdown to close the dialog.
        isCancelable = false
        mBinding?.tvTitle?.text = mTitle
        mBinding?.tvSubTitle?.text = mSubTitle
        mBinding?.tvPositive?.text = mPositiveText

        mBinding?.tvPositive?.setOnClickListener {
            mPositiveAction?.invoke()
            dismissAllowingStateLoss()
        }

        // A count of zero or less, or autoStart false, hides the label and starts no timer, so the
        // finish action never runs.
        if (mCountDownSeconds > 0 && mAutoStartCountDown) {
            mBinding?.tvCountDown?.visibility = View.VISIBLE
            startCountDown()
        } else {
            mBinding?.tvCountDown?.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = PublicLiveDialogHitPigResultBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setTitle(t: String?) {
        this.mTitle = t
    }

    fun setSubTitle(t: String?) {
        this.mSubTitle = t
    }


    fun setPositiveBtn(text: String?, action: (() -> Unit)?) {
        this.mPositiveText = text
        this.mPositiveAction = action
    }

    /**
     * autoStart defaults to false, so callers must pass true for the countdown to appear.
     */
    fun setCountDown(seconds: Int, autoStart: Boolean = false, action: (() -> Unit)?) {
        this.mAutoStartCountDown = autoStart
        mCountDownSeconds = seconds
        mCountDownFinishAction = action
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A null token removes every pending callback and message on this handler, which stops the
        // countdown however the dialog was closed.
        mHandler.removeCallbacksAndMessages(null)
    }

}
