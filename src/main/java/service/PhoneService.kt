package service

import com.alrivio.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

/**
 * Phone binding (ChangePhoneFragment): send a captcha SMS to a phone number, then bind the signed-in
 * member to the new number with that captcha. The phone number is sent encrypted, as the screen
 * hands it over.
 */
interface PhoneService {

    /** Sends the captcha; params: phone, action ("member_bind"), timestamp and sign. */
    @PUT("/auth/v6/phone/send_captcha")
    fun phoneCaptchaNewV3(@QueryMap params: Map<String, String?>): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/members/v6/members/rebind_phone")
    fun rebindPhone(@Field("phone") phone: String?, @Field("captcha") captcha: String?): Call<ResponseBaseBean<Any>>
}
