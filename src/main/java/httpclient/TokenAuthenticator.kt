/*
 * OkHttp Authenticator base; subclasses supply token refresh, current and per-scene tokens, and a
 * retry delay.
 */
package httpclient

import app.token.TokenSource
import okhttp3.Authenticator

abstract class TokenAuthenticator(val tokenProvider: TokenSource?) : Authenticator {
    abstract fun refreshToken()
    abstract fun getAccessToken(): String
    /**
     * 重试该请求前的延迟
     */
    abstract fun getRetryDelayMillis(): Long

    // 按场景获取 token
    abstract fun getSceneToken(scene: String?): String

}
