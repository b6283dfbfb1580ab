/*
 * Gets an auth token by POSTing the locally stored user id and token, plus the scene, as JSON to
 * the configured token endpoint, synchronously on the given OkHttp client. fetchToken returns the
 * HTTP status paired with an AuthBean. The bean is filled from the parsed ResponseWrapper on
 * success and left empty on an HTTP failure. When either stored value is missing, the status is 0
 * and the bean is empty. IOExceptions from the call reach the caller.
 */
package com.alrivio.base.network.service.auth

import app.auth3.AuthBean
import app.domain.DomainUrlHelper
import app.network.NetworkLoggerHolder
import app.network.NetworkManager
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.token.TokenSource
import app.util5.JsonUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.reflect.TypeToken
import com.alrivio.base.network.legacy.auth.bean.AuthorizationBean
import com.alrivio.base.network.legacy.bean.ResponseWrapper
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException

class SampleTokenProvider : TokenSource {
    private val tag = javaClass.simpleName

    @Throws(IOException::class)
    override fun fetchToken(scene: String?, uid: String, client: OkHttpClient): Pair<Int, AuthBean?> {
        val localUserId = StorageManager.defaultStorage.getString("pre_local_user_id")
        val localUserToken = StorageManager.defaultStorage.getString("pre_local_user_token")
        // Both stored values must pass the isNullish check, or no request is made.
        return if (!localUserId.isNullish() && !localUserToken.isNullish()) {
            val rewriteBaseUrl = DomainUrlHelper.rewriteApiUrl(NetworkManager.config.tokenApi.baseUrl)

            // Trimming keeps exactly one slash at the join: base "a/" with path "/b" gives "a/b".
            val url = "${rewriteBaseUrl.trimEnd('/')}/${NetworkManager.config.tokenApi.path.trimStart('/')}"

            // The stored values are inserted into the JSON text as they stand, and a null scene
            // becomes an empty string.
            val bodyJson = """
                            {
                                "code": "$localUserToken",
                                "id": "$localUserId",
                                "scene": "${scene ?: ""}"
                            }
                        """
                .trimIndent()

            val mimeType = "application/json"

            val request = Request.Builder()
                .method("POST", RequestBody.create(MediaType.parse(mimeType), bodyJson))
                .url(url)
                .build()

            // Runs synchronously through the Firebase Performance OkHttp wrapper, so this blocks
            // the calling thread.
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            if (response.isSuccessful && response.body() != null) {
                val gsonType = object : TypeToken<ResponseWrapper<AuthorizationBean>>() {}.type
                // The body stream is consumed here and cannot be read again.
                val bodyString = response.body()?.string()
                val responseCode = response.code()
                NetworkLoggerHolder.logger.info(tag, "refreshToken :: code = $responseCode")
                val resBean = JsonUtils.fromJson<ResponseWrapper<AuthorizationBean>>(
                    bodyString,
                    gsonType
                )
                // A top-level token takes precedence over data.token. If both are null, the token
                // is an empty string.
                val token = resBean?.token ?: resBean?.data?.token ?: ""
                val tokenTime = resBean?.data?.expired_minute
                val tokenAuthCode = resBean?.data?.code
                NetworkLoggerHolder.logger.info(tag, "refreshToken :: success")
                responseCode to AuthBean().apply {
                    this.code = resBean?.code
                    this.error = resBean?.error
                    this.token = token
                    this.tokenTime = tokenTime
                    this.authCode = tokenAuthCode
                    // Records the stored token that was sent as "code" in the request body.
                    this.requestAuthCode = localUserToken
                }
            } else {
                NetworkLoggerHolder.logger.error(tag, "refreshToken :: failed, code = ${response.code()}, response = ${response.body()?.string()}")
                // An HTTP failure still returns the real status code, but with an empty AuthBean.
                response.code() to AuthBean()
            }
        } else {
            NetworkLoggerHolder.logger.error(tag, "refreshToken :: unable to refresh token, user info is null")
            // Status 0 is returned without any request being sent.
            0 to AuthBean()
        }
    }
}
