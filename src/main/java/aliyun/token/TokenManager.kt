/*
 * Supplies a token whose expiration is checked against the current time in seconds. getValidToken
 * looks in three places in order: the in-memory field, then a JSON copy kept in preferences, then
 * a signed GET request to a configured server. It keeps whatever it found in currentToken.
 * refreshToken skips the first two sources and goes straight to the network. Each successful
 * network response is written back under the same preferences key that readCachedToken reads, so a
 * later process can recover the token without a request. Network calls block the calling thread
 * and share one OkHttpClient with 15-second timeouts.
 */
package aliyun.token

import analytics.Analytics
import apm.ApmLoggerProvider
import app.domain.DomainUrlHelper
import com.google.gson.Gson
import com.alrivio.apm.core.reporter.upload.token.TokenResult
import com.alrivio.apm.core.tools.base.utils.SerializeUtil
import com.alrivio.base.common.utils.DeviceUtil
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import util2.Md5Util
import util2.NetworkUtil
import util2.PreferencesStore
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * 单例对象，用于管理阿里云的令牌。
 * 该类负责从缓存或网络获取令牌，并管理其有效性。
 */
object TokenManager {

    val TAG = TokenManager::class.java.simpleName
    val requestId = UUID.randomUUID().toString().replace("-", "")

    /**
     * getValidToken sets this to whatever each source returned, even a null or expired token.
     * refreshToken sets it only when a fetch returns non-null.
     */
    private var currentToken: TokenResult? = null

