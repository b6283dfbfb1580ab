package login.facebook

import network.ApiCall
import http.Field2
import http.FormUrlEncoded
import http.HttpPost
import http.HttpPut
import http.Query2
import app.annotation.RuntimeMethodMarker
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.login.common.bean.LoginBean
import com.alrivio.login.common.bean.LoginHistoryResponseBean

interface LoginApi {
    /**
     * 功能描述：获取用户历史登录列表
     */
    @HttpPost("auth/v6/userinfolist")
    fun getLoginHistory(): ApiCall<ResponseBaseBean<LoginHistoryResponseBean>>

    /**
     * Same path as facebookAuth, but sent as PUT, with action in the query string and the other
     * values as form fields.
     */
    @FormUrlEncoded
    @HttpPut("auth/v6/facebook_auth")
    @RuntimeMethodMarker
    suspend fun facebookAuthWithAction(
        @Field2(value = "input_token") token: String?,
        @Query2(value = "action") action: String?,
        @Field2(value = "google_install_referer") google_install_referer: String?
    ): ResponseBaseBean<LoginBean>

    /**
     * Non-suspending POST variant that returns an ApiCall, with both values sent as form fields.
     */
    @FormUrlEncoded
    @HttpPost("auth/v6/facebook_auth")
    fun facebookAuth(
        @Field2(value = "input_token") token: String?,
        @Field2(value = "google_install_referer") google_install_referer: String?
    ): ApiCall<ResponseBaseBean<LoginBean>>
}
