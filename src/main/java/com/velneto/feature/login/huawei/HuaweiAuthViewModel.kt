/*
 * Exchanges an HMS authorization code for a login response and publishes the outcome through
 * loginResult. checkAuthToken sends the request with the install referrer and copies the avatar
 * URI onto a non-null response before posting it. A null body and any error routed to
 * onCheckAuthTokenError both post null, so observers can't tell these failures apart.
 */
package com.velneto.feature.login.huawei

import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import com.alrivio.base.network.converter.bean.ResultBean
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import com.alrivio.login.common.bean.LoginBean
import kotlin.coroutines.CoroutineContext
import log.xlog.Logger
import referrer.ReferrerReporter
import service.ServiceLocator

class HuaweiAuthViewModel : ViewModel() {
    private val mutableLoginResult = WrapLivedata<LoginBean?>()
    val loginResult: WrapLivedata<LoginBean?> = mutableLoginResult

    fun checkAuthToken(lifecycleScope: LifecycleCoroutineScope, authorizationCode: String, avatarUriString: String) {
        // The request is launched on the scope passed in by the caller, not on the view model's
        // own scope.
        lifecycleScope.launchHttp(
            onError = this::onCheckAuthTokenError
        ) {
            val resultBean = HuaweiAuthApi.api.loginWithHuaweiAuth(authorizationCode, ReferrerReporter.instance.installReferer())
            // A null body posts null, so observers treat this attempt as failed.
            if (resultBean != null) {
                logMessage("feature:login", "checkAuthToken success $resultBean")
                // The avatar from the server response is overwritten with the HMS avatar URI
                // before it is posted.
                resultBean.avatar = avatarUriString
                mutableLoginResult.postValue(resultBean)
            } else {
                mutableLoginResult.postValue(null)
            }
        }
    }

    /**
     * The stack trace and any partial ResultBean are only logged before null is posted.
     */
    private fun onCheckAuthTokenError(coroutineContext: CoroutineContext, e: Throwable, bean: ResultBean<*>?) {
        val errorMsg = Log.getStackTraceString(e)
        logMessage("feature:login", "checkAuthToken fail resultBean = $bean , e = $errorMsg")
        mutableLoginResult.postValue(null)
    }

    private fun logMessage(tag: String, msg: String) {
        ServiceLocator.getService(Logger::class.java)?.i(tag, msg)
    }
}
