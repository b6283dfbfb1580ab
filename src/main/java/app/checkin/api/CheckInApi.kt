/*
 * Declares the Retrofit calls for daily check-in: a GET fetches the check-in data, and a POST on
 * the same path submits it.
 */
package app.checkin.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import com.alrivio.core.common.api.ResponseBaseBean
import com.velneto.check_in.bean.DailyCheckInResponseBean

interface CheckInApi {
    @GET("/members/v6/sign_in")
    fun fetchDailyCheckIn(): Call<ResponseBaseBean<DailyCheckInResponseBean>>

    @POST("/members/v6/sign_in")
    fun submitDailyCheckIn(): Call<ResponseBaseBean<Any>>
}
