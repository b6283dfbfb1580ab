/*
 * Drives an email captcha flow: it sends a code, logs in with it, and exposes loading, sent-bean,
 * send-time and result values as LiveData for a screen to observe. Both network calls go through
 * LoginEmailRepository with callbacks that clear the loading flag and push their outcome into
 * LiveData. A 60-second CountDownTimer republishes its own start instant every second and
 * publishes -1 when it ends. The timer is cancelled when the ViewModel is cleared.
 */
package com.velneto.register.email

import android.os.CountDownTimer
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common2.ToastUtils
import app.locale2.LocaleManager
import com.velneto.register.email.R as TRRegisterR
import app.login.auth.AuthScene
import app.login.auth.LoginType
import app.login.email.LoginEmailRepository
import loginresult.LoginResult2
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import com.velneto.register.email.bean.EmailLoginBean

class EmailLoginViewModel : ViewModel() {
    private val repository = LoginEmailRepository()

    private val loading = MutableLiveData<Boolean>()
    val loadingLiveData: MutableLiveData<Boolean>
        get() = loading

    private val beanLiveData = MutableLiveData<EmailLoginBean>()
    val beanData: MutableLiveData<EmailLoginBean>
        get() = beanLiveData

    private val sendTimeLiveData = MutableLiveData<Long>() // 验证码发送时间

    private val resultLiveData = WrapLivedata<LoginResult2>()
    val resultLiveData2: WrapLivedata<LoginResult2>
        get() = resultLiveData

    val sendTimeLiveData2: MutableLiveData<Long>
        get() = sendTimeLiveData

    private var timer: CountDownTimer?=null

    //开始倒计时
    fun startCountdown() {
        // Captured once, so every tick posts the same instant and observers compute remaining time
        // from it instead of from millisUntilFinished.
        val startTime = SystemClock.elapsedRealtime()
        // Runs 60000 ms in total, with a tick every 1000 ms.
        timer = object : CountDownTimer(60000,1000) {
            override fun onTick(millisUntilFinished: Long) {
                sendTimeLiveData2.postValue(startTime)
            }

            override fun onFinish() {
                // -1 marks the end; an elapsed-time check against it sees a gap as large as the
                // device uptime.
                sendTimeLiveData2.postValue(-1)
                timer = null
            }
        }
        timer?.start()

    }

    fun loginWithCaptcha(bean: EmailLoginBean){
        loadingLiveData.value = true
        repository.emailLogin(bean.email, bean.captcha, bean.action, bean.authId) { state, result ->
            loadingLiveData.value = false
            if (state) ToastUtils.showTextToast(LocaleManager.getString2(TRRegisterR.string.login_result_success))
            // Posted on both success and failure, with the scene derived from the bean's action.
            resultLiveData2.postValue(LoginResult2(state, result, LoginType.Email, AuthScene.of(bean.action)))
        }
    }

    fun sendVerificationCode(bean: EmailLoginBean) {
        loadingLiveData.value = true
        repository.sendEmailCaptcha(bean.email, bean.action) { state, error ->
            if (state) {
                ToastUtils.showTextToast(LocaleManager.getString2(TRRegisterR.string.toast_send_success))
                // Emitting the bean is the success signal that observers use to restart the
                // countdown.
                beanData.postValue(bean)
            } else {
                ToastUtils.showTextToast(error)
            }
            // Cleared after the toast in both branches.
            loadingLiveData.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
    }

    companion object
}
