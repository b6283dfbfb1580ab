/*
 * Sends TikTok login failure events to analytics, one for business failures and one for auth
 * errors. Each call runs inside runCatching, so an exception while reporting comes back as a
 * failed Result instead of being thrown.
 */
package app.tiktok

import analytics.Analytics
import app.login.LoginLog
import app.belririo.AuthResponse
import com.alrivio.core.common.api.ApiResult

object TiktokLoginReporter {
    /**
     * Calling toString on a null apiResult or exception yields the text "null", so both keys are
     * always present.
     */
    fun reportLoginFailure(
        apiResult: ApiResult?,
        exception: Throwable?,
        redirectUri: String
    ): Result<Unit> = runCatching {
        Analytics.getInstance().report(
            "tiktok/login/fail/business",
            mapOf(
                "apiResult" to apiResult.toString(),
                "exception" to exception.toString(),
                "redirect_uri" to redirectUri
            )
        )
    }

    fun reportLoginError(
        belriRioResponse: AuthResponse?,
        redirectUri: String
    ): Result<Unit> = runCatching {
        // The same string, "null" for a null response, is logged and then reported.
        val error = belriRioResponse.toString()
        LoginLog.logger.d("TiktokApmUtils", error)
        Analytics.getInstance().report(
            "tiktok/login/fail",
            mapOf(
                "errorMsg" to error,
                "redirect_uri" to redirectUri
            )
        )
    }
}
