package login.google

import analytics.Analytics
import app.common2.ToastUtils

/**
 * @Description Google 认证相关的统计数据上报类
 * 用于跟踪和记录登录流程中的各项操作和结果数据
 */
object GoogleAuthTracker {
    /**
     * 跟踪 API 请求结果
     * @param type 认证类型
     * @param action 操作类型
     * @param success 请求是否成功
     * @param error 错误信息（如果有）
     */
    fun trackApiRequestResult(type: String, action: String, success: Boolean, error: String? = null) {
        Analytics.getTracker().track("google_auth/api_request_result") {
            put("auth_type", type)
            put("action", action)
            // The boolean is sent as the text "true" or "false".
            put("success", success.toString())
            // A null error is sent as an empty string, so the "error" key is always present.
            put("error", error ?: "")
        }
    }

    /**
     * 跟踪 Google 认证结果
     * @param type 认证类型
     * @param success 认证是否成功
     * @param error 错误信息（如果有）
     */
    fun trackGoogleAuthResult(type: String, success: Boolean, error: String? = null) {
        Analytics.getTracker().track("google_auth/google_auth_result") {
            put("auth_type", type)
            put("success", success.toString())
            put("error", error ?: "")
        }
    }

    /**
     * 跟踪认证开始事件
     * @param type 认证类型
     */
    fun trackAuthStart(type: String) {
        Analytics.getTracker().track("google_auth/start") {
            put("auth_type", type)
        }
    }

    /**
     * 跟踪登录异常事件
     * @param errorCode 错误码
     */
    fun trackLoginException(errorCode: Int, exception: Throwable?) {
        // Besides tracking the event, this shows the raw error code to the user.
        ToastUtils.showTextToast("google login error:$errorCode")
        Analytics.getTracker().track("google_auth/login/exception") {
            put("errorCode", errorCode.toString())
            // If there is no exception, or it has no message, the literal text "null" is sent.
            put("exception", exception?.message.toString())
        }
    }

    /**
     * 跟踪登录结果
     * @param code 结果码
     */
    fun trackLoginResult(code: Int) {
            Analytics.getTracker().track("google_auth/login/result") {
                put("code", code.toString())
            }
    }
}
