/*
 * Runs Google sign-in for a screen and sends the resulting code to the backend. A sign-in client
 * is built once at construction, and launchLoginClient opens its sign-in intent. The returned code
 * is then either exchanged for a LoginBean through checkAuthToken, which publishes it on
 * loginBeanLive, or bound to the current account through bindGoogle, which announces success with
 * a LoginBindEvent. Both requests attach the install referrer, and both report their outcome
 * through GoogleAuthTracker.
 */
package com.velneto.feature.login.google

import app.client.NetworkManager
import app.event.FlowEventBus
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import com.alrivio.login.common.bean.LoginBean
import com.alrivio.login.common.bean.LoginBindTypeBean
import login.google.GoogleAuthTracker
import login.google.GoogleClientHolder
import app.log2.LogFacade
import app.login.LoginLog
import loginmodel.LoginBindEvent
import loginmodel.LoginTypeProvider
import referrer.ReferrerReporter

class GoogleAuthViewModel : ViewModel() {

    private val bindResult = WrapLivedata<Boolean>()
    val bindResultLive: WrapLivedata<Boolean> = bindResult
    private val authLoginBean = WrapLivedata<LoginBean>()
    /**
     * Stays null when client creation fails in init; every use is null-safe, so launching sign-in
     * and signing out then do nothing.
     */
    private var loginClient: GoogleSignInClient? = null
    val loginBeanLive: WrapLivedata<LoginBean> = authLoginBean

    init {
        // Catching here keeps a client setup failure from breaking construction of the view model.
        try {
            loginClient = GoogleClientHolder.getGoogleClient()
        } catch (e: Exception) {
            LoginLog.logger.error("feature:login", e, "register client error")
        }
    }

    fun bindGoogle(code: String, subId: String, action: String?) {
        viewModelScope.launchHttp(onError = { _, throwable, resultBean ->
            LogFacade.logError("feature:login", throwable, "bindGoogle: resultBean=$resultBean")
            // A failed bind signs the Google client out again
            loginClient?.signOut()?.apply {
                // The sign-out listeners only log, so the sign-out outcome does not change how the
                // failed bind is reported.
                addOnSuccessListener {
                    LogFacade.debug("feature:login", "loginClient:addOnSuccessListener: $it")
                }
                addOnFailureListener { e: Exception ->
                    LogFacade.debug("feature:login", "loginClient:addOnFailureListener: $e")
                }
                addOnCompleteListener {
                    LogFacade.debug("feature:login", "loginClient:addOnCompleteListener: $it")
                }
            }
            GoogleAuthTracker.trackApiRequestResult(
                type = "client",
                action = action ?: "",
                success = false,
                error = throwable.message,
            )
            GoogleAuthTracker.trackLoginException(
                errorCode = 1008,
                exception = throwable,
            )
        }) {
            val service = NetworkManager.createService(GoogleAuthApi::class.java)
            val referer = ReferrerReporter.installReferer()
            val mBindData = service.bindGoogle(
                code = code,
                subId = subId,
                action = action,
                google_install_referer = referer,
            )
            LogFacade.debug("feature:login", "bindGoogle success $mBindData")
            // The event is sent before tracking, so other parts of the app learn of the bind even
            // if tracking throws.
            FlowEventBus.tryEmit(LoginBindEvent(LoginBindTypeBean.Google))
            GoogleAuthTracker.trackApiRequestResult(
                type = "client",
                action = action ?: "",
                success = true,
            )
            // A successful bind reports 103, while a successful login in checkAuthToken reports
            // 102.
            GoogleAuthTracker.trackLoginResult(103)
        }
    }

    fun checkAuthToken(code: String, subId: String, avatarUrl: String?) {
        val service = NetworkManager.createService(GoogleAuthApi::class.java)
        val referer = ReferrerReporter.installReferer()
        val call = service.checkAuthToken(
            code = code,
            subId = subId,
            google_install_referer = referer,
        )
        enqueueApi(call) {
            onSuccess { call, result ->
                LoginLog.logger.debug("feature:login", "checkAuthToken success $result")
                // The avatar URL from the Google profile replaces the server value; on a null
                // result the safe call skips this and null is posted.
                result?.avatar = avatarUrl
                // postValue may be called from any thread; observers receive null on both error
                // paths below, so a null value means the login failed.
                authLoginBean.postValue(result)
                GoogleAuthTracker.trackApiRequestResult(
                    type = "client",
                    action = LoginTypeProvider.GOOGLE.type(),
                    success = true,
                )
                GoogleAuthTracker.trackLoginResult(102)
            }
            // A server-side error only posts null and logs, with no tracking, unlike onFailure.
            onError { call, result ->
                LoginLog.logger.debug("feature:login", "checkAuthToken fail ${result?.error}")
                authLoginBean.postValue(null)
            }
            onFailure { call, t ->
                LoginLog.logger.debug("feature:login", "checkAuthToken fail ${t?.message}")
                authLoginBean.postValue(null)
                GoogleAuthTracker.trackApiRequestResult(
                    type = "client",
                    action = LoginTypeProvider.GOOGLE.type(),
                    success = false,
                    error = t?.message.toString(),
                )
                GoogleAuthTracker.trackLoginException(
                    errorCode = 1007,
                    exception = t,
                )
            }
        }
    }

    fun launchLoginClient(launcher: ActivityResultLauncher<Intent>) {
        // The start event is tracked even when no client exists and nothing is launched.
        GoogleAuthTracker.trackAuthStart("client")
        val client = loginClient ?: return
        launcher.launch(client.signInIntent)
    }
}
