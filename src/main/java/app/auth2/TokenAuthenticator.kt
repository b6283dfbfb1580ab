/*
 * Supplies and renews the bearer token for an OkHttp client: authenticate retries a rejected
 * request with the current token, and getSceneToken fetches a new one through the TokenSource once
 * the refresh interval has passed. The token and its expiry are kept in fields and persisted in
 * the default storage under keys built from the app key, so loadToken serves memory first and
 * falls back to storage. Refreshes lock on the instance and recheck expiry inside the lock. A 400
 * result sets forbidden, which blocks refreshes and retries until refreshToken clears it.
 */
package app.auth2

import android.os.SystemClock
import app.auth3.AuthBean
import httpclient.NetworkClient
import httpclient.TokenAuthenticator as BaseTokenAuthenticator
import app.netutil.NetworkChecker
import app.network.NetworkLoggerHolder
import app.network.NetworkManager
import app.storage.mmkv.StorageManager
import app.token.TokenSource
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.util.UUID

class TokenAuthenticator(
    private val apiService: NetworkClient,
    tokenProvider: TokenSource?
) : BaseTokenAuthenticator(tokenProvider) {

    private var token: String? = null
    private var expireTime: Long? = 0L

    /**
     * Elapsed-realtime of the last successful refresh. It is 0 until then, so the first expiry
     * check passes. It is volatile because it is read outside the lock.
     */
    @Volatile
    private var lastRefreshTime: Long = 0
    private var forbidden = false

    private val tag by lazy { this.javaClass.simpleName }

    /**
     * Clears only the in-memory state. Storage and lastRefreshTime are kept, so the next loadToken
     * rereads the stored token, and a new fetch waits for the interval.
     */
    override fun refreshToken() {
        NetworkLoggerHolder.logger.info(tag, "clear :: cleared token")
        token = ""
        expireTime = 0
        forbidden = false
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        getSceneToken("authenticate")
        // Retries only with a non-blank token that differs from the one the failed request
        // carried. Returning null tells OkHttp to stop, so the same rejected token is never
        // resent.
        if (!forbidden && !loadToken().isBlank() && loadToken() != response.request().header("Authorization")) {
            NetworkLoggerHolder.logger.debug(tag, "authenticate :: re call with token : url = ${response.request().url().encodedPath()}")

            // Releases the failed response before the retry is built. Any error while closing it
            // is ignored.
            runCatching { response.close() }
            // Each retry gets a fresh 32-character hex nonce (a UUID without dashes), and the
            // request passes through the interceptor registry.
            return apiService.getInterceptorRegistry().onRequest(
                response.request().newBuilder()
                    .header("Noncestr", UUID.randomUUID().toString().replace("-", ""))
                    .header("Authorization", loadToken())
                    .build()
            )
        }
        NetworkLoggerHolder.logger.error(tag, "authenticate :: cant request, isForbiddenRequest = $forbidden")
        return null
    }

    override fun getAccessToken(): String =
        loadToken()

    /**
     * Returns the stored absolute expiry timestamp in epoch milliseconds.
     */
    override fun getRetryDelayMillis(): Long =
        loadExpireTime()

    override fun getSceneToken(scene: String?): String {

        // 刷新 token, 为了防止多线程并发刷新, scene 用于区分来源
        tokenProvider?.also {
            NetworkLoggerHolder.logger.verbose(tag, "refreshToken :: isForbiddenRequest:$forbidden, lastUpdateTime:$lastRefreshTime, apiService.config.apiConfig.tokenRefreshInternal:${apiService.config.apiConfig
                .tokenRefreshInternal}")
            if (!forbidden && isTokenExpired()) {
                NetworkLoggerHolder.logger.verboseAndSave(tag, "refreshToken :: scene:$scene token is dirty, executing refresh :: ", true)
                synchronized(this@TokenAuthenticator) {
                    // Rechecked under the lock, so threads that queued behind a successful refresh
                    // see the new lastRefreshTime and skip.
                    if (!forbidden && isTokenExpired()) {
                        val currentAppId = appId
                        // Being offline or a throwing fetch yields code 0 with a new AuthBean, so
                        // the 400 branch is not taken.
                        val pair = try {
                            // 在线才取 token
                            if (NetworkChecker.isNetworkConnected2(NetworkManager.context)) {
                                it.fetchToken(scene, currentAppId, apiService.createHttpClient())
                            } else {
                                0 to AuthBean()
                            }
                        } catch (e: Exception) {
                            0 to AuthBean()
                        }
                        val oldCode = pair.first.toInt()
                        val authBean  = pair.second
                        val code = authBean?.authCode
                        when {
                            authBean != null && code != null && !code.isBlank() -> {
                                saveToken(authBean.authCode!!)
                                // tokenTime is in minutes. For example, 30 gives now + 30 * 60 *
                                // 1000 = now + 1,800,000 ms.
                                saveExpireTime(System.currentTimeMillis() + authBean.tokenTime!! * 60 * 1000)
                                // Advanced only on success, so a failed attempt is retried on the
                                // next call.
                                lastRefreshTime = SystemClock.elapsedRealtime()
                                NetworkLoggerHolder.logger.debugAndSave(tag, "refreshToken scene:$scene :: synchronized : refresh : refresh success", true)
                            }
                            oldCode == 400 -> {
                                NetworkLoggerHolder.logger.warn(tag, "refreshToken scene:$scene :: synchronized :: refresh : request is forbidden")
                                // Blocks further refreshes only when the app key is non-blank.
                                forbidden = !currentAppId.isBlank()
                            }
                            else -> {
                                NetworkLoggerHolder.logger.errorAndSave(tag, "refreshToken scene:$scene :: code:$oldCode synchronized : refresh : refresh failed, token is empty", true)
                            }
                        }
                        // Reported after every attempt made inside the lock, with an empty
                        // AuthBean if none was returned.
                        NetworkManager.reportAuth(authBean ?: AuthBean())
                    } else {
                        NetworkLoggerHolder.logger.verbose(tag, "refreshToken scene:$scene :: synchronized : token already be refreshed")
                    }
                }
            } else {
                NetworkLoggerHolder.logger.warn(tag, "refreshToken :: scene:$scene token is not dirty, skip refresh...")
            }
        } ?: NetworkLoggerHolder.logger.warn(tag, "refreshToken :: scene:$scene tokenProvider is null")
        // Returns whatever token is current, even when the refresh was skipped or failed. This can
        // be "".
        return loadToken()
    }

    /**
     * 是否过期了
     */
    fun isTokenExpired() =
        SystemClock.elapsedRealtime() - lastRefreshTime > apiService.config.apiConfig.tokenRefreshInternal

    /**
     * Including the app key gives each app key its own stored token and expiry.
     */
    fun tokenKey() = "mi_api_token_$appId"

    fun expireKey() = "mi_api_token_time_$appId"

    /**
     * Reads storage whenever the cached token is null or blank, and caches that value. A null from
     * storage becomes "".
     */
    fun loadToken(): String = if (token?.isBlank() != false) {
        StorageManager.getDefaultStorage().getString(tokenKey()).also { token = it }
    } else {
        token
    } ?: ""

    fun loadExpireTime() =
        StorageManager.getDefaultStorage().getLong(expireKey()).also { expireTime = it }

    /**
     * 同appKey
     */
    val appId
        get() = apiService.config.appConfig.appInfo.appKey ?: ""

    /**
     * Updates memory and storage together, so later loadToken calls need no storage read.
     */
    fun saveToken(value: String) {
        token = value
        StorageManager.getDefaultStorage().putString(tokenKey(), token ?: "")
    }

    fun saveExpireTime(value: Long) {
        expireTime = value
        StorageManager.getDefaultStorage().putLong(expireKey(), value)
    }
}
