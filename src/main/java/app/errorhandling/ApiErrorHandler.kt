/*
 * Turns Retrofit error responses and throwables into user-facing text and app actions. toApiResult
 * parses an error body, or falls back to the HTTP status message, into an ApiResult;
 * handleResponse and handleResultBean pass such results to handleApiError, which either routes to
 * a screen for specific business codes or shows a toast. buildMessage and showException describe
 * throwables instead. Every visible string comes from translate, which asks the Router for a
 * localized string by key. Methods that take a Context return early when it is null or not alive,
 * and codes in handledCodes are skipped entirely.
 */
package app.errorhandling

import retrofit2.Response
import android.content.Context
import app.common2.ToastUtils
import app.error2.AppIoException
import app.router2.Router
import app.scene.AuthScene
import app.text.isNullish
import app.util5.AppUtils
import app.util5.JsonUtils
import com.alrivio.base.common.utils.NetworkUtil
import com.alrivio.base.network.converter.bean.ResultBean
import com.alrivio.core.common.api.ApiResult
import core.common.ServiceLocator

object ApiErrorHandler {
    val tag = ApiErrorHandler::class.java.simpleName
    /**
     * Business codes that getResponseErrorText and handleApiError ignore: the first returns "" and
     * the second returns before any toast or navigation.
     */
    val handledCodes = setOf(
        10001,
        10015
    )

    /* to Api Result */

