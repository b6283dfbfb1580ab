/*
 * Declares a Retrofit form-encoded POST endpoint that sends an authorization code and an install
 * referrer and returns a nullable LoginBean.
 */
package com.velneto.feature.login.huawei

import app.annotation.RuntimeMethodMarker
import com.alrivio.login.common.bean.LoginBean
import app.client.NetworkManager
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HuaweiAuthApi {

    @FormUrlEncoded
    @POST("auth/v6/huawei_auth")
    @RuntimeMethodMarker
    suspend fun loginWithHuaweiAuth(
        @Field("auth_code") authCode: String?,
        @Field("google_install_referer") referrerString: String?
    ): LoginBean?

    companion object {
        // This is a getter, so createService is called again on every access of api instead of
        // being stored once.
        val api: HuaweiAuthApi
            get() = NetworkManager.createService(HuaweiAuthApi::class.java)
    }
}
