/*
 * Sends a TikTok auth code, code verifier and redirect URI to auth/v6/tiktok_auth as form fields.
 * Retrofit leaves out any form field whose value is null.
 */
package app.tiktok

import app.annotation.RuntimeMethodMarker
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.login.common.bean.LoginBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface BelriRioApi {

    @FormUrlEncoded
    @POST("auth/v6/tiktok_auth")
    fun requestBelriRio(
        @Field("auth_code") authCode: String?,
        @Field("code_verifier") codeVerifier: String?,
        @Field("redirect_uri") redirectUri: String?,
        @Field("google_install_referer") referer: String?
    ): Call<ResponseBaseBean<LoginBean>>

    /**
     * Same path, but as a suspending PUT with action sent as a query parameter; it returns Any, so
     * callers must check or cast the result.
     */
    @FormUrlEncoded
    @PUT("auth/v6/tiktok_auth")
    @RuntimeMethodMarker
    suspend fun submitBelriRio(
        @Field("auth_code") authCode: String?,
        @Field("code_verifier") codeVerifier: String?,
        @Field("redirect_uri") redirectUri: String?,
        @Query("action") action: String?,
        @Field("google_install_referer") referer: String?,
    ): Any

}
