/*
 * Declares a Retrofit endpoint that posts a member id and token as form fields to update logout
 * status, returning a BaseUnifiedCall.
 */
package cn.com.alrivio.login.api.repo

import com.alrivio.base.network.legacy.call.BaseUnifiedCall
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginApi {


    @FormUrlEncoded
    @POST("/auth/v6/logouts/update_logouts_status")
    fun revokeAccountDelete(
        @Field("member_id") memberId: String,
        @Field("token") token: String
    ): BaseUnifiedCall<Any>

}
