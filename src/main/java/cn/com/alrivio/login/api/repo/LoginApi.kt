package cn.com.alrivio.login.api.repo

import com.alrivio.base.network.legacy.call.BaseUnifiedCall
import http.Field
import http.FormUrlEncoded
import http.HttpPost

interface LoginApi {


    /**
     * The result type is Any; callers read only success and the error text.
     */
    @FormUrlEncoded
    @HttpPost("/auth/v6/logouts/update_logouts_status")
    fun revokeAccountDelete(
        @Field("member_id") memberId: String,
        @Field("token") token: String
    ): BaseUnifiedCall<Any>

}
