/*
 * Retrofit endpoint that reports a push channel name and push id as query parameters; a null value
 * omits its parameter.
 */
package app.push

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

import com.alrivio.core.common.api.ApiResult

interface PushApi {
    //更新推送渠道接口
    @GET("/members/v6/push/ch/update")
    fun updatePushChannel(
        @Query("channel") type: String?,
        @Query("push_id") pushId: String?
    ): Call<ApiResult?>
}
