/*
 * login runs two stages. First, AuthApi obtains an authorization code; its callback then sends
 * that code to BelriRioApi together with the verifier made in the same login call. Every path ends
 * in a post to loginResult: the server's LoginBean on success, or null on each failure. Each
 * failure is also reported through TiktokLoginReporter with the redirect URI that was used.
 */
package com.velneto.login.tiktok

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.belririo.AuthApi
import app.belririo.AuthRequest
import app.belririo.toAuthResponse
import app.client.NetworkManager
import app.oauth.PkceUtil
import app.tiktok.BelriRioApi
import app.tiktok.RedirectUriHolder
import app.tiktok.TiktokLoginReporter
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import com.alrivio.login.common.bean.LoginBean
import com.cydanix.R
import referrer.ReferrerReporter

/**
 * TikTok sign-in: the TikTok app grants a code for a PKCE challenge, and the server signs in with
 * the code and its verifier (auth/v6/tiktok_auth). Observers get the server's login, or null when
 * either step failed.
 */
class TiktokAuthViewModel : ViewModel() {

    private val loginResult = WrapLivedata<LoginBean>()
    val getLoginResult: WrapLivedata<LoginBean> = loginResult

    fun login(activity: Activity) {
        // A missing callback or a null result gives an empty string. Whichever value results is
        // reused for the TikTok request, the server call and every failure report.
        val redirectUri = RedirectUriHolder.callback?.invoke() ?: ""
        // A fresh verifier is made for each call. The callback below captures it, so the server
        // receives the verifier belonging to this request's code.
        val codeVerifier = PkceUtil.generateCodeVerifier()
        val request = AuthRequest(
            clientKey = activity.getString(R.string.tiktok_client_key),
            scope = "user.info.basic",
            redirectUri = redirectUri,
            codeVerifier = codeVerifier,
        )
        AuthApi(activity).authorize(request) { answer ->
            val response = answer.toAuthResponse()
            // A zero errorCode is not enough: a response with errorCode 0 but an empty authCode
            // also takes this path, and the server is never called.
            if (response.errorCode != 0 || response.authCode.isEmpty()) {
                TiktokLoginReporter.reportLoginError(response, redirectUri)
                loginResult.postValue(null)
                return@authorize
            }
            NetworkManager.createService(BelriRioApi::class.java)
                .requestBelriRio(response.authCode, codeVerifier, redirectUri, ReferrerReporter.installReferer())
                .enqueueApi {
                    onSuccess = { _, data -> loginResult.postValue(data) }
                    // onError and onFailure report different arguments, an error object or a
                    // throwable, but both post null, so observers cannot tell the two apart.
                    onError = { _, error ->
                        TiktokLoginReporter.reportLoginFailure(error, null, redirectUri)
                        loginResult.postValue(null)
                    }
                    onFailure = { _, t ->
                        TiktokLoginReporter.reportLoginFailure(null, t, redirectUri)
                        loginResult.postValue(null)
                    }
                }
        }
    }
}
