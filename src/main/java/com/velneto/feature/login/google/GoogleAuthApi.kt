/*
 * Declares the Retrofit endpoints that send a Google sign-in code to the backend at a single path.
 * A POST returning a Call that wraps a LoginBean serves login. A suspending PUT serves account
 * binding.
 */
package com.velneto.feature.login.google

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import app.annotation.RuntimeMethodMarker
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.login.common.bean.LoginBean

interface GoogleAuthApi {

    /**
     * The caller enqueues the returned Call itself. Retrofit leaves out any field passed as null,
     * so the defaulted version and referrer are only sent when given.
     */
    @POST("auth/v6/google_auth")
    @FormUrlEncoded
    fun checkAuthToken(
        @Field("code") code: String?,
        @Field("sub_id") subId: String?,
        @Field("version") version: String? = null,
        @Field("google_install_referer") google_install_referer: String? = null,
    ): Call<ResponseBaseBean<LoginBean>>

    @PUT("auth/v6/google_auth")
    @FormUrlEncoded
    @RuntimeMethodMarker
    suspend fun bindGoogle(
        @Field("code") code: String?,
        @Field("sub_id") subId: String?,
        @Query("action") action: String?,
        @Field("version") version: String? = null,
        @Field("google_install_referer") google_install_referer: String? = null,
    ): Any

}
