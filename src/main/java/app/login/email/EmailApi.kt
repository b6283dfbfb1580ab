package app.login.email

import Bt.b_2
import Et.c_2
import Et.e_2
import Et.o_2
import Et.p
import Et.u_2
import app.annotation.RuntimeMethodMarker
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.login.common.bean.LoginBean
import com.velneto.register.email.bean.EmailCaptchaResponse

/**
 * 邮箱验证码、邮箱登录与分区修改接口。
 */
interface EmailApi {
    @p("/auth/v6/email/send_captcha")
    fun sendEmailCaptcha(@u_2 params: Map<String, String?>?): b_2<ResponseBaseBean<EmailCaptchaResponse>>

    @e_2
    @RuntimeMethodMarker
    @o_2("/members/v6/modify_partition")
    suspend fun modifyPartition(
        @c_2("new_partition") partition: String,
    ): Any?

    @o_2("/auth/v6/email_auth")
    fun emailAuth(@u_2 params: Map<String, String?>?): b_2<ResponseBaseBean<LoginBean>>
}
