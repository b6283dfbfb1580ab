/*
 * Shows a countdown on an optional TextView. Each tick relabels it with the whole seconds left and
 * passes that count to the listener. Finishing re-enables it, restores the plain label and
 * notifies the listener.
 */
package com.cydanix.feature.member.delete.bindphone

import android.os.CountDownTimer
import android.widget.TextView
import app.locale2.LocaleManager
import res.StringRes

class CaptchaCountDownTimer(
    val button: TextView?,
    millisInFuture: Long,
    countDownInterval: Long,
    private val listener: CountdownListener? = null
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        button?.isEnabled = true
        button?.text = LocaleManager.getString(StringRes.send_captcha)
        listener?.onFinish()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59,999 ms left shows as 59s.
        button?.text =
            LocaleManager.getString(StringRes.send_captcha) + "(" + millisUntilFinished / 1000 + "s）"
        // The listener runs after the label is set, so a listener that writes the label overrides
        // this text.
        listener?.onCountdownTick(millisUntilFinished / 1000)
    }

    interface CountdownListener {
        fun onCountdownTick(million: Long)
        fun onFinish()
    }

}
