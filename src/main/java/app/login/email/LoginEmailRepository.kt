/*
 * Sends email login and email captcha requests through EmailApi and reports each outcome to a
 * nullable (success, value) callback. Each method builds a string map with the space-stripped
 * email encoded by CipherKeys, enqueues the call, and maps HTTP status, server code and network
 * failure onto that callback. Login also shows toasts. Captcha requests are signed with an MD5 of
 * the email and timestamp after sorting their characters. Both flows send APM reports only for the
 * single monitored address.
 */
package app.login.email

import analytics.Analytics
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.login.LoginLog
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.enqueue
import com.alrivio.login.common.bean.LoginBean
import app.util5.CipherKeys
import app.util5.Md5Utils
import referrer.ReferrerReporter

/**
 * 邮箱登录数据层。
 */
class LoginEmailRepository {

    /**
     * The callback gets (true, data) only when the body's code is 0. Every other outcome ends in
     * (false, null).
     */
    fun emailLogin(
        email: String?,
        captcha: String?,
        action: String?,
        auth_id: String?,
        cb: ((success: Boolean, data: LoginBean?) -> Unit)?,
    ) {
        val data = hashMapOf<String, String?>()
        // auth_id is sent only for the auth_bind action.
        if (action == "auth_bind") {
            data["auth_id"] = auth_id
        }
        // Spaces are stripped before encoding, but the raw argument is what APM matching compares.
        data["email"] = CipherKeys.encode(email?.replace(" ", ""), CipherKeys.CodecMode.MEMBER)
        data["captcha"] = captcha
        data["action"] = action
        // Without an install referrer the key is left out, as the register call leaves out its null query.
        ReferrerReporter.DeviceInfo.referrer()?.let { data["google_install_referer"] = it }
        NetworkManager.createService(EmailApi::class.java).emailAuth(data).enqueue(true) {
            onResponse { call, response ->
                if (response.isSuccessful) {
                    val bean = response.body()
                    // For these two codes the server's error text is toasted, and the callback
                    // below still reports failure.
                    if (bean?.code == 61022 || bean?.code == 61021) {
                        ToastUtils.showTextToast(bean.error)
                    }
                    val ok = bean != null && bean.code == 0
                    cb?.invoke(ok, if (ok) bean?.data else null)
                } else {
                    // Retrofit leaves body() null for non-2xx responses, so this report usually
                    // carries code -1 and the toast falls back to ApiErrorHandler's text.
                    reportApmSuccess(email, "email_auth", response.body())
                    ToastUtils.showTextToast(
                        response.body()?.error
                            ?: ApiErrorHandler.getResponseErrorText(AppState.context, response)
                    )
                    cb?.invoke(false, null)
                }
            }
            onFailure { call, throwable ->
                reportApmFailure(email, "email_auth", throwable)
                // A new RuntimeException is passed when throwable is null, so buildMessage always
                // receives a Throwable.
                ToastUtils.showTextToast(
                    ApiErrorHandler.buildMessage(
                        ctx = AppState.context,
                        t = throwable ?: RuntimeException(""),
                        title = "",
                    )
                )
                cb?.invoke(false, null)
            }
        }
    }

    /**
     * @param cb (success, message)
     */
    fun sendEmailCaptcha(email: String?, action: String?, cb: ((success: Boolean, message: String?) -> Unit)?) {
        // This is seconds since the epoch, and the same string goes into both the sign and the
        // timestamp field.
        val timestamp = "${System.currentTimeMillis() / 1000}"
        var sign = ""
        try {
            // 签名：邮箱与时间戳拼接后按字符排序，再取 MD5
            val md5 = Md5Utils.stringMd5(sortCharacters(email + timestamp))
            // If hashing throws or yields null, sign keeps its initial value and the request is
            // still sent.
            if (md5 != null) {
                sign = md5
            }
        } catch (e: Exception) {
            LoginLog.logger.error("LoginEmailRepository", e, "emailCaptcha")
        }
        val data = hashMapOf<String, String?>()
        data["sign"] = sign
        data["timestamp"] = timestamp
        data["email"] = CipherKeys.encode(email?.replace(" ", ""), CipherKeys.CodecMode.MEMBER)
        data["action"] = action
        NetworkManager.createService(EmailApi::class.java).sendEmailCaptcha(data).enqueue(true) {
            onResponse { _, response ->
                val body = response.body()
                // A non-2xx status, a missing body or a nonzero code each count as failure. The
                // message prefers the server's error text.
                if (!response.isSuccessful || body == null || body.code != 0) {
                    reportApmSuccess(email, "email_captcha", response.body())
                    cb?.invoke(
                        false,
                        body?.error ?: ApiErrorHandler.getResponseErrorText(AppState.context, response)
                    )
                } else {
                    // On success the message is this fixed string, not text from the server.
                    cb?.invoke(true, "emailCaptcha")
                }
            }
            onFailure { _, throwable ->
                reportApmFailure(email, "email_captcha", throwable)
                cb?.invoke(
                    false,
                    ApiErrorHandler.buildMessage(
                        ctx = AppState.context,
                        t = throwable ?: RuntimeException(""),
                        title = "",
                    )
                )
            }
        }
    }

    private fun reportApmFailure(email: String?, funcName: String, exp: Throwable?) {
        // Reports only when the unmodified email equals monitoredEmail; every other address skips
        // APM.
        if (email == monitoredEmail) {
            // Reporting errors are caught and logged, so the caller's toast and callback still run
            // afterwards.
            try {
                Analytics.apm().report(
                    funcName,
                    mapOf(
                        "function" to "onfailure",
                        "error" to (exp?.message ?: ""),
                    ),
                )
            } catch (e: Throwable) {
                LoginLog.logger.error("LoginEmailRepository", e, "sendApmFailureError")
            }
        }
    }

    private fun reportApmSuccess(email: String?, funcName: String, bean: ResponseBaseBean<*>?) {
        if (email == monitoredEmail) {
            try {
                Analytics.apm().report(
                    funcName,
                    mapOf(
                        "function" to "onsuccess",
                        "error" to (bean?.error ?: ""),
                        "code" to (bean?.code?.toString() ?: "-1"),
                    ),
                )
            } catch (e: Throwable) {
                LoginLog.logger.error("LoginEmailRepository", e, "sendApmSuccessError")
            }
        }
    }

    /**
     * Sorts UTF-16 code units ascending, so digits come before uppercase, uppercase before
     * lowercase, and a surrogate pair can end up split. The output has the same length as the
     * input.
     */
    fun sortCharacters(str: String): String {
        val charArray = str.toCharArray()
        charArray.sort()
        var s = ""
        for (c in charArray) {
            s += c
        }
        return s
    }

    companion object {
        /**
         * This is compared against the email argument as passed, before spaces are stripped.
         */
        val monitoredEmail = "apm.monitor@mail.example"
    }
}