    /**
     * 为 HTTP 请求配置的 OkHttpClient 实例，设置了连接、调用和读写的超时时间。
     */
    val httpClient: OkHttpClient = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
        .callTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).writeTimeout(
            15, TimeUnit.SECONDS
        ).build()

    /**
     * 获取频道信息。
     * @return 频道标识符字符串
     */
    private fun getChannel(): String {
        return Analytics.config.channel
    }

    /**
     * 获取用户ID。
     * @return 用户ID字符串
     */
    private fun getUserId(): String {
        return Analytics.config.userId
    }

    /**
     * 获取客户端标签。
     * @return 客户端标签字符串
     */
    fun getCodeTag(): String {
        return Analytics.config.codeTag
    }

    /**
     * 检查令牌是否处于有效状态。
     * @param token 需要验证的令牌对象
     * @return 令牌是否有效
     */
    fun isTokenValid(token: TokenResult?): Boolean {
        token ?: return false

        // Expiration is in seconds. With expiration 1000, the token is valid only while
        // currentTimeMillis/1000 is below 1000. A null expiration counts as 0, so the token is
        // always treated as expired.
        return (token.expiration ?: 0L) > System.currentTimeMillis() / 1000
    }

    /**
     * 从缓存中读取令牌。
     * @return 返回缓存中的令牌，如果不存在则返回null
     */
    private fun readCachedToken(): TokenResult? {
        val string = PreferencesStore.getString("aliyun_token_key")
        string ?: return null
        var fromJson: TokenResult? = null
        // A malformed cached string counts as a missing cache. getValidToken then moves on to the
        // network.
        try {
            fromJson = Gson().fromJson(string, TokenResult::class.java)
        } catch (e: Exception) {
        }
        return fromJson
    }


    /**
     * 从网络获取新的Token
     */
    private fun fetchTokenFromNetwork(): TokenResult? {
        val context = Analytics.getContext()
        val networkAvailable = NetworkUtil.isNetworkAvailable(context)
        // Without a network connection no request is built. getValidToken then yields null, and
        // refreshToken keeps the previous currentToken.
        if (!networkAvailable) {
            return null
        }
        try {
            val tokenServerUrl2 = getTokenServerUrl2()
            if (!tokenServerUrl2.startsWith("http")) {
                ApmLoggerProvider.get()
                    .error(TAG, "updateToken :: error, url must start with http, url = $tokenServerUrl2")
                return null
            }

            val channel = getChannel()
            val deviceId = DeviceUtil.getDeviceId(context)
            val currentTimeMillis = System.currentTimeMillis()
            // The signed text joins channel, device id, code tag and timestamp with no separators,
            // in that order. The same four values are sent as query parameters below, so changing
            // the order or the timestamp in only one place makes sign disagree with them.
            val plaintext = buildString {
                append(channel)
                append(deviceId)
                append(getCodeTag())
                append(currentTimeMillis)
            }
            val apmSign = Md5Util.md5(plaintext)
            val aliyunTokenInfoUrl = tokenServerUrl2
            val fixedUrl = DomainUrlHelper.rewriteApiUrl(aliyunTokenInfoUrl)

            val url = HttpUrl.get(fixedUrl).newBuilder().addQueryParameter("channel", getChannel())
                .addQueryParameter("device_id", deviceId).addQueryParameter("version", getCodeTag())
                .addQueryParameter("timestamp", currentTimeMillis.toString())
                .addQueryParameter("sign", apmSign).build()
            ApmLoggerProvider.get().i(TAG, "updateToken :: start" + " : url = $url")

            val headers = Headers.Builder().add("CODETAG", getCodeTag())
                .add("MEMBERID", getUserId()).build()
            val request = Request.Builder().get().url(url).headers(headers).build()
            val response = httpClient.newCall(request).execute()
            if (response.isSuccessful == true) {
                val body = response.body()
                val string = body?.string()
                val tokenResult = SerializeUtil.fromJson(string, TokenResult::class.java)
                // Whatever was parsed is saved, even a null or expired result. readCachedToken
                // returns it later, and isTokenValid rejects it there.
                PreferencesStore.putString("aliyun_token_key", Gson().toJson(tokenResult))
                ApmLoggerProvider.get()
                    .infoAndSave(TAG, "updateToken :: success, expiration = ${tokenResult?.expiration}", true)

                return tokenResult
            } else {
                ApmLoggerProvider.get()
                    .info(TAG, "updateToken :: failed, code = ${response.code()}, msg = ${response.message()}")
                // Only this path closes the response explicitly, because the success path consumes
                // the body with string(), which closes it.
                response.close()
            }
        } catch (e: Exception) {
            // Any exception, such as a timeout or an unparsable URL, is logged and leads to the
            // null below.
            ApmLoggerProvider.get().e(TAG, "updateToken :: error, exp = ${e.message}")
            e.printStackTrace()
        }

        return null
    }

    private fun getTokenServerUrl2(): String {
        val tokenUrl = Analytics.config.uploader.tokenServerUrl
        // A blank configured URL falls back to the built-in default.
        if (tokenUrl.isBlank()) {
            return "https://api.service.example/v6/aliyun/sts"
        }
        return tokenUrl
    }

    /**
     * 获取一个有效的令牌。
     *
     * 优先使用内存中的当前令牌，如果无效，则尝试从持久化存储中读取缓存的令牌。
     * 如果缓存令牌也无效，则尝试从网络获取新的令牌。
     *
     * @return 返回一个有效的TokenResult对象，如果无法获取有效令牌，则返回null。
     */
    fun getValidToken(): TokenResult? {
        if (isTokenValid(currentToken)) {
            ApmLoggerProvider.get().i(TAG, "getValidToken :: token from field")
            return currentToken
        }
        // This overwrites the field even when the cache is empty or expired, so an expired
        // in-memory token is dropped before the network step.
        currentToken = readCachedToken()
        if (isTokenValid(currentToken)) {
            ApmLoggerProvider.get().i(TAG, "getValidToken :: token from sp")
            return currentToken
        }
        // The network is reached only when neither memory nor preferences held a valid token, and
        // this call blocks on the HTTP request.
        currentToken = fetchTokenFromNetwork()
        if (isTokenValid(currentToken)) {
            ApmLoggerProvider.get().i(TAG, "getValidToken :: token from network")
            return currentToken
        }

        // currentToken still holds the invalid result, so the next call repeats the cache read and
        // the network request.
        return null
    }

    fun refreshToken(): TokenResult? {
        val token = fetchTokenFromNetwork()
        // Any non-null token replaces currentToken, even an expired one. On failure, the previous
        // token is returned whether it is valid or not.
        if (token != null) {
            this.currentToken = token
            ApmLoggerProvider.get().i(TAG, "refreshToken :: success")
        }
        return this.currentToken
    }
}
