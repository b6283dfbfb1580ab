package com.velneto.feature.login.google

import app.client.NetworkManager
import Sj.FlowEventBus
import Y6.GoogleSignInClient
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
import app.log2.AppLog
import app.login.LogCenter
import nm.LoginBindEvent
import nm.LoginTypeProvider
import qm.ReferrerReporter

class GoogleAuthViewModel : ViewModel() {

    /**
     * bindResult is never posted to in this class; bind success is announced through FlowEventBus
     * instead.
     */
    private val bindResult = WrapLivedata<Boolean>()
    val bindResultLive: WrapLivedata<Boolean> = bindResult
    /**
     * Observers get null here whenever checkAuthToken fails or returns no body, so null means the
     * login did not go through.
     */
    private val authLoginBean = WrapLivedata<LoginBean>()
    private var loginClient: GoogleSignInClient? = null
    val loginBeanLive: WrapLivedata<LoginBean> = authLoginBean

    init {
        // If the holder throws, the error is logged and loginClient stays null. Every later use of
        // the client is then skipped.
        try {
            loginClient = GoogleClientHolder.googleClient
        } catch (e: Exception) {
            LogCenter.get().error("feature:login", e, "register client error")
        }
    }

    fun bindGoogle(code: String, subId: String, action: String?) {
        viewModelScope.launchHttp(onError = { _, throwable, resultBean ->
            AppLog.error("feature:login", throwable, "bindGoogle: resultBean=$resultBean")
            // A failed bind signs the Google client out again
            loginClient?.signOut()?.apply {
                // These listeners only log; the outcome of the call changes no state.
                addOnSuccessListener {
                    AppLog.debug("feature:login", "loginClient:addOnSuccessListener: $it")
                }
                addOnFailureListener { e: Exception ->
                    AppLog.debug("feature:login", "loginClient:addOnFailureListener: $e")
                }
                addOnCompleteListener {
                    AppLog.debug("feature:login", "loginClient:addOnCompleteListener: $it")
                }
            }
            GoogleAuthTracker.trackApiRequestResult(
                kind = "client",
                action = action ?: "",
                isSuccess = false,
                errorMsg = throwable.message,
            )
            GoogleAuthTracker.trackLoginException(
                region = 1008,
                th = throwable,
            )
        }) {
            val service = NetworkManager.createService(GoogleAuthApi::class.java)
            val referer = ReferrerReporter.getInstallReferrer()
            val mBindData = service.bindGoogle(
                code = code,
                subId = subId,
                action = action,
                google_install_referer = referer,
            )
            // Steps from here run only if the PUT returned without throwing; any exception goes to
            // onError instead.
            AppLog.debug("feature:login", "bindGoogle success $mBindData")
            FlowEventBus.tryEmit(LoginBindEvent(LoginBindTypeBean.Google))
            GoogleAuthTracker.trackApiRequestResult(
                kind = "client",
                action = action ?: "",
                isSuccess = true,
            )
            GoogleAuthTracker.trackLoginResult(103)
        }
    }

    fun checkAuthToken(code: String, subId: String, avatarUrl: String?) {
        val service = NetworkManager.createService(GoogleAuthApi::class.java)
        val referer = ReferrerReporter.getInstallReferrer()
        val call = service.checkAuthToken(
            code = code,
            subId = subId,
            google_install_referer = referer,
        )
        enqueueApi(call) {
            onSuccess { call, result ->
                LogCenter.get().debug("feature:login", "checkAuthToken success $result")
                // The caller's avatar replaces the server's value. A null result skips this and is
                // posted as null.
                result?.avatar = avatarUrl
                authLoginBean.postValue(result)
                GoogleAuthTracker.trackApiRequestResult(
                    kind = "client",
                    action = LoginTypeProvider.Provider.loginType(),
                    isSuccess = true,
                )
                GoogleAuthTracker.trackLoginResult(102)
            }
            // This path posts null but reports nothing to GoogleAuthTracker, unlike onFailure.
            onError { call, result ->
                LogCenter.get().debug("feature:login", "checkAuthToken fail ${result?.error}")
                authLoginBean.postValue(null)
            }
            onFailure { call, t ->
                LogCenter.get().debug("feature:login", "checkAuthToken fail ${t?.message}")
                authLoginBean.postValue(null)
                GoogleAuthTracker.trackApiRequestResult(
                    kind = "client",
                    action = LoginTypeProvider.Provider.loginType(),
                    isSuccess = false,
                    errorMsg = t?.message.toString(),
                )
                GoogleAuthTracker.trackLoginException(
                    region = 1007,
                    th = t,
                )
            }
        }
    }

    fun launchLoginClient(launcher: ActivityResultLauncher<Intent>) {
        // The start is tracked before the null check, so it is counted even when no sign-in screen
        // opens.
        GoogleAuthTracker.trackAuthStart("client")
        val client = loginClient ?: return
        launcher.launch(client.signInIntent)
    }
}
