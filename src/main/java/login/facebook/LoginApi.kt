/*
 * Retrofit declarations for login endpoints: the login history list and exchange of a Facebook
 * input token for a LoginBean. facebookAuth is a form POST returning an ApiCall wrapper, while
 * facebookAuthWithAction is a suspend PUT to the same path that adds an action query parameter.
 */
package login.facebook

import network.ApiCall
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import app.annotation.RuntimeMethodMarker
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.login.common.bean.LoginBean
import com.alrivio.login.common.bean.LoginHistoryResponseBean

interface LoginApi {
    /**
     * 功能描述：获取用户历史登录列表
     */
    @POST("auth/v6/userinfolist")
    fun getLoginHistory(): ApiCall<ResponseBaseBean<LoginHistoryResponseBean>>

    @FormUrlEncoded
    @PUT("auth/v6/facebook_auth")
    @RuntimeMethodMarker
    suspend fun facebookAuthWithAction(
        @Field(value = "input_token") token: String?,
        @Query(value = "action") action: String?,
        @Field(value = "google_install_referer") google_install_referer: String?
    ): ResponseBaseBean<LoginBean>

    @FormUrlEncoded
    @POST("auth/v6/facebook_auth")
    fun facebookAuth(
        @Field(value = "input_token") token: String?,
        @Field(value = "google_install_referer") google_install_referer: String?
    ): ApiCall<ResponseBaseBean<LoginBean>>
}