    @JvmStatic
    fun toApiResult(response: Response<*>?): ApiResult? {
        // Stays null only when there is no error body and no HTTP message, so callers must handle
        // a null return.
        var result: ApiResult? = null
        // parser body to ApiResult
        try {
            val responseBody = response?.errorBody()
            if (responseBody != null) {
                // ResponseBody.string() consumes the stream, so the error body can be read only
                // once. A read or parse exception is caught below and leaves result null.
                result = JsonUtils.fromJson(responseBody.string(),
                    ApiResult::class.java)
                // A body that parses to null still yields an empty ApiResult. Because result is
                // then non-null, the HTTP status message fallback below is skipped.
                if (result == null) {
                    result = ApiResult()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // use http error message
        if (result == null) {
            // Only a non-nullish status message, such as "Not Found", creates a result here; its
            // code keeps the ApiResult default.
            val error = response?.message()
            if (!error.isNullish()) {
                result = ApiResult()
                result.error = error
            }
        }

        // A non-nullish toast field overwrites error, so later code that shows result.error
        // displays the toast text.
        return result?.let {
            if (!it.toast.isNullish()) {
                it.error = it.toast
            }
            it
        }
    }

    /* build message */
    /**
     * Build exception message
     *
     * Format:
     *   Content(Timeout or http error or network error)
     *   Title: Content(Timeout or http error or network error)
     */
    @JvmStatic
    fun buildMessage(ctx: Context?, t: Throwable, title: String? = null): String {
        // A dead or missing context gives "", which showException would pass on as an empty toast.
        if (ctx == null || !AppUtils.isContextAlive(ctx)) {
            return ""
        }

        // build error content text
        val error = when {
            // The check is case-sensitive, so "Timeout" matches neither phrase. The timeout case
            // wins even when Wi-Fi is down, because it comes first.
            t.message?.contains("timeout") == true || t.message?.contains("time out") == true -> {
                translate("core_timeout")
            }
            // Any throwable that is not a timeout is reported as a disconnect when
            // NetworkUtil.isWifiAvailable returns false. AppIoException messages therefore show
            // only when Wi-Fi is available.
            !NetworkUtil.isWifiAvailable(ctx) -> {
                translate("core_network_disconnect")
            }
            t is AppIoException -> {
                t.message ?: "Security check failed"
            }
            else -> {
                translate("core_network_mistake")
            }
        }

        // combine
        return title.takeUnless { it.isNullish() }?.let {
            "$it: $error"
        } ?: error
    }

    /* get error */
    @JvmStatic
    fun getHttpErrorText(ctx: Context?, httpCode: Int): String {
        // Example: 503 maps to the server-error text, 400 falls to the unknown-mistake text, and
        // 403 reuses the network-mistake key. The ctx parameter is not read.
        return when (httpCode) {
            in 500..Int.MAX_VALUE -> translate("common_server_error")
            404 -> translate("common_res_not_found")
            401 -> translate("core_insufficient_permission")
            403 -> translate("core_network_mistake")
            else -> translate("common_unknown_mistake")
        }
    }

    /**
     * get detail error text
     */
    @JvmStatic
    fun getResponseErrorText(ctx: Context?, response: Response<*>?): String {
        if (ctx == null || !AppUtils.isContextAlive(ctx)) {
            ServiceLocator.logger.error(tag, "getResponseErrorText :: context not exist, skipped")
            return ""
        }

        // The response is parsed here; handleApiError does not do this parsing on its own.
        val apiResult = toApiResult(response)
        // codes in handledCodes are handled in AppLifecycle.kt, skip this request
        apiResult?.let {
            if (it.code in handledCodes) {
                ServiceLocator.logger.warn(tag, "getResponseErrorText :: new error code is handled in AppLifecycle.kt, skipped")
                return ""
            }
        }

        var error = apiResult?.errorDetail
        when {
            // With Wi-Fi unavailable, the server's detail is replaced by the disconnect text. The
            // timeout rewrite applies only when Wi-Fi is available.
            !NetworkUtil.isWifiAvailable(ctx) -> {
                error = translate("core_network_disconnect")
            }
            error?.contains("timeout") == true || error?.contains("time out") == true -> {
                error = translate("core_timeout")
            }
        }
        // A null result or null errorDetail ends as "", the same value as the skipped and
        // dead-context cases.
        return error ?: ""
    }

    /**
     * handle API error
     * @return [ApiResult] return this object for specific handling different error
     */
    @JvmStatic
    fun handleResponse(ctx: Context?, response: Response<*>?): ApiResult? {
        // The same parsed result goes to handleApiError and back to the caller, so the caller can
        // branch on its code after the toast or navigation.
        val result = toApiResult(response)
        handleApiError(ctx, result)
        return result
    }

    /**
     * Has three outcomes. When errorDetail is present and the code is above 10000, the code picks
     * a route or toast. When errorDetail is present and the code is 10000 or below, nothing is
     * shown. Otherwise an "code:http text" toast is shown, or only a log line is written when
     * result is null.
     */
    @JvmStatic
    fun handleApiError(ctx: Context?, result: ApiResult?) {
        // context
        if (ctx == null || !AppUtils.isContextAlive(ctx)) {
            ServiceLocator.logger.error(tag, "handleApiError :: context is null")
            return
        }

        // skip toast
        // codes in handledCodes are handled in AppLifecycle.kt, skip this request
        result?.let {
            if (it.code in handledCodes) {
                ServiceLocator.logger.warn(tag, "handleApiError :: new error code is handled in AppLifecycle.kt, skipped")
                return
            }
        }

        // log
        ServiceLocator.logger.info(tag, "handleApiError :: result = $result")
        val content = result?.errorDetail
        if (result != null && !content.isNullish()) {
            if (result.code > 10000) {
                ServiceLocator.logger.info(tag, "handleError :: api result = $result")
                // Codes without their own branch fall to else and toast result.error. Some
                // branches navigate without a toast, and 50051 and 50101 do both.
                when (result.code) {
                    30001 -> {
                        Router.navigateWithParams(
                            path = "/authentication/appeal",
                            "api_result" to result
                        )
                    }
                    30003 -> {
                        Router.navigateWithParams(
                            path = "/authentication/video_auth/dialog",
                            "error" to result.error
                        )
                    }
                    40008 -> {
                        Router.route("/auth/start")
                            .addParameter("scene", AuthScene.FV_BIO_ONLY.value)
                            .addParameter("source", result.source)
                            .build()
                    }
                    50002 -> {
                        Router.route("/account/rose/buy")
                            .addParameter("toast_text", "")
                            .addParameter("rose_count", result.rose_count)
                            .addParameter("vip_guide_popup", result.vip_guide_pop_up)
                            .addParameter("action_from", result.fromPage)
                            .addParameter("scene_id", "")
                            .build()
                    }
                    50099 -> {
                        val url = result.url
                        // A 50099 result without a url shows nothing at all, not even a toast.
                        if (url != null) {
                            Router.navigateWithParams(
                                path = "/webview",
                                "page_url" to url
                            )
                        }
                    }
                    501001 -> {
                        Router.route("/show/face/auth/dialog")
                            .addParameter("desc", result.error)
                            .build()
                    }
                    50051 -> {
                        ToastUtils.showTextToast(result.error)
                        Router.navigate2("/account/vip/buy")
                    }
                    50052 -> {
                        Router.navigate2("/account/phone/bind")
                    }
                    // These codes are swallowed on purpose: they get no toast and no navigation.
                    30005, 40013, 50053 -> {
                        // nothing to do
                    }
                    50059 -> {
                        Router.navigate2("/account/logout")
                    }
                    50056 -> {
                        Router.navigateWithParams(
                            path = "/account/avatar/upload",
                            "content" to result.error
                        )
                    }
                    50061 -> {
                        Router.route("/authentication/dialog")
                            .addParameter("type", "notify")
                            .addParameter("api_result", result)
                            .build()
                    }
                    50062 -> {
                        Router.route("/authentication/dialog")
                            .addParameter("type", "error")
                            .addParameter("api_result", result)
                            .build()
                    }
                    50101 -> {
                        ToastUtils.showTextToast(result.error)
                        Router.navigate2("/pay/buy_rose_dialog")
                    }
                    else -> {
                        ToastUtils.showTextToast(result.error)
                    }
                }
            }
        } else {
            // Example: a result with code 404 and no detail gives "404:" plus the not-found text.
            // A null result gives null, which takes the error-log path.
            val errMsg = result?.let {
                "${it.code}:${getHttpErrorText(ctx, it.code)}"
            }
            if (!errMsg.isNullish()) {
                // result has no error detail, show the http error
                ServiceLocator.logger.info(tag, "handleApiError :: ApiResult or it's message is null, making http error")
                ToastUtils.showTextToast(errMsg)
            } else {
                ServiceLocator.logger.error(tag, "handleApiError :: unable to get http error, skipped toast")
            }
        }
    }

    /**
     * Handle application exception
     *
     * Format:
     *   Content(Timeout or http error or network error)
     *   Title: Content(Timeout or http error or network error)
     *
     * @param ctx context
     * @param t throwable
     * @param title title (Optional)
     */
    @JvmStatic
    fun handleException(ctx: Context?, t: Throwable?, title: String? = null) {
        // A null ctx fails the AppUtils.isContextAlive check here, so buildMessage never sees a
        // null context.
        if (!AppUtils.isContextAlive(ctx) || t == null) {
            ServiceLocator.logger.error(tag, "handleException :: context not exist or throwable is null, skipped")
            return
        }

        buildMessage(ctx, t, title)
    }

    /**
     * Show application exception
     *
     * Format:
     *   Content(Timeout or http error or network error)
     *   Title: Content(Timeout or http error or network error)
     *
     * @param ctx context
     * @param t throwable
     * @param title title (Optional)
     */
    @JvmStatic
    fun showException(ctx: Context?, t: Throwable?, title: String? = null) {
        if (!AppUtils.isContextAlive(ctx) || t == null) {
            ServiceLocator.logger.error(tag, "handleException :: context not exist or throwable is null, skipped")
            return
        }

        val message = buildMessage(ctx, t, title)
        ToastUtils.showTextToast(message)
    }

    /**
     * Falls back to "" when the route result is not a String, so a missing key turns into an empty
     * message, not a crash.
     */
    fun translate(key: String): String {
        return (Router.route("/get/language/str")
            .addParameter("key", key)
            .build() as? String) ?: ""
    }

    /**
     * handle ResultBean, simulate API error response
     *       [ResultBean] -> [ApiResult]
     */
    fun handleResultBean(ctx: Context?, errData: ResultBean<*>?) {
        // Copies only code and error from the ResultBean, so branches that read url, source or
        // rose_count get default values. A null errData reaches handleApiError as null and is only
        // logged.
        val result = errData?.let {
            ApiResult().apply {
                this.code = errData.code
                this.error = errData.error
            }
        }
        handleApiError(ctx, result)
    }
}
