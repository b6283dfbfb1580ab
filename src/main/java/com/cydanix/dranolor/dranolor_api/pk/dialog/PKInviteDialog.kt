/*
 * Shows an invitation dialog with agree and refuse buttons and a countdown that closes the dialog
 * on its own. bindData stores the text, the starting count and two optional callbacks. It must run
 * before the view is first created, because onCreateView inflates the binding only once and
 * initView reads the fields and starts the countdown then. A button click runs its callback, if
 * one was given, and then dismisses. A timeout dismisses without running either callback.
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
import com.cydanix.dranolor.dranolor_api.databinding.DialogPkInviteBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

import app.locale2.LocaleManager

/**
 * Description: PK 邀请
 */
class PKInviteDialog : BaseDialogFragment() {

    private var mBinding: DialogPkInviteBinding? = null
    private var mTitle: String? = LocaleManager.getString2(StringRes2.pk_invite_title)
    private var mContent: String? = null
    private var mCountDownSeconds: Int = 5
    private var mCountDownHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * The count is lowered before it is shown, so a start of 5 shows 4 at once and 0 four seconds
     * later. The next run takes it to -1 and dismisses. A start of zero or below dismisses on the
     * first run.
     */
    private var countDownRunnable = object : Runnable {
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

    /**
     * Both default to null, and then the matching button only dismisses the dialog.
     */
    private var mAgreeAction: (() -> Unit)? = null
    private var mRefuseAction: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        if (mBinding == null) {
            mBinding = DialogPkInviteBinding.inflate(inflater, container, false)
            initView()
        }

        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(-1, -2)
    }

    private fun initView() {
        mBinding?.let {
            it.tvTitle?.text = mTitle
            it.tvContent?.text = mContent

            it.btnAgree?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The callback runs before dismissal. The onDismiss that follows cancels the
                    // countdown tick that is still pending, so the timer cannot dismiss a second
                    // time.
                    mAgreeAction?.invoke()
                    dismissAllowingStateLoss()
                }
            })

            it.btnRefuse?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mRefuseAction?.invoke()
                    dismissAllowingStateLoss()
                }
            })
        }

        startCountDown()
    }

    fun bindData(
        title: String?,
        content: String?,
        countDown: Int = 5,
        agreeAction: (() -> Unit)? = null,
        refuseAction: (() -> Unit)? = null
    ) {
        // A null title here clears the localized default instead of keeping it.
        this.mTitle = title
        this.mContent = content
        this.mCountDownSeconds = countDown
        this.mAgreeAction = agreeAction
        this.mRefuseAction = refuseAction
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        // Clearing any queued run first means a repeated start restarts the chain instead of
        // doubling it.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    /**
     * 结束倒计时
     */
    private fun stopCountDown() {
        mCountDownHandler.removeCallbacksAndMessages(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        stopCountDown()
    }


}
