/*
 * Shows a configurable dialog with a title, negative, middle and positive buttons, and an optional
 * countdown that ends by dismissing the dialog and running a finish action. Callers must use the
 * setters before the view is created, because initView reads their values once, when onCreateView
 * first inflates the binding. Each button runs its action and then dismisses. The countdown ticks
 * on a main-thread handler and rewrites the positive label each second. onDismiss clears every
 * pending tick, so an earlier dismissal stops the countdown.
 */
package com.velneto.voice.match.dialog

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.voice.match.databinding.PublicLiveDialogDoubleGameCommonBinding
import app.text.isNullish

class PublicLiveDoubleGameCommonDialog : BaseDialogFragment() {
    private var mBinding: PublicLiveDialogDoubleGameCommonBinding? = null

    /**
     * setCountDown sets this and countDownRunnable decrements it, so once a countdown starts it
     * holds the seconds still to show, not the original value.
     */
    private var mCountDownSeconds: Int = 0
    private var mTitle: String? = null
    private var mMiddleText: String? = null
    private var mNegativeText: String? = null
    private var mPositiveText: String? = null
    private var mSubPositiveText: String? = null
    private var mDisCountText: String? = null

    private var mMiddleAction: (() -> Unit)? = null
    private var mNegativeAction: (() -> Unit)? = null
    private var mPositiveAction: (() -> Unit)? = null
    private var mCountDownFinishAction: (() -> Unit)? = null

    fun setTitle(t: String?) {
        mTitle = t
    }

    fun setMiddleBtn(
        text: String?,
        action: (() -> Unit)?,
    ) {
        mMiddleText = text
        mMiddleAction = action
    }

    fun setNegativeBtn(
        text: String?,
        action: (() -> Unit)?,
    ) {
        mNegativeText = text
        mNegativeAction = action
    }

    /**
     * discountText is optional; when present, initView shows it with a strike-through.
     */
    fun setPositiveBtn(
        text: String?,
        subText: String?,
        discountText:String? = null,
        action: (() -> Unit)?,
    ) {
        mPositiveText = text
        mSubPositiveText = subText
        mDisCountText = discountText
        mPositiveAction = action
    }

    fun setCountDown(seconds: Int, action: (() -> Unit)?) {
        mCountDownSeconds = seconds
        mCountDownFinishAction = action
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The setters' values reach the views only here, so calling a setter after the first
        // onCreateView changes nothing on screen.
        if (mBinding == null) {
            mBinding = PublicLiveDialogDoubleGameCommonBinding.inflate(inflater, container, false)

            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // On each start, after super.onStart, the width fills the screen and the height wraps the
        // content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun initView() {
        mBinding?.tvTitle?.text = mTitle
        mBinding?.tvNegative?.text = mNegativeText
        mBinding?.tvPositive?.text = mPositiveText
        mBinding?.tvMiddle?.text = mMiddleText

        // The sub-text label and the middle button are hidden when isNullish reports their text as
        // absent, and the discount label follows the same rule.
        if (!isNullish(mSubPositiveText)) {
            mBinding?.tvSubPositive?.isVisible = true
            mBinding?.tvSubPositive?.text = mSubPositiveText
        } else {
            mBinding?.tvSubPositive?.isVisible = false
        }

        if(isNullish(mDisCountText)) { //如果无discount对应的文案，不显示相应控件
            mBinding?.tvDiscount?.isVisible = false
        }else {
            mBinding?.tvDiscount?.isVisible =true
            mBinding?.tvDiscount?.text = mDisCountText
            // OR-ing keeps the existing paint flags and adds strike-through.
            mBinding?.tvDiscount?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        }
        // Each click runs the caller's action first and then dismisses; a null action just
        // dismisses.
        mBinding?.tvNegative?.setOnClickListener {
            mNegativeAction?.invoke()
            dismissAllowingStateLoss()
        }

        if (!isNullish(mMiddleText)) {
            mBinding?.tvMiddle?.isVisible = true
        } else {
            mBinding?.tvMiddle?.isVisible = false
        }
        mBinding?.tvMiddle?.setOnClickListener {
            mMiddleAction?.invoke()
            dismissAllowingStateLoss()
        }

        mBinding?.btnPositive?.setOnClickListener {
            mPositiveAction?.invoke()
            dismissAllowingStateLoss()
        }

        // countDownView starts with the same seconds as the handler loop, which separately drives
        // the positive label and the finish action.
        if (mCountDownSeconds > 0) {
            mBinding?.countDownView?.isVisible = true
            mBinding?.countDownView?.startCountDown(mCountDownSeconds)
            startCountDown()
        } else {
            mBinding?.countDownView?.isVisible = false
        }
    }

    //region 倒计时控制

    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Trace for 3 seconds: the first run happens at once and shows "Text(3s)", then "Text(2s)",
     * "Text(1s)" and "Text(0s)" follow one second apart. The next run sees -1, dismisses and calls
     * the finish action, about four seconds after the start.
     */
    private val countDownRunnable =
        object : Runnable {
            override fun run() {
                if (mCountDownSeconds >= 0) {
                    mBinding?.tvPositive?.text = "$mPositiveText" + "(" + mCountDownSeconds + "s)"
                    mCountDownSeconds--
                    mHandler.postDelayed(this, 1000)
                } else {
                    // Dismissing makes onDismiss remove pending callbacks, but the finish action
                    // below is called directly in this same run, so it still executes.
                    dismissAllowingStateLoss()
                    mCountDownFinishAction?.invoke()
                }
            }
        }

    private fun startCountDown() {
        // post rather than postDelayed, so the first label appears at once.
        mHandler.post(countDownRunnable)
    }

    //endregion
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // A null token removes every pending callback and message on this handler, which stops the
        // countdown whenever the dialog closes.
        mHandler.removeCallbacksAndMessages(null)
    }
}
