package api

import com.alrivio.core.common.api.ApiResult
import retrofit2.Call
import retrofit2.http.POST

/**
 * Account calls of the phone-authentication page (PhoneAuthenticationFragment): logoutAccount
 * closes (logs off) the signed-in member's account once the audit let the member reach that page.
 */
interface HomeService {

    @POST("/members/v6/members/logout_account")
    fun logoutAccount(): Call<ApiResult>
}
