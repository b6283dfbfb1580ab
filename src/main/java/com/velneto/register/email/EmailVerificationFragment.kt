/*
 * Shows the email verification step: it displays the target address, submits the code once the
 * input reports a full entry, and runs the resend countdown. A complete code calls
 * loginWithCaptcha on the shared email ViewModel. A resend tap calls sendVerificationCode, and a
 * successful send comes back through beanData to restart the countdown. The countdown's start
 * instant arrives through sendTimeLiveData2, and the resend label and button state are recomputed
 * from it each second. Successful login results are posted on the event bus.
 */
package com.velneto.register.email

import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.locale2.LocaleManager
import com.velneto.register.email.R as TRRegisterR
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitLoadingView
import com.alrivio.login.common.view.SecureCodeEditText
import com.velneto.register.email.databinding.LoginEmailFragmentVerificationBinding

class EmailVerificationFragment : AbstractEmailFragment<LoginEmailFragmentVerificationBinding>() {
    override fun createWrapperBinding(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): LoginEmailFragmentVerificationBinding {
        return LoginEmailFragmentVerificationBinding.inflate(inflater,container,false)
    }

    override fun onResume() {
        super.onResume()
        // Opens the keyboard on the code field each time the screen resumes. ADJUST_NOTHING keeps
        // the layout from resizing or panning while the keyboard is shown.
        mWrapperBinding.codeInput.showSoftInput()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }
    override val loginLoadingView: UiKitLoadingView
        get() = mWrapperBinding.loadingView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setImmersive(false)
        // An empty listener makes the root clickable, so taps on blank areas are consumed here
        // rather than reaching views behind the fragment.
        view.setOnClickListener {  }
        mContentBinding.titleText.text = LocaleManager.getString2(TRRegisterR.string.title_email_verify)
        mWrapperBinding.tipText.apply {
            isVisible = true
            text = LocaleManager.getFormattedString(TRRegisterR.string.bind_email_code_msg, mEmailRegisterBean?.email)
        }

        mWrapperBinding.codeInput.setOnInputListener(object : SecureCodeEditText.OnInputListener{
            override fun onIncomplete(code: String) {
            }

            override fun onSuccess(code: String) {
                // Ignores a completed code while a login or send is already in flight, which
                // prevents a duplicate submission.
                if(mEmailViewModel.loadingLiveData.value == true) return
                val safeBean = mEmailRegisterBean?:return
                safeBean.captcha = code
                mEmailViewModel.loginWithCaptcha(safeBean)
            }

        })

        mEmailViewModel.beanData.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            ToastUtils.showTextToast(LocaleManager.getString2(TRRegisterR.string.toast_send_success))
            mEmailViewModel.startCountdown()
            // Reset after handling, so the same send is not toasted and counted again when the
            // observer re-attaches. The null emission is skipped by the guard above.
            mEmailViewModel.beanData.value = null
        })

        mWrapperBinding.resendText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val safeBean = mEmailRegisterBean?:return
                mEmailViewModel.sendVerificationCode(safeBean)
            }
        })
        mEmailViewModel.sendTimeLiveData2.observe(viewLifecycleOwner, Observer {
            
            val nowTime = SystemClock.elapsedRealtime()
            // Enables resend once more than 60000 ms have passed since the start instant, or when
            // the -1 end marker arrives. Otherwise it shows the seconds left in a smaller font.
            if (nowTime - it > 60000) {
                switchBtnEnableStatus(true)
                mWrapperBinding.resendText.apply {
                    text = LocaleManager.getString2(TRRegisterR.string.resend_email_verification_code)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                }
            } else {
                switchBtnEnableStatus(false)
                mWrapperBinding.resendText.apply {
                    // Integer division truncates the remaining time. For example, 15500 ms elapsed
                    // gives (60000 - 15500) / 1000 = 44 seconds.
                    text = LocaleManager.getFormattedString(TRRegisterR.string.may_resend_later, ((60000 - (nowTime - it))/1000).toString(), LocaleManager.getString2(TRRegisterR.string.re_verification_it_later))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
            }
        })

        // Only successful results are forwarded to the event bus; failures go no further here.
        mEmailViewModel.resultLiveData2.observeSticky(false, viewLifecycleOwner, { result -> if (result?.isSuccess == true) EventBusHelper.post(result) })
        // Starts the first countdown as soon as the view is created, without waiting for a
        // beanData emission.
        mEmailViewModel.startCountdown()
    }
}
