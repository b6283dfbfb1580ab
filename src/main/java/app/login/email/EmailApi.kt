/*
 * Declares the Retrofit endpoints that LoginEmailRepository builds query maps for and enqueues.
 */
package app.login.email

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import app.annotation.RuntimeMethodMarker
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.login.common.bean.LoginBean
import com.velneto.register.email.bean.EmailCaptchaResponse

/**
 * 邮箱验证码、邮箱登录与分区修改接口。
 */
interface EmailApi {
    /**
     * The QueryMap puts every parameter in the URL, even on this PUT.
     */
    @PUT("/auth/v6/email/send_captcha")
    fun sendEmailCaptcha(@QueryMap params: Map<String, String?>?): Call<ResponseBaseBean<EmailCaptchaResponse>>

    /**
     * This is a suspend function returning the body directly, so callers await it in a coroutine
     * instead of enqueuing a Call. The form body carries only new_partition.
     */
    @FormUrlEncoded
    @RuntimeMethodMarker
    @POST("/members/v6/modify_partition")
    suspend fun modifyPartition(
        @Field("new_partition") partition: String,
    ): Any?

    @POST("/auth/v6/email_auth")
    fun emailAuth(@QueryMap params: Map<String, String?>?): Call<ResponseBaseBean<LoginBean>>
}
