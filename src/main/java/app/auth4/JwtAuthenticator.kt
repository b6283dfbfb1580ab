/*
 * Logs a user in against a remote login endpoint and caches the resulting tokens in private
 * SharedPreferences. getValidAccessToken is the public entry point. It reads the cache and calls
 * login only when the token is missing, expires within a minute, or was issued for a different app
 * or user id. login posts a UTF-8 JSON body, checks both the HTTP status and the body's own code
 * field, then stores the tokens and an absolute expiry time in epoch seconds. Both methods switch
 * to Dispatchers.IO, so callers may invoke them from the main thread.
 */
package app.auth4

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * JWT 身份验证器：对接网关 /api/auth/login
 * - 使用 HttpURLConnection
 * - 多语言安全（解码响应 + StandardCharsets.UTF_8 写入）
 */
class JwtAuthenticator(context: Context) {

    /**
     * Holds the access token, refresh token, expiry in epoch seconds, and the app and user ids the
     * token belongs to; login writes all of them and getValidAccessToken reads them.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("jwt_auth_prefs", Context.MODE_PRIVATE)

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile private var instance: JwtAuthenticator? = null

        // Uses double-checked locking: the unlocked check is the fast path, and the check inside
        // synchronized stops two threads from each building an instance. It stores the application
        // context, so the singleton holds no Activity.
        fun getInstance(context: Context): JwtAuthenticator =
            instance ?: synchronized(this) {
                instance ?: JwtAuthenticator(context.applicationContext).also { instance = it }
            }
    }

    /**
     * 执行登录并缓存 token
     */
    private suspend fun login(appId: String, userId: String): String = withContext(Dispatchers.IO) {
        // Every failure is printed and rethrown unchanged, so the caller of getValidAccessToken
        // receives the original IOException or JSONException.
        try {
            val url = URL("https://auth-gateway.example:81/api/auth/login")
            val conn = (FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection).apply {
                requestMethod = "POST"
                setRequestProperty("Content-Type", "application/json")
                setRequestProperty("Accept", "application/json")
                // Setting doOutput is required before writing the body; each timeout is 15000 ms,
                // or 15 s.
                doOutput = true
                connectTimeout = 15000
                readTimeout = 15000
            }

            val body = JSONObject().apply {
                put("app_id", appId)
                put("user_id", userId)
            }.toString()

            // 使用 UTF-8，多语言安全
            OutputStreamWriter(conn.outputStream, StandardCharsets.UTF_8).use { writer ->
                writer.write(body)
                writer.flush()
            }

            // Reading responseCode sends the request; any status other than 200, including other
            // 2xx codes, is treated as a failure.
            val code = conn.responseCode
            if (code != HttpURLConnection.HTTP_OK) {
                conn.errorStream?.close()
                conn.disconnect()
                throw IOException("HTTP error code: $code")
            }

            // 以 UTF-8 解码，多语言安全
            val response = BufferedReader(InputStreamReader(conn.inputStream, Charsets.UTF_8)).use { it.readText() }

            val json = JSONObject(response)
            // optInt yields 0 when the code field is absent, so a body without it passes this
            // check.
            if (json.optInt("code") != 0) {
                throw IOException("API error: ${json.optString("msg")}")
            }

            // These getters throw JSONException when a field is missing or has the wrong type.
            val data = json.getJSONObject("data")
            val token = data.getString("access_token")
            val refresh = data.getString("refresh_token")
            val expiresIn = data.getInt("expires_in")
            // For example, at 1,000,000 s with expires_in 7200, expiresAt is 1,007,200. The
            // apply() below updates memory at once and writes to disk later, so the next read
            // already sees the new values.
            val expiresAt = System.currentTimeMillis() / 1000 + expiresIn

            // 缓存到 SharedPreferences
            prefs.edit()
                .putString("access_token", token)
                .putString("refresh_token", refresh)
                .putLong("expires_at", expiresAt)
                .putString("app_id", appId)
                .putString("user_id", userId)
                .apply()

            token
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * 获取有效 Token（距离过期还有 >60s 则复用，否则重新登录）
     */
    suspend fun getValidAccessToken(appId: String, userId: String): String? = withContext(Dispatchers.IO) {
        // When nothing is cached, the defaults are a null token and an expiry of 0, so the first
        // call always logs in.
        val cached = prefs.getString("access_token", null)
        val expiresAt = prefs.getLong("expires_at", 0)
        val cachedApp = prefs.getString("app_id", "")
        val cachedUser = prefs.getString("user_id", "")
        val now = System.currentTimeMillis() / 1000

        // With expiresAt 1,007,200, the cached token is reused only while now is below 1,007,140,
        // which leaves a 60 s margin.
        val needRefresh = cached == null ||
                expiresAt <= now + 60 ||
                cachedApp != appId ||
                cachedUser != userId

        // This branch is reached only when cached is non-null, because a null token forces
        // needRefresh.
        if (!needRefresh) {
            cached
        } else {
            login(appId, userId)
        }
    }
}
